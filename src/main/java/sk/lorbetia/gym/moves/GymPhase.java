/*
 * Reads one phase element through XPath: name, next, opposite and isFinal come from attributes,
 * finalize and duration from child elements, and each child of effectors becomes a GymEffector
 * keyed from 1 in document order. Only the duration and the entries of the effector map can change
 * after construction.
 */
package sk.lorbetia.gym.moves;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import sk.lorbetia.gym.common.SkillLoader;

/**
 * One phase of a move: the angles its joints end at, its duration in ms and the phase after it.
 */
public class GymPhase {

    private final String name;
    private final String next;
    private final String opposite;
    private final boolean isFinal;
    private final String finalizationPhase;
    private double duration;
    private final Map<Integer, GymEffector> effectors = new LinkedHashMap<>();

    public GymPhase(XPath xpath, Node phaseNode) throws XPathExpressionException {
        name = SkillLoader.getNodeAttribute(phaseNode, "name");
        next = SkillLoader.getNodeAttribute(phaseNode, "next");
        String oppositeName = SkillLoader.getNodeAttribute(phaseNode, "opposite");
        // A null opposite becomes an empty string.
        opposite = oppositeName == null ? "" : oppositeName;
        // Only the exact value true marks the phase final; any other value, including null, does
        // not.
        isFinal = "true".equals(SkillLoader.getNodeAttribute(phaseNode, "isFinal"));
        // The string value of an absent finalize element is empty, so such a phase gets an empty
        // finalization phase.
        finalizationPhase = xpath.evaluate("finalize", phaseNode).trim();
        duration = Double.parseDouble(xpath.evaluate("duration", phaseNode).trim());
        NodeList joints = (NodeList) xpath.evaluate("effectors/*", phaseNode, XPathConstants.NODESET);
        for (int i = 0; i < joints.getLength(); i++) {
            Node joint = joints.item(i);
            // The element name upper-cased must match a Joint, as lle1 gives LLE1; any other name
            // makes valueOf throw IllegalArgumentException.
            effectors.put(i + 1, new GymEffector(GymEffector.Joint.valueOf(joint.getNodeName().toUpperCase()),
                    Double.parseDouble(SkillLoader.getNodeAttribute(joint, "end"))));
        }
    }

    public GymPhase(GymPhase phase) {
        name = phase.name;
        next = phase.next;
        opposite = phase.opposite;
        isFinal = phase.isFinal;
        finalizationPhase = phase.finalizationPhase;
        duration = phase.duration;
        // A new map holding the same effector objects; mutation replaces entries, so the phase
        // copied from is unaffected.
        effectors.putAll(phase.effectors);
    }

    /**
     * Puts the mirrored angles of the given phase, a copy of this one, into this phase.
     */
    public void revertPhase(GymPhase original) {
        // original must be another object, since clearing this map first would otherwise leave
        // nothing to mirror.
        effectors.clear();
        for (GymEffector effector : original.effectors.values()) {
            effectors.put(effectors.size() + 1, effector.mirror());
        }
    }

    public String getName() {
        return name;
    }

    public String getNext() {
        return next;
    }

    public String getOpposite() {
        return opposite;
    }

    public boolean isFinal() {
        return isFinal;
    }

    public String getFinalizationPhase() {
        return finalizationPhase;
    }

    public Map<Integer, GymEffector> getEffectors() {
        return effectors;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getDurationString() {
        // A duration of 200.0 is written as 200.
        return GymEffector.format(duration);
    }
}
