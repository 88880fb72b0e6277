/*
 * Checks the text and framing of trainer commands. Trainer writes its commands to the monitor port
 * of a RobocupServerAddress, and invokeRestart sends a Ruby script to the agent's own control
 * port. A loopback ServerSocket plays the receiver, and readFramed decodes each message as a
 * 4-byte length followed by its bytes.
 */
package sk.lorbetia.testframework.trainer;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.parsing.models.PlayMode;
import sk.lorbetia.testframework.trainer.testsuite.AgentJim;

public class TrainerSocketTest {

    private static final InetAddress HOST = InetAddress.getLoopbackAddress();

    /**
     * DataInputStream does no buffering of its own, so wrapping the socket anew for each message
     * leaves no bytes behind for the next call.
     */
    private static String readFramed(Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] payload = new byte[in.readInt()];
        in.readFully(payload);
        return new String(payload, StandardCharsets.UTF_8);
    }

    @Test
    public void trainerSendsFramedCommandsToTheMonitorPort() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, HOST)) {
            // The third argument is the port Trainer connects to, here the test's own server.
            RobocupServerAddress address = new RobocupServerAddress(HOST, 3100, server.getLocalPort());
            AgentJim agent = new AgentJim(address, new AgentJim.Data(10, Team.Left, 3070));
            Trainer trainer = new Trainer(address);
            try (Socket monitor = server.accept()) {
                // All three commands are sent before any is read; the socket buffers them, so they
                // are read back in the order sent.
                trainer.setPlayMode(PlayMode.PlayOn);
                trainer.setAgentPosition(agent, new Point3D(-7.0, 1.5, 0.0));
                trainer.setBall(new Point3D(1.0, 2.0, 0.4), new Point3D(0.0, 0.0, 0.0));

                assertEquals("(playMode PlayOn)", readFramed(monitor));
                // Coordinates print with Double.toString, so -7.0 keeps its decimal point.
                assertEquals("(agent (unum 10) (team Left) (pos -7.0 1.5 0.0) (rot 0.0 0.0 0.0))", readFramed(monitor));
                assertEquals("(ball (pos 1.0 2.0 0.4) (vel 0.0 0.0 0.0))", readFramed(monitor));
            }
        }
    }

    @Test
    public void invokeRestartDeliversTheScriptToTheAgent() throws Exception {
        try (ServerSocket agentPort = new ServerSocket(0, 1, HOST)) {
            RobocupServerAddress address = new RobocupServerAddress(HOST, 3100, 3200);
            AgentJim agent = new AgentJim(address, new AgentJim.Data(10, Team.Left, agentPort.getLocalPort()));

            // The connection waits in the agent port's backlog until the accept below, so
            // invokeRestart can finish first.
            new Trainer(address, new Socket()).invokeRestart(agent);

            try (Socket control = agentPort.accept()) {
                // The header line "script" is followed by the Ruby lines that ask the agent to
                // restart.
                assertEquals("script\nrequire \"java\"\n"
                        + "include_class \"sk.lorbetia.jim.agent.communication.CommunicationThread\"\n"
                        + "CommunicationThread.request_restart", readFramed(control));
            }
        }
    }
}
