/*
 * Checks that an agent TrainerCommand renders itself as the expected S-expression string.
 */
package sk.lorbetia.testframework.trainer;

import org.junit.Assert;
import org.junit.Test;

import sk.lorbetia.testframework.geometry.Point3D;

public class TrainerCommandTest {
    @Test
    public void SexpressionTest(){

       TrainerCommand agent = new TrainerCommand.Agent(
               new Point3D(10.0, 5.0, 0.0),
               new Point3D(0.0,0.0,0.0),
               Team.Left.toString(),
               10);

        System.out.println(agent.getCommand());
        // The expected text puts unum and team before pos and rot, although the constructor takes
        // position, rotation, team and number in that order.
        Assert.assertEquals("(agent (unum 10) (team Left) (pos 10.0 5.0 0.0) (rot 0.0 0.0 0.0))", agent.getCommand());
    }
}
