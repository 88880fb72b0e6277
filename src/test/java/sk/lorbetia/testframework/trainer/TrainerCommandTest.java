package sk.lorbetia.testframework.trainer;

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

        // No assertion; the test only prints the generated command.
        System.out.println(agent.getCommand());
    }
}
