/*
 * Checks that AgentMoveConfigReader parses the walk config into a duration list, asserting the
 * entry count and the min and max bounds of the first and third entries. The test passes only if
 * the file is found from the working directory when tests run.
 */
package sk.lorbetia.testframework.agenttrainer;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import sk.lorbetia.testframework.agenttrainer.models.AgentMoveConfigDuration;

public class AgentMoveReaderTest
{
    @Test
    public void test1() throws Exception
    {
        AgentMoveConfigReader reader = new AgentMoveConfigReader();
        // The shipped config, relative to the project root.
        List<AgentMoveConfigDuration> durations = reader.read("config/walk_fine_fast1_config2.xml").getDurations();
        assertEquals(3, durations.size());
        // A delta of 0 makes these exact double comparisons, so a parsed 80.0 matches, while
        // anything rounded differently fails.
        assertEquals(80, durations.get(0).getValue().getMin(), 0);
        assertEquals(120, durations.get(0).getValue().getMax(), 0);
        assertEquals(60, durations.get(2).getValue().getMin(), 0);
        assertEquals(100, durations.get(2).getValue().getMax(), 0);
    }
}
