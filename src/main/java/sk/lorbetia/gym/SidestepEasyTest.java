/*
 * Runs a sidestep skill. The constructor composes and loads the move as test/test_move. After each
 * round, the agent's XY displacement, its angular deviation from the target and the round's
 * average speed go to both the log and the console.
 */
package sk.lorbetia.gym;

import sk.lorbetia.gym.common.Common;
import sk.lorbetia.testframework.geometry.Point3D;

/**
 * Test skill kompozicie pre unozovy krok
 */
public class SidestepEasyTest extends EasyTest {
    
    public SidestepEasyTest(Point3D beam, int test_length, String move_path) {
        beamPosition = beam;
        plan = "TestPlanWalk";
        this.test_length = test_length;
        loadOriginalMove(move_path);
        composer.compose(originalMove, "test_move", "test/");
        loadTestMove();
    }

    @Override
    protected void printReportHead() {
        super.printReportHead();
        out.format("iteration | length | speed | test_duration | angle%n");
    }
    
    @Override
    protected void printBasicReports() {
        //sprava do reportu
        double length = s_start.agentPosition.getXYDistanceFrom(s_final.agentPosition);
        double angle = Common.angularDeviation(s_start.agentPosition, s_final.agentPosition, agent.getTarget());
        // Duration comes from the two snapshots, not from test_length. Example: 0.6 covered in
        // 12.0 gives 0.05 per second; a zero duration would make the speed infinite or NaN.
        double test_duration = s_final.time - s_start.time;
        double speed = length / test_duration;
        out.format("%d | ", iteration);
        out.format("%.2f | ", length);
        out.format("%.2f | ", speed);
        out.format("%.2f | ", test_duration);
        out.format("%.2f%n", angle);

        //vypis do konzoly
        System.out.format("%d | ", iteration);
        System.out.format("trvanie testu: %.2fs | ", test_duration);
        System.out.format("prejdena vzdialenost: %.2fm | ", length);
        System.out.format("rychlost: %.2fm/s | ", speed);
        System.out.format("uhlova odchylka smeru: %.2f%n", angle);
    }
}
