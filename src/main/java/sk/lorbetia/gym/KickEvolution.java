/*
 * Specializes the evolutionary search for kicks. The full constructor fills in the test settings,
 * move path and plan, then builds the SkillEvolution with the breeding parameters. fitness rewards
 * ball travel along X and penalizes sideways drift.
 */
package sk.lorbetia.gym;

import java.util.List;

import sk.lorbetia.gym.common.Common;
import sk.lorbetia.gym.evolution.SkillEvolution;
import sk.lorbetia.testframework.geometry.Point3D;

public class KickEvolution extends Evolution {

    public KickEvolution() {
        System.out.println("\n\nKickEvolution!\n\n");
    }

    public KickEvolution(Point3D playerPosition, Point3D ballPosition, int time, int generation,
            int population, int num_test, int num_best, String file_path, int mutate_chance, int mutants,
            int quasi, boolean elite, boolean crossing, List<String> blackList, boolean use_gaussian, int effector_range, int duration_range) {
        beamPosition = playerPosition;
        this.ballPosition = ballPosition;
        test_length = time;
        test_rounds = num_test;
        test_rounds_for_fitness = num_best;
        original_move_path = file_path;
        plan = "TestPlanWalk";
        System.out.println("plan " + plan);
        // SkillEvolution takes quasi before mutants, the reverse of this constructor's parameter
        // order.
        evolution = new SkillEvolution(generation, population, mutate_chance, quasi, mutants, elite, crossing, blackList, use_gaussian, effector_range, duration_range);
    }

    @Override
    protected double fitness() {
        // posun lopty v smere X, penalizovany bocnou odchylkou v smere Y
        double x = Math.abs(s_start.ballPosition.getX() - s_final.ballPosition.getX());
        double y = Math.abs(s_start.ballPosition.getY() - s_final.ballPosition.getY());
        // Example: a ball moving 2.0 in X and 0.5 in Y gives (2.0 - 0.5) * 100 = 150. More drift
        // than travel gives a negative value, which simulateMove raises to 0.0001. Absolute values
        // score kicks in either X direction alike.
        return (x - y) * 100;
    }
    
    @Override
    protected void printBasicReports() {
        // Logs one row per round, with no iteration column and nothing sent to the console.
        double length = s_start.ballPosition.getXYDistanceFrom(s_final.ballPosition);
        double angle = Common.angularDeviation(s_start.ballPosition, s_final.ballPosition, agent.getTarget());
        out.format("%.2f | ", length);
        out.format("%.2f | ", angle);
        out.format("%.2f | ", s_final.ballPosition.getX());
        out.format("%.2f%n", s_final.ballPosition.getY());
    }
}
