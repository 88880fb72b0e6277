/*
 * Builds the text commands sent to the simulation server and frames them for the wire. Each nested
 * class fixes its values in its constructor. Its getCommand assembles an S-expression from those
 * values, using vector for each point. getAsBytes then puts the length in front of the text, the
 * same framing Monitor reads.
 */
package sk.lorbetia.testframework.trainer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import sk.lorbetia.testframework.geometry.Point3D;

/**
 * A command for the simulation server's monitor port, as an S-expression.
 */
public abstract class TrainerCommand {

    public abstract String getCommand();

    /**
     * The command framed for the server: its length as a 4-byte big-endian int, then the ASCII
     * text.
     */
    public byte[] getAsBytes() {
        byte[] command = getCommand().getBytes(StandardCharsets.US_ASCII);
        // The length counts bytes. For (ball (pos 0.0 0.0 0.0)), which is 24 bytes, the array is
        // 28 bytes and begins 0 0 0 24.
        return ByteBuffer.allocate(4 + command.length).putInt(command.length).put(command).array();
    }

    /**
     * Numbers go through Double.toString, so 2 becomes 2.0 and 0.0001 becomes 1.0E-4.
     */
    protected static String vector(String name, Point3D point) {
        return "(" + name + " " + point.getX() + " " + point.getY() + " " + point.getZ() + ")";
    }

    public static class Agent extends TrainerCommand {

        private final Point3D position;
        private final Point3D rotation;
        private final String team;
        private final int unum;

        public Agent(Point3D position, Point3D rotation, String team, int unum) {
            this.position = position;
            this.rotation = rotation;
            this.team = team;
            this.unum = unum;
        }

        @Override
        public String getCommand() {
            // Unum 1, team Left, position (2, 3, 0) and zero rotation give (agent (unum 1) (team
            // Left) (pos 2.0 3.0 0.0) (rot 0.0 0.0 0.0)). The team is inserted without quotes.
            return "(agent (unum " + unum + ") (team " + team + ") " + vector("pos", position) + " "
                    + vector("rot", rotation) + ")";
        }
    }

    public static class BallPosition extends TrainerCommand {

        private final Point3D position;

        public BallPosition(Point3D position) {
            this.position = position;
        }

        @Override
        public String getCommand() {
            return "(ball " + vector("pos", position) + ")";
        }
    }

    public static class BallVelocity extends TrainerCommand {

        private final Point3D velocity;

        public BallVelocity(Point3D velocity) {
            this.velocity = velocity;
        }

        @Override
        public String getCommand() {
            return "(ball " + vector("vel", velocity) + ")";
        }
    }

    public static class Ball extends TrainerCommand {

        private final Point3D position;
        private final Point3D velocity;

        public Ball(Point3D position, Point3D velocity) {
            this.position = position;
            this.velocity = velocity;
        }

        @Override
        public String getCommand() {
            return "(ball " + vector("pos", position) + " " + vector("vel", velocity) + ")";
        }
    }

    /**
     * This class's name hides the model enum PlayMode, so its field and constructor spell out the
     * enum's full name.
     */
    public static class PlayMode extends TrainerCommand {

        private final sk.lorbetia.testframework.parsing.models.PlayMode mode;

        public PlayMode(sk.lorbetia.testframework.parsing.models.PlayMode mode) {
            this.mode = mode;
        }

        @Override
        public String getCommand() {
            // Sends the constant's declared name, not the index by which the parser reads incoming
            // play modes.
            return "(playMode " + mode.name() + ")";
        }
    }
}
