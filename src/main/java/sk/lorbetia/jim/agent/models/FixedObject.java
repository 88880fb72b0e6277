/*
 * Puts the opponents' goal middle at x = 15 for side LEFT and x = -15 otherwise, half the field
 * length, from AgentModel's shared side.
 */
package sk.lorbetia.jim.agent.models;

import sk.lorbetia.jim.math.Vector3D;

public class FixedObject {

    private static final double FIELD_LENGTH = 30;

    /**
     * The middle of the opponents' goal line.
     */
    public static Vector3D theirPostMiddle() {
        double x = FIELD_LENGTH / 2;
        return Vector3D.cartesian(AgentModel.side == AgentModel.Side.LEFT ? x : -x, 0, 0);
    }
}
