/*
 * Parses the file at path with a default DOM parser and, for each element named duration anywhere
 * in it, in document order, adds an AgentMoveConfigDuration whose range takes the min and max
 * attributes; a file without such elements gives an empty configuration.
 */
package sk.lorbetia.testframework.agenttrainer;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import sk.lorbetia.testframework.agenttrainer.models.AgentMoveConfigDuration;
import sk.lorbetia.testframework.agenttrainer.models.AgentMoveConfiguration;

/**
 * Reads a move's training configuration: each duration element's min and max.
 */
public class AgentMoveConfigReader {

    public AgentMoveConfiguration read(String path) throws ParserConfigurationException, SAXException, IOException {
        NodeList durations = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path))
                .getElementsByTagName("duration");
        AgentMoveConfiguration configuration = new AgentMoveConfiguration();
        for (int i = 0; i < durations.getLength(); i++) {
            // getElementsByTagName returns only elements, so the cast holds.
            Element element = (Element) durations.item(i);
            AgentMoveConfigDuration duration = new AgentMoveConfigDuration();
            // getAttribute returns an empty string for a missing attribute, and parseDouble then
            // throws NumberFormatException.
            duration.getValue().setMin(Double.parseDouble(element.getAttribute("min")));
            duration.getValue().setMax(Double.parseDouble(element.getAttribute("max")));
            configuration.getDurations().add(duration);
        }
        return configuration;
    }
}
