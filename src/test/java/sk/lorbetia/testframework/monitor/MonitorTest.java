/*
 * Feeds Monitor two length-prefixed messages over a loopback socket and checks the SimulationState
 * it builds from them. It also checks how MonitorMessageParser classifies the same two strings.
 * FULL is a whole scene: field size, a light, the ball and one body. UPDATE carries only the time,
 * the play mode and new transforms for the same nodes in the same order.
 */
package sk.lorbetia.testframework.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataOutputStream;
import java.io.EOFException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.parsing.MonitorMessageParser;
import sk.lorbetia.testframework.parsing.models.PlayMode;
import sk.lorbetia.testframework.parsing.models.messages.MessageType;
import sk.lorbetia.testframework.worldrepresentation.SimulationState;

public class MonitorTest {

    /**
     * The last four SLT numbers hold the translation, so the ball starts at (1.5, -2, 0.04) and
     * the body at (-3, 0.5, 0.35).
     */
    private static final String FULL = "((FieldLength 30)(FieldWidth 20)(time 0)(play_mode 0))(RSG 0 1)("
            + "(nd Light (setDiffuse 1 1 1 1))"
            + "(nd TRF (SLT 1 0 0 0 0 1 0 0 0 0 1 0 1.5 -2 0.04 1) (nd SMN (load models/soccerball.obj)))"
            + "(nd TRF (SLT 1 0 0 0 0 1 0 0 0 0 1 0 -3 0.5 0.35 1) (nd SMN (load models/naobody.obj))))";
    /**
     * The light's node is an empty (nd); the ball moves to (4, 1, 0.04) and the body to (-2.5,
     * 0.5, 0.3), and play mode 3 must read as PlayOn.
     */
    private static final String UPDATE = "((time 1.24)(play_mode 3))(RDS 0 1)("
            + "(nd)"
            + "(nd (SLT 1 0 0 0 0 1 0 0 0 0 1 0 4 1 0.04 1) (nd))"
            + "(nd (SLT 1 0 0 0 0 1 0 0 0 0 1 0 -2.5 0.5 0.3 1) (nd)))";

    /**
     * Frames each message as writeInt's 4-byte big-endian length followed by the ASCII bytes.
     */
    private static void send(DataOutputStream out, String message) throws Exception {
        byte[] payload = message.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(payload.length);
        out.write(payload);
        out.flush();
    }

    private static void assertPoint(double x, double y, double z, Point3D point) {
        assertEquals(x, point.getX(), 1e-9);
        assertEquals(y, point.getY(), 1e-9);
        assertEquals(z, point.getZ(), 1e-9);
    }

    @Test
    public void monitorKeepsTheStateOfTheStream() throws Exception {
        // Port 0 picks a free port, and the server listens on loopback only.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Monitor monitor = new Monitor("127.0.0.1", server.getLocalPort());
            SimulationState state = monitor.getSimulationState();
            AtomicInteger told = new AtomicInteger();
            state.registerObserver(told::incrementAndGet);
            // start blocks while it reads the stream, so it runs on another thread and returns its
            // exception instead of throwing it, which lets the test check the exception's type.
            CompletableFuture<Exception> ended = CompletableFuture.supplyAsync(() -> {
                try {
                    monitor.start();
                    return null;
                } catch (Exception e) {
                    return e;
                }
            });
            // Closing the socket after the two messages ends the stream, so the monitor is
            // expected to stop with EOFException.
            try (Socket socket = server.accept()) {
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                send(out, FULL);
                send(out, UPDATE);
            }
            // The timeout of 10 seconds stops the test from hanging if the monitor never ends.
            assertTrue(ended.get(10, TimeUnit.SECONDS) instanceof EOFException);

            // One observer call per message.
            assertEquals(2, told.get());
            assertEquals(1.24, state.getTime(), 1e-9);
            assertEquals(PlayMode.PlayOn, state.getPlayMode());
            assertPoint(4, 1, 0.04, state.getScene().getBallLocation());
            // Only the body counts as a player, not the light or the ball.
            assertEquals(1, state.getScene().getPlayers().size());
            assertPoint(-2.5, 0.5, 0.3, state.getScene().getPlayers().get(0).getLocation());
        }
    }

    @Test
    public void messageTypeFollowsTheField() {
        MonitorMessageParser parser = new MonitorMessageParser();
        assertEquals(MessageType.Environment, parser.parse(FULL).getType());
        assertEquals(MessageType.GameState, parser.parse(UPDATE).getType());
    }
}
