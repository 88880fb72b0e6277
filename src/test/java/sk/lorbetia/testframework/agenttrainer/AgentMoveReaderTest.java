package sk.lorbetia.testframework.agenttrainer;

import org.junit.Test;

public class AgentMoveReaderTest
{
    @Test
    public void test1() throws Exception
    {
        AgentMoveConfigReader reader = new AgentMoveConfigReader();
        // No assertions: passes whenever read completes, and only where this absolute path exists.
        reader.read("C:\\Projects\\Internal\\TP\\TestFramework\\config\\walk_fine_fast1_config2.xml");
    }
}
