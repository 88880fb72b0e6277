/*
 * Holds one Range value, initially a new Range rather than null; setValue replaces it as given.
 */
package sk.lorbetia.testframework.agenttrainer.models;

public class AgentMoveConfigDuration extends Calculated
{
    private Range value = new Range();

    public void setValue(Range value)
    {
        this.value = value;
    }

    public Range getValue()
    {
        return value;
    }
}
