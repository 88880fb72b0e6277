package sk.lorbetia.jim.agent.models;

public class AgentModel {

    public enum Side {
        LEFT,
        RIGHT,
    }

    /**
     * The side our team plays on; the agent under test plays for team Left.
     */
    public static Side side = Side.LEFT;
}
