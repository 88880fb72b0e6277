/*
 * Reads a skill XML file into a GymMove. The constructor stores the path, and load() parses the
 * file with external entities and external DTD loading turned off. It then passes the document and
 * a fresh XPath to GymMove, which builds the move. The static helpers read attributes of DOM nodes
 * and return null when an attribute is absent.
 */
package sk.lorbetia.gym.common;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import sk.lorbetia.gym.moves.GymMove;
import sk.lorbetia.jim.log.Log;
import sk.lorbetia.jim.log.LogTypes;

public class SkillLoader {
	
    /**
     * The path may be relative. It resolves against the working directory, as the logged absolute
     * path shows.
     */
    private File file;

    /**
     * Constructor of skill loader
     * 
     * @param filename skill file to load 
     */
    public SkillLoader(String filename) {
        this.file = new File(filename);
    }

    /**
     * Get move object from skill loader
     * 
     * @return move object loaded from skill file
     * @throws IOException 
     * @throws SAXException 
     * @throws ParserConfigurationException 
     * @throws XPathExpressionException 
     */
    public GymMove load() throws SAXException, IOException, ParserConfigurationException, XPathExpressionException {
        Log.log(LogTypes.LogType.INIT, "Loading moves from %s", file.getAbsolutePath());
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setIgnoringElementContentWhitespace(true);
        // do not resolve external entities or DTDs
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        // A missing file raises IOException and malformed XML raises SAXException, both
        // propagated.
        Document document = dbf.newDocumentBuilder().parse(file);
        XPath xpath = XPathFactory.newInstance().newXPath();
        return new GymMove(xpath, document);
    }
    
    /**
     * For example, an element with next="walk2" gives "walk2" for "next" and null for "opposite".
     */
    public static String getNodeAttribute(Node phaseNode, String attribute) {
        if (!hasAttribute(phaseNode, attribute)) return null;
        return phaseNode.getAttributes().getNamedItem(attribute).getNodeValue();
    }
	
    /**
     * getAttributes returns null for non-element nodes, so such a node causes a
     * NullPointerException here.
     */
    public static boolean hasAttribute(Node phaseNode, String attribute) {
        return phaseNode.getAttributes().getNamedItem(attribute) != null;
    }

}
