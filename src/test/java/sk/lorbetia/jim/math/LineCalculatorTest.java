package sk.lorbetia.jim.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LineCalculatorTest {

    @Test
    public void playerBehindTheBallOffTheLineGetsAPlan() {
        LineCalculator calculator = new LineCalculator();
        // Ball (5, 5) to their goal (15, 0): y = -0.5x + 7.5; the perpendicular through the
        // player (0, 0) crosses it at (3, 6), 6.71 from the player and 2.24 from the ball.
        calculator.calculatePositions(Vector3D.cartesian(0, 0, 0), Vector3D.cartesian(5, 5, 0));

        assertTrue(calculator.executable);
        assertArrayEquals(new double[] {3, 6}, calculator.crossingPoint, 1e-6);
        assertArrayEquals(new double[] {2.552786, 5.105573}, calculator.turningPoint, 1e-6);
        assertArrayEquals(new double[] {3.894427, 5.552786}, calculator.arrivePoint, 1e-6);
    }

    @Test
    public void nearlyLevelLineIsCrossedAtThePlayersX() {
        LineCalculator calculator = new LineCalculator();
        // Ball (5, 0.5) to their goal (15, 0): y = -0.05x + 0.75, too level for the solver.
        calculator.calculatePositions(Vector3D.cartesian(0, 5, 0), Vector3D.cartesian(5, 0.5, 0));

        assertTrue(calculator.executable);
        assertArrayEquals(new double[] {0, 0.75}, calculator.crossingPoint, 1e-6);
    }

    @Test
    public void playerInFrontOfTheBallGetsNone() {
        LineCalculator calculator = new LineCalculator();
        calculator.calculatePositions(Vector3D.cartesian(6, 0, 0), Vector3D.cartesian(5, 5, 0));

        assertFalse(calculator.executable);
    }
}
