/*
 * Plans a two-leg approach for a player to the line running from the ball to the point given by
 * FixedObject.theirPostMiddle(), working only in the x-y plane. calculatePositions is the entry
 * point: it checks the player's side of the ball, builds that line and a perpendicular through the
 * player, and finds where they cross. From the crossing it derives a turning point on the player's
 * way to the line and an arrive point on the line. Results stay in the public fields, and
 * executable is true only when turningPoint and arrivePoint were computed on this call.
 */
package sk.lorbetia.jim.math;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import org.apache.commons.math.linear.Array2DRowRealMatrix;
import org.apache.commons.math.linear.ArrayRealVector;
import org.apache.commons.math.linear.DecompositionSolver;
import org.apache.commons.math.linear.LUDecompositionImpl;
import org.apache.commons.math.linear.RealMatrix;
import org.apache.commons.math.linear.RealVector;

import sk.lorbetia.jim.agent.models.AgentModel;
import sk.lorbetia.jim.agent.models.FixedObject;

public class LineCalculator {

    private Point2D middle; //z1
    private Point2D player; //z2
    private Point2D ball;
    private Line2D ballToMiddle;

    /**
     * Coefficients of the ball-to-middle line (y = slope*x + b) and the perpendicular through the
     * player (a2*y = slopePerpendicular*x + b2), in the row form getCrossingPoint solves.
     */
    private double a,a2,b,b2, slope, slopePerpendicular;


    /**
     * Outputs of calculatePositions; any field a call does not reach keeps its value from an
     * earlier call.
     */
    public double[] crossingPoint = new double[2];
    public double distancePlayerToLine;
    public double[] turningPoint = new double[2];
    public double distanceCrossToBall;
    public double[] arrivePoint = new double[2]; //where we want to be

    /**
     * The crossing must be more than 2 from the ball for any plan, and only a player more than 2
     * from the line gets a turning point away from its own position.
     */
    private final double borderDistancePlayerToLine = 2;
    private final double borderDistanceCrossToBall = 2;

    private final double turningDistance = 1;

    private Boolean isSuitable = false;
    public Boolean executable = false;

    public void calculatePositions(Vector3D playerPosition, Vector3D ballPosition)
    {
        // An unsuitable position leaves all geometry fields untouched and only clears executable.
        isSuitable = positionIsSuitable(playerPosition, ballPosition);

        if (isSuitable)
        {
            this.player = new Point2D.Double(playerPosition.getX(), playerPosition.getY());
            System.out.println("PLAYER X:" + player.getX() + " PLAYER Y: " + player.getY());
            this.middle = new Point2D.Double(FixedObject.theirPostMiddle().getX(), FixedObject.theirPostMiddle().getY());
            this.ball = new Point2D.Double(ballPosition.getX(), ballPosition.getY());

            this.ballToMiddle = new Line2D.Double(ball, middle);

            //ballToMiddle = ax + by

            slope = (middle.getY() - ball.getY() ) / (middle.getX() - ball.getX());
            // For example, ball (0,1) and middle (2,3) give slope 1 and b 1.
            b = ball.getY() - slope * ball.getX();
            a = 1;

            //slope is 0 if the objects are in the same y position, we dont allow perpendicular line
            if (slope == 0.0 && b == 0.0)
            {
                // perpendicular to y axis, a1 = 1, a2 = 0
                slopePerpendicular = 1;
                // Vertical perpendicular x = player.x, encoded with a2 = 0 so the solver row reads
                // -x = -player.x.
                b2 = -player.getX();
                a2 = 0;
            }
            else
            {
                slopePerpendicular = -1 / slope;
                b2 = player.getY() - (slopePerpendicular * player.getX());
                a2 = 1;
            }

            // Distance to the infinite line through ball and middle, not to the segment between
            // them.
            distancePlayerToLine = getDistance();

            // Must come before getDistanceCrossToBall, which reads crossingPoint.
            crossingPoint = getCrossingPoint();

            distanceCrossToBall = getDistanceCrossToBall();


            //if we are in a position invoke the run to turn, else skip to calculate next position
            if (distancePlayerToLine > borderDistancePlayerToLine)
            {
                // getTurningPoint divides by distancePlayerToLine, which is above 2 on this path,
                // so never zero.
                if (distanceCrossToBall > borderDistanceCrossToBall)
                {
                    turningPoint = getTurningPoint();
                    arrivePoint = getArrivePoint();
                    executable = true;
                }
                else
                {
                    executable = false;
                }
            }
            else if (distanceCrossToBall > borderDistanceCrossToBall)
            {
                // The player's own position becomes the turning point, written into the existing
                // array rather than replacing it.
                turningPoint[0] = playerPosition.getX();
                turningPoint[1] = playerPosition.getY();
                arrivePoint = getArrivePoint();
                executable = true;
            }
            else
            {
                executable = false;
            }
        }
        else
        {
            executable = false;
        }
    }

    private double getDistance()
    {
        return ballToMiddle.ptLineDist(player);
    }

    private double[] getCrossingPoint()
    {
        // Near-horizontal lines (|slope| < 0.1) skip the solver and use the player's x with the
        // line's y there.
        if (Math.abs(slope) < 0.1)
        {
            // For slope 0.05, b 0 and player x 10 this gives (10, 0.5).
            return new double[] {player.getX(), slope * player.getX() + b};
        }
        else
        {
            //x and y coordinates of the crossPoint
            RealMatrix coefficients =
                    new Array2DRowRealMatrix(new double[][] { { -slope, a }, { -slopePerpendicular, a2 } },
                            false);
            // LU decomposition solves -slope*x + y = b and -slopePerpendicular*x + a2*y = b2 for
            // the crossing x and y.
            DecompositionSolver solver = new LUDecompositionImpl(coefficients).getSolver();

            RealVector constants = new ArrayRealVector(new double[] { b, b2 }, false);
            RealVector solution = solver.solve(constants);

            double[] tempResult = new double[2];
            tempResult[0] = solution.getEntry(0);
            tempResult[1] = solution.getEntry(1);
            return tempResult;
        }
    }

    private double[] getTurningPoint()
    {
        // With distancePlayerToLine 5, ratio is 0.8, so the point lies 4 units from the player and
        // 1 from a perpendicular-foot crossing.
        double ratio = (1 - (turningDistance / distancePlayerToLine));

        //vector between points crossingPoint and player
        double diffX = crossingPoint[0] - player.getX();
        double diffY = crossingPoint[1] - player.getY();

        double[] tempTurningPoint = new double[2];
        //get the point defined by ratio
        tempTurningPoint[0] = player.getX() + (ratio * diffX);
        tempTurningPoint[1] = player.getY() + (ratio * diffY);

        return tempTurningPoint;
    }

    /**
     * Places the arrive point on the line, as far from the crossing as the turning point is;
     * crossing (0,0) and turning (0,-1) give (1,0).
     */
    private double[] getArrivePoint()
    {
        //vector between turningPoint and crossingPoint

        double vectorX = turningPoint[0]-crossingPoint[0];
        double vectorY = turningPoint[1]-crossingPoint[1];

        //rotate vector for 90 degrees to left
        //x' = xcos f - ysin f
        //y' = xsin f + ycos f
        double[] temp = new double[2];

        temp[0] = crossingPoint[0] - vectorY;
        temp[1] = crossingPoint[1] + vectorX;

        return temp;
    }

    private double getDistanceCrossToBall()
    {
        return Point2D.distance(ball.getX(), ball.getY(), crossingPoint[0], crossingPoint[1]);
    }

    private Boolean positionIsSuitable(Vector3D playerPosition, Vector3D ballPosition)
    {
        if (AgentModel.side == AgentModel.Side.LEFT)
        {
            // Equal x counts as unsuitable on either side.
            if (playerPosition.getX() < ballPosition.getX()) return true;
            else return false;
        }
        else //side == RIGHT
        {
            if (playerPosition.getX() > ballPosition.getX()) return true;
            else return false;
        }
    }
}
