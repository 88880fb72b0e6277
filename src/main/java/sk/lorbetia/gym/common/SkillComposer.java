/*
 * Writes a GymMove out as an XML move file. It builds a DOM with a robot root holding one
 * low_skill entry and a phases list, one phase element for each map entry. The document is then
 * written indented to trener_moves/ + path + file + ".xml". Parser-setup and transform failures
 * are printed, not thrown, so the caller cannot tell whether the file was written.
 */
package sk.lorbetia.gym.common;

import java.io.File;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import sk.lorbetia.gym.moves.GymEffector;
import sk.lorbetia.gym.moves.GymLowSkill;
import sk.lorbetia.gym.moves.GymMove;
import sk.lorbetia.gym.moves.GymPhase;

public class SkillComposer {
	
	/**
	 * file is both the low_skill name and the file base name. path is joined without a separator,
	 * so it needs a trailing slash: compose(m, "test_move", "test/") writes
	 * trener_moves/test/test_move.xml.
	 */
	public void compose(GymMove move, String file, String path){
	try {

		DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

		// root elements
		Document doc = docBuilder.newDocument();
		Comment comment = doc.createComment("\nAutor: Gym by AB\nDescription:\n");
		doc.appendChild(comment);
		
		Element robotElement = doc.createElement("robot");
		doc.appendChild(robotElement);
		// These are set as plain attributes on a document built without namespace awareness.
		robotElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
		robotElement.setAttribute("xsi:noNamespaceSchemaLocation", "moves.xsd");
		
		Element low_skillsElement = doc.createElement("low_skills");
		robotElement.appendChild(low_skillsElement);
		Element low_skillElement = doc.createElement("low_skill");
		low_skillsElement.appendChild(low_skillElement);
		
		Map<Integer,GymLowSkill> moveLowSkills = move.getSkills();
		// Only the low skill under key 1 is written. If that key is absent, lowSkill is null and
		// the next lines throw a NullPointerException, which the catch blocks do not handle.
		GymLowSkill lowSkill = moveLowSkills.get(1);
		
		low_skillElement.setAttribute("name", file);
		low_skillElement.setAttribute("firstPhase", lowSkill.getInitialPhase());
		
		Element phasesElement = doc.createElement("phases");
		robotElement.appendChild(phasesElement);
		
		Map<Integer,GymPhase> movePhases = move.getPhases();
		// Phases are written in the iteration order of the map returned by getPhases.
		for(Integer phaseKey: movePhases.keySet()) {
			GymPhase phase = movePhases.get(phaseKey);
			Element phaseElement = doc.createElement("phase");
			phasesElement.appendChild(phaseElement);
			
			phaseElement.setAttribute("name", phase.getName());
			
			// next is left out when null. opposite is left out when empty, and it must not be null
			// or isEmpty throws.
			if(phase.getNext() != null)
			phaseElement.setAttribute("next", phase.getNext());
			if(!phase.getOpposite().isEmpty())
			phaseElement.setAttribute("opposite", phase.getOpposite());
			// isFinal is written only when true. Such phases also get a finalize element after
			// duration.
			if(phase.isFinal())
			phaseElement.setAttribute("isFinal", "true");
			
			Element effectorsElement = doc.createElement("effectors");
			phaseElement.appendChild(effectorsElement);
			
			Map<Integer,GymEffector> phaseEffector = phase.getEffectors();
			
			for(Integer effectorKey: phaseEffector.keySet()){
				GymEffector effector = phaseEffector.get(effectorKey);
				// The element name is the effector's toString in lower case, so that text must be
				// a valid XML name.
				Element effectorElement = doc.createElement(effector.getEffector().toString().toLowerCase());
				effectorElement.setAttribute("end", effector.getEndAngleString());
				effectorsElement.appendChild(effectorElement);
			}
			
			Element durationElement = doc.createElement("duration");
			durationElement.appendChild(doc.createTextNode(phase.getDurationString()));
			phaseElement.appendChild(durationElement);
			
			
			if(phase.isFinal()){
				Element finalizeElement = doc.createElement("finalize");
				finalizeElement.appendChild(doc.createTextNode(phase.getFinalizationPhase()));
				phaseElement.appendChild(finalizeElement);
			}
			
		}
		
	
		// write the content into xml file
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		DOMSource source = new DOMSource(doc);
		StreamResult result = new StreamResult(new File("trener_moves/" + path + file + ".xml"));
		
		transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        // This is an implementation-specific property read by the JDK's built-in transformer. It
        // sets four-space indentation.
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

		transformer.transform(source, result);

	  } catch (ParserConfigurationException pce) {
		pce.printStackTrace();
	  } catch (TransformerException tfe) {
		tfe.printStackTrace();
	  }
	}

}
