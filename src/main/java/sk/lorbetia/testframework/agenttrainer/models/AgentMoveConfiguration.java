package sk.lorbetia.testframework.agenttrainer.models;

import java.util.ArrayList;
import java.util.List;

/**
 * How a move is trained: the range of each of its durations.
 */
public class AgentMoveConfiguration {

    private final List<AgentMoveConfigDuration> durations = new ArrayList<>();

    public List<AgentMoveConfigDuration> getDurations() {
        return durations;
    }
}
