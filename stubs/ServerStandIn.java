/*
 * STAND-IN for the 3D soccer simulation server, which can't be had here. It is not the real
 * server and plays no football: it keeps the time, the play mode, the ball (which moves by its
 * velocity each cycle and slows down) and one player (team Left, number 10), streams them to every
 * connection on its monitor port, a full scene graph first and updates after it, and applies the
 * trainer commands it receives there. The player stands: its body stays at least at standing
 * height.
 *
 * Start from the project root: java stubs/ServerStandIn.java [monitor port, default 3200]
 */

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerStandIn {

    /** The play modes by their number on the stream. */
    static final List<String> PLAY_MODES = Arrays.asList("BeforeKickOff", "KickOff_Left", "KickOff_Right",
            "PlayOn", "KickIn_Left", "KickIn_Right", "corner_kick_left", "corner_kick_right", "goal_kick_left",
            "goal_kick_right", "offside_left", "offside_right", "GameOver", "Goal_Left", "Goal_Right",
            "free_kick_left", "free_kick_right");
    static final double CYCLE = 0.02;
    static final double BALL_SLOWDOWN = 0.95;
    static final double STANDING_HEIGHT = 0.35;
    static final Pattern VECTOR = Pattern.compile("\\((pos|vel) ([^\\s)]+) ([^\\s)]+) ([^\\s)]+)\\)");
    static final Pattern PLAY_MODE = Pattern.compile("\\(playMode (\\w+)\\)");

    static double time;
    static int playMode;
    static double[] ball = {0, 0, 0.04};
    static double[] ballVelocity = {0, 0, 0};
    static double[] player = {-2, 0, STANDING_HEIGHT};

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3200;
        ServerSocket server = new ServerSocket(port);
        System.out.println("server stand-in: monitor port " + port);
        Thread clock = new Thread(ServerStandIn::tick);
        clock.setDaemon(true);
        clock.start();
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> stream(socket)).start();
            new Thread(() -> takeCommands(socket)).start();
        }
    }

    static void tick() {
        while (true) {
            synchronized (ServerStandIn.class) {
                time += CYCLE;
                for (int i = 0; i < 3; i++) {
                    ball[i] += ballVelocity[i] * CYCLE;
                    ballVelocity[i] *= BALL_SLOWDOWN;
                }
            }
            pause();
        }
    }

    /** Sends the state each cycle until the connection closes. */
    static void stream(Socket socket) {
        try {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            boolean full = true;
            while (true) {
                byte[] message;
                synchronized (ServerStandIn.class) {
                    message = message(full).getBytes(StandardCharsets.US_ASCII);
                }
                out.writeInt(message.length);
                out.write(message);
                out.flush();
                full = false;
                pause();
            }
        } catch (IOException e) {
            close(socket);
        }
    }

    static String message(boolean full) {
        String state = String.format(Locale.ROOT, "(time %.2f)(play_mode %d))", time, playMode);
        if (full) {
            return "((FieldLength 30)(FieldWidth 20)" + state + "(RSG 0 1)((nd Light (setDiffuse 1 1 1 1))"
                    + "(nd TRF " + transform(ball) + " (nd SMN (load models/soccerball.obj)))"
                    + "(nd TRF " + transform(player) + " (nd SMN (load models/naobody.obj))))";
        }
        return "(" + state + "(RDS 0 1)((nd)(nd " + transform(ball) + " (nd))(nd " + transform(player) + " (nd)))";
    }

    static String transform(double[] position) {
        return String.format(Locale.ROOT, "(SLT 1 0 0 0 0 1 0 0 0 0 1 0 %.4f %.4f %.4f 1)", position[0], position[1], position[2]);
    }

    /** Reads framed trainer commands until the connection closes. */
    static void takeCommands(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] command = new byte[in.readInt()];
                in.readFully(command);
                apply(new String(command, StandardCharsets.US_ASCII));
            }
        } catch (IOException e) {
            close(socket);
        }
    }

    static synchronized void apply(String command) {
        System.out.println("trainer: " + command);
        Matcher vector = VECTOR.matcher(command);
        if (command.startsWith("(agent") && command.contains("(unum 10)") && command.contains("(team Left)")) {
            while (vector.find()) {
                if (vector.group(1).equals("pos")) {
                    player = values(vector);
                    player[2] = Math.max(player[2], STANDING_HEIGHT);
                }
            }
        } else if (command.startsWith("(ball")) {
            while (vector.find()) {
                if (vector.group(1).equals("pos")) {
                    ball = values(vector);
                } else {
                    ballVelocity = values(vector);
                }
            }
        } else {
            Matcher mode = PLAY_MODE.matcher(command);
            if (mode.find() && PLAY_MODES.contains(mode.group(1))) {
                playMode = PLAY_MODES.indexOf(mode.group(1));
            }
        }
    }

    static double[] values(Matcher vector) {
        return new double[] {Double.parseDouble(vector.group(2)), Double.parseDouble(vector.group(3)),
                Double.parseDouble(vector.group(4))};
    }

    static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
