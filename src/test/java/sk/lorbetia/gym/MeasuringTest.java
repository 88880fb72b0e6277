package sk.lorbetia.gym;

import static org.junit.Assert.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;

import sk.lorbetia.testframework.monitor.gui.MeasurableInformation;
import sk.lorbetia.testframework.parsing.MonitorMessageParser;
import sk.lorbetia.testframework.worldrepresentation.SimulationState;

/**
 * The measures each test type takes from a round's start and final snapshots; no server needed.
 */
public class MeasuringTest {

    private static MeasurableInformation snapshot(double time, double ballX, double ballY, double agentX, double agentY) {
        SimulationState state = new SimulationState();
        state.update(new MonitorMessageParser().parse("((time " + time + ")(play_mode 3))(RSG 0 1)("
                + "(nd TRF (SLT 1 0 0 0 0 1 0 0 0 0 1 0 " + ballX + " " + ballY + " 0.04 1) (nd SMN (load models/soccerball.obj)))"
                + "(nd TRF (SLT 1 0 0 0 0 1 0 0 0 0 1 0 " + agentX + " " + agentY + " 0.35 1) (nd SMN (load models/naobody.obj))))"));
        return new MeasurableInformation(state);
    }

    private static double fitness(Evolution evolution, MeasurableInformation start, MeasurableInformation end) {
        evolution.s_start = start;
        evolution.s_final = end;
        return evolution.fitness();
    }

    @Test
    public void evolutionsScoreTheirOwnDirectionOfTravel() {
        MeasurableInformation start = snapshot(0, 0, 0, 1, 1);
        // kick: ball travel along X either way, less its sideways travel
        assertEquals(150, fitness(new KickEvolution(), start, snapshot(1, -2, 0.5, 1, 1)), 1e-9);
        // walk: where the agent ends, forward X less sideways |Y|
        assertEquals(170, fitness(new WalkEvolution(), start, snapshot(1, 0, 0, 2, -0.3)), 1e-9);
        // sidestep: sideways travel less forward drift; forward travel scores below zero
        assertEquals(40, fitness(new SidestepEvolution(), start, snapshot(1, 0, 0, 1.1, 0.5)), 1e-9);
        assertEquals(-100, fitness(new SidestepEvolution(), start, snapshot(1, 0, 0, 2.5, 1.5)), 1e-9);

        // a move's fitness is the mean of its best rounds, floored just above zero
        Deque<MeasurableInformation> ends = new ArrayDeque<>();
        KickEvolution kick = new KickEvolution() {
            @Override
            protected double testRound() {
                s_start = start;
                s_final = ends.pop();
                return fitness();
            }
        };
        kick.setTestRounds(3);
        kick.setTestRoundsForFitness(2);
        ends.addAll(Arrays.asList(snapshot(1, 1.2, 0, 1, 1), snapshot(1, 0.8, 0, 1, 1), snapshot(1, 2, 0, 1, 1)));
        assertEquals(160, kick.simulateMove(), 1e-9);
        ends.addAll(Arrays.asList(snapshot(1, 0.1, 2, 1, 1), snapshot(1, 0.2, 1, 1, 1), snapshot(1, 0, 0.5, 1, 1)));
        assertEquals(0.0001, kick.simulateMove(), 1e-12);
    }

    @Test
    public void walkAndSidestepEasyTestsLogIterationLengthSpeedDurationAndAngle() {
        for (EasyTest test : new EasyTest[] {
                new WalkEasyTest(null, 1, "moves/shot_left.xml"), new SidestepEasyTest(null, 1, "moves/shot_left.xml")}) {
            StringWriter row = new StringWriter();
            test.out = new PrintWriter(row);
            test.iteration = 3;
            test.s_start = snapshot(10, 0, 0, 1, 1);
            test.s_final = snapshot(14, 0, 0, 4, 5);
            test.printBasicReports();
            test.out.flush();
            // 5 m in 4 s; 53.13 degrees to the left of X, 4.09 to the left of the goal's middle from (1, 1)
            assertEquals(test.getClass().getSimpleName(), String.format("3 | 5.00 | 1.25 | 4.00 | 57.22%n"), row.toString());
        }
    }
}
