/*
 * Runs a kick skill repeatedly. The constructor composes and loads the move as test/test_move, and
 * each round waits test_length of simulation time. Each round's ball travel and angular deviation
 * from the agent's target are logged, together with a running success rate, longest kick and mean
 * successful length.
 */
package sk.lorbetia.gym;

import sk.lorbetia.gym.common.Common;
import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.monitor.gui.MeasurableInformation;

/**
 *  Test skill kompozicie pre kop
 */
public class KickEasyTest extends EasyTest {
    
    public KickEasyTest(Point3D beam, int test_length, String move_path) {
        beamPosition = beam;
        plan = "TestPlanWalk";
        this.test_length = test_length;
        loadOriginalMove(move_path);
        composer.compose(originalMove, "test_move", "test/");
        loadTestMove();
        System.out.println("KickEasyTest");
    }

    @Override
    protected void doTestRound() {
       // Polls without pausing until the simulation time passes s_start.time + test_length.
       MeasurableInformation sample;
       do {
           sample = new MeasurableInformation(monitor.getSimulationState());
       } while (s_start.time + test_length >= sample.time);
    }

    @Override
    protected void printReportHead() {
        super.printReportHead();
        out.format("iteration | length | angle | ball_X | ball_Y%n");
    }

    @Override
    protected void printBasicReports() {
        //sprava do reportu
        double length = s_start.ballPosition.getXYDistanceFrom(s_final.ballPosition);
        double angle = Common.angularDeviation(s_start.ballPosition, s_final.ballPosition, agent.getTarget());
        // Only kicks of 4 or more add to successfully and allKickLength, so the printed mean
        // covers successful kicks only, while the longest kick is tracked over every kick.
        // Example: kicks of 5.0, 2.0 and 6.0 over three iterations give 66.67% success and a mean
        // of 5.5.
        if (length >= 4) {
            successfully++;
            allKickLength += length;
        }
        double success = (successfully / (double) iteration) * 100;
        if (length > maxKickLength) {
            maxKickLength = length;
        }
        out.format("%d | ", iteration);
        out.format("%.2f | ", length);
        out.format("%.2f | ", angle);
        out.format("%.2f | ", s_final.ballPosition.getX());
        out.format("%.2f%n", s_final.ballPosition.getY());
        //print to console
        System.out.format("dlzka kopu: %.2fm%n", length);
        System.out.format("uhlova odchylka kopu: %.2f%n", angle);
        System.out.format("uspesnost: %.2f%%%n", success);
        System.out.format("najdlhsi zaznamenany kop: %.2fm%n", maxKickLength);
        System.out.format("priemerna dlzka kopu: %.2fm%n", allKickLength / successfully);
    }
    
    @Override
    protected void printFinalReports() {
        double success = (successfully / (double) iteration) * 100;
        out.format("%nuspesnost: %.2f%%%n", success);
        out.format("najdlhsi zaznamenany kop: %.2fm%n", maxKickLength);
        out.format("priemerna dlzka kopu: %.2fm%n", allKickLength / successfully);
    }
}
