package sk.lorbetia.testframework.agenttrainer;

import sk.lorbetia.testframework.agenttrainer.models.AgentMove;
import sk.lorbetia.testframework.agenttrainer.models.AgentMoveConfiguration;
import sk.lorbetia.testframework.trainer.testsuite.TestCase;

/**
 * Trains agent move.
 * TODO: implement this
 */
public class AgentMoveTrainer
{
    // currently returns the initial move unchanged
    public AgentMove train(AgentMove     agentMove_tested,
                           TestCase      testCase,
                           AgentMoveConfiguration configuration)
    {
        // Same reference as the argument, not a copy, so changes to the result also change
        // agentMove_tested; testCase and configuration are never read.
        return agentMove_tested;
    }
}
