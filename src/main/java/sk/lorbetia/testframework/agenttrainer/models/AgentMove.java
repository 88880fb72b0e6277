package sk.lorbetia.testframework.agenttrainer.models;

/**
 * A move of the agent that AgentMoveTrainer trains.
 */
public class AgentMove {
}
