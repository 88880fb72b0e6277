/*
 * Builds a move from a parsed XML document through XPath, numbering the low_skill and phase
 * elements from 1 in document order. The copy constructor gives the copy its own GymPhase objects,
 * so evolution can change a copy's phases without touching the move it came from.
 */
package sk.lorbetia.gym.moves;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import sk.lorbetia.gym.common.SkillLoader;

/**
 * A move as its file describes it: low skills keyed from 1 and phases in document order. Its
 * name is its first low skill's name.
 */
public class GymMove {

    private final String name;
    private final Map<Integer, GymLowSkill> skills = new LinkedHashMap<>();
    private final Map<Integer, GymPhase> phases = new LinkedHashMap<>();
    /**
     * 0 for a parsed move and -1 for a copy until a tester sets it.
     */
    private double fitness;

    public GymMove(XPath xpath, Document document) throws XPathExpressionException {
        NodeList lowSkills = (NodeList) xpath.evaluate("/robot/low_skills/low_skill", document, XPathConstants.NODESET);
        for (int i = 0; i < lowSkills.getLength(); i++) {
            skills.put(i + 1, new GymLowSkill(SkillLoader.getNodeAttribute(lowSkills.item(i), "firstPhase")));
        }
        // The name comes from the first low_skill element's name attribute; the others contribute
        // only their firstPhase.
        name = SkillLoader.getNodeAttribute(lowSkills.item(0), "name");
        NodeList phaseNodes = (NodeList) xpath.evaluate("/robot/phases/phase", document, XPathConstants.NODESET);
        for (int i = 0; i < phaseNodes.getLength(); i++) {
            phases.put(i + 1, new GymPhase(xpath, phaseNodes.item(i)));
        }
    }

    /**
     * An untested copy under another name, whose phases can change without changing this move.
     */
    public GymMove(GymMove move, String name) {
        this.name = name;
        // Low skill objects are shared; they have no setters, so no copy can change another's.
        skills.putAll(move.skills);
        for (Map.Entry<Integer, GymPhase> phase : move.phases.entrySet()) {
            // Each phase is copied through GymPhase's copy constructor, which gives it a new
            // effector map.
            phases.put(phase.getKey(), new GymPhase(phase.getValue()));
        }
        fitness = -1;
    }

    public String getName() {
        return name;
    }

    public Map<Integer, GymLowSkill> getSkills() {
        return skills;
    }

    public Map<Integer, GymPhase> getPhases() {
        return phases;
    }

    public double getFitness() {
        return fitness;
    }

    public void setFitness(double fitness) {
        this.fitness = fitness;
    }
}
