package sk.lorbetia.gym;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import sk.lorbetia.testframework.geometry.Point3D;

/**
 * A kick easy test against the server and agent stand-ins from stubs/, on free ports.
 */
public class EasyTestRunTest {

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static Process standIn(String file, File output, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "stubs/" + file));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output).start();
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(args[0]))) {
                return process;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError(file + " did not start");
    }

    private static String waitForRows(long since, int rows) throws Exception {
        for (int i = 0; i < 600; i++) {
            File[] logs = new File("logs").listFiles((folder, name) -> name.startsWith("KickEasyTest_"));
            for (File log : logs == null ? new File[0] : logs) {
                String text = new String(Files.readAllBytes(log.toPath()));
                if (log.lastModified() >= since && text.split("\n\\d+ \\| ", -1).length > rows) {
                    return text;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no log with " + rows + " rows");
    }

    @Test
    public void kickEasyTestLogsRoundsUntilStopped() throws Exception {
        int monitorPort = freePort();
        int agentPort = freePort();
        File serverOutput = new File("target/server-stand-in.txt");
        Process server = standIn("ServerStandIn.java", serverOutput, String.valueOf(monitorPort));
        Process agent = standIn("AgentStandIn.java", new File("target/agent-stand-in.txt"), String.valueOf(agentPort), "target/agent-files");
        try {
            System.setProperty("gym.monitorPort", String.valueOf(monitorPort));
            System.setProperty("gym.agentPort", String.valueOf(agentPort));
            long since = System.currentTimeMillis() - 1000;
            List<String> none = Collections.emptyList();
            Testing testing = new Testing();
            testing.startTesting(5, new Point3D(-0.3, -0.06, 0), new Point3D(0, 0, 0.4), 1, 100, 30, 3, 2,
                    "moves/shot_left.xml", 2, 80, 1, true, true, none, false, 14, 10);
            waitForRows(since, 1);
            assertTrue(new File("target/agent-files/moves/test_move.xml").isFile());
            testing.updateTesting(new Point3D(2, 3, 0), new Point3D(0, 0, 0.4), 1, 100, 30, 3, 2, 2, 80, 1,
                    true, true, none, false, 14, 10);
            waitForRows(since, 2);
            testing.stopTesting();
            testing.thread.join(30000);

            String log = waitForRows(since, 2);
            assertTrue(log, log.startsWith("---KickEasyTest---\nMOVE NAME: shot_left\n"));
            assertTrue(log, log.contains("iteration | length | angle | ball_X | ball_Y\n1 | 0.00 | "));
            assertTrue(log, log.contains("---NEW PARAMS---\nPLAYER BEAM POSITION: [2.0, 3.0, 0.0]"));
            assertTrue(log, log.contains("\n2 | 0.00 | "));
            assertTrue(log, log.contains("najdlhsi zaznamenany kop: 0.00m"));
            String commands = new String(Files.readAllBytes(serverOutput.toPath()));
            assertTrue(commands, commands.contains("(team Left) (pos 2.0 3.0 0.0)"));
        } finally {
            server.destroy();
            agent.destroy();
        }
    }
}
