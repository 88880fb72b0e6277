/*
 * Integration tests that launch the server and agent programs from stubs/ as separate Java
 * processes on free ports. The tests publish those ports as system properties, drive Testing and
 * check what appears under logs/, trener_moves/ and target/. Each test waits until a log reaches a
 * row count, stops Testing or lets it finish, and then checks the log text and what the server
 * process printed. All tests in the class share both processes, which are destroyed after the last
 * test.
 */
package sk.lorbetia.gym;

import static org.junit.Assert.assertEquals;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sk.lorbetia.testframework.geometry.Point3D;

/**
 * Runs through Testing against the server and agent stand-ins from stubs/, on free ports.
 */
public class TestingRunTest {

    /**
     * The combined output of the server process. serverOutput reads it to check the commands it
     * printed.
     */
    private static final File SERVER_OUTPUT = new File("target/server-stand-in.txt");
    private static final List<String> NONE = Collections.emptyList();
    private static Process server;
    private static Process agent;

    /**
     * Binding port 0 lets the system pick a free port. The socket closes on return, so a launched
     * process can bind that port.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Runs the stub source file with the current JVM's java launcher and merges its stderr into
     * the output file.
     */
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

    @BeforeClass
    public static void startStandIns() throws Exception {
        int monitorPort = freePort();
        int agentPort = freePort();
        server = standIn("ServerStandIn.java", SERVER_OUTPUT, String.valueOf(monitorPort));
        agent = standIn("AgentStandIn.java", new File("target/agent-stand-in.txt"), String.valueOf(agentPort), "target/agent-files");
        // Both ports are published only after both processes accept connections. @BeforeClass runs
        // before any test method.
        System.setProperty("gym.monitorPort", String.valueOf(monitorPort));
        System.setProperty("gym.agentPort", String.valueOf(agentPort));
    }

    @AfterClass
    public static void stopStandIns() {
        // destroy asks the processes to end and does not wait for them to exit.
        server.destroy();
        agent.destroy();
    }

    /**
     * since is a millisecond timestamp. A log counts only if it was modified at or after it and
     * has more than the wanted number of rows.
     */
    private static String waitForRows(String test, long since, int rows) throws Exception {
        for (int i = 0; i < 600; i++) {
            // listFiles returns null while logs does not exist, and that is treated as no files.
            File[] logs = new File("logs").listFiles((folder, name) -> name.startsWith(test + "_"));
            for (File log : logs == null ? new File[0] : logs) {
                String text = new String(Files.readAllBytes(log.toPath()));
                // Splits at each newline followed by a number and " | ", so there is one more
                // piece than there are rows. A header plus rows 1 and 2 gives 3 pieces, which
                // passes for rows 2.
                if (log.lastModified() >= since && text.split("\n\\d+ \\| ", -1).length > rows) {
                    return text;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + test + " log with " + rows + " rows");
    }

    private static String serverOutput() throws IOException {
        return new String(Files.readAllBytes(SERVER_OUTPUT.toPath()));
    }

    @Test
    public void kickEasyTestLogsRoundsUntilStopped() throws Exception {
        // Taken one second back, to leave slack in the file modification time check.
        long since = System.currentTimeMillis() - 1000;
        Testing testing = new Testing();
        testing.startTesting(5, new Point3D(-0.3, -0.06, 0), new Point3D(0, 0, 0.4), 1, 100, 30, 3, 2,
                "moves/shot_left.xml", 2, 80, 1, true, true, NONE, false, 14, 10);
        waitForRows("KickEasyTest", since, 1);
        // The checked file lies under the folder that was passed to the agent process at launch.
        assertTrue(new File("target/agent-files/moves/test_move.xml").isFile());
        testing.updateTesting(new Point3D(2, 3, 0), new Point3D(0, 0, 0.4), 1, 100, 30, 3, 2, 2, 80, 1,
                true, true, NONE, false, 14, 10);
        // round 2 may have been beamed before the update; round 3 was not
        waitForRows("KickEasyTest", since, 3);
        testing.stopTesting();
        // join gives up after 30 seconds without failing. The log wait that follows does the real
        // waiting.
        testing.thread.join(30000);

        // Read again after stopping, so the checks see the log's final text.
        String log = waitForRows("KickEasyTest", since, 2);
        assertTrue(log, log.startsWith("---KickEasyTest---\nMOVE NAME: shot_left\n"));
        assertTrue(log, log.contains("iteration | length | angle | ball_X | ball_Y\n1 | 0.00 | "));
        assertTrue(log, log.contains("---NEW PARAMS---\nPLAYER BEAM POSITION: [2.0, 3.0, 0.0]"));
        assertTrue(log, log.contains("\n2 | 0.00 | "));
        assertTrue(log, log.contains("najdlhsi zaznamenany kop: 0.00m"));
        // The server printed the agent command with the updated position, in the format
        // TrainerCommand.Agent produces.
        assertTrue(serverOutput(), serverOutput().contains("(team Left) (pos 2.0 3.0 0.0)"));
    }

    @Test
    public void automaticTestLogsWhereAgentAndBallEndUntilStopped() throws Exception {
        long since = System.currentTimeMillis() - 1000;
        Testing testing = new Testing();
        testing.startTesting(1, new Point3D(1.5, -2, 0), new Point3D(0, 0, 0.4), 1, 100, 30, 3, 2,
                null, 2, 80, 1, true, true, NONE, false, 14, 10);
        waitForRows("AutomaticTest", since, 1);
        testing.stopTesting();
        testing.thread.join(30000);

        String log = waitForRows("AutomaticTest", since, 1);
        assertTrue(log, log.startsWith("---AutomaticTest---\nPLAYER BEAM POSITION: [1.5, -2.0, 0.0]\n"));
        // Positions print through Vector3.toString, as in [1.5, -2.0, 0.35].
        assertTrue(log, log.contains("\n1 | agent: [1.5, -2.0, 0.35] | ball: [0.0, 0.0, 0.4]\n"));
        // Stopping can land after one or two finished rounds, so either count passes.
        assertTrue(log, log.endsWith("\nrounds: 1\n") || log.endsWith("\nrounds: 2\n"));
        assertTrue(serverOutput(), serverOutput().contains("(team Left) (pos 1.5 -2.0 0.0)"));
    }

    @Test
    public void kickEvolutionLogsEachGenerationAndWritesTheBestMove() throws Exception {
        long since = System.currentTimeMillis() - 1000;
        Testing testing = new Testing();
        // population 3 with crossing: the elite, a mutant, and the last slot alone
        testing.startTesting(2, new Point3D(-0.3, -0.06, 0), new Point3D(0, 0, 0.4), 1, 1, 3, 1, 1,
                "moves/shot_left.xml", 50, 50, 1, true, true, NONE, false, 14, 10);
        testing.thread.join(60000);
        // Reads the fields test, evolution and generation directly to count three generations.
        assertEquals(3, ((Evolution) testing.test).evolution.generation.size());

        String log = waitForRows("KickEvolution", since, 0);
        // The generation 0 row names the starting move, shot_left.
        assertTrue(log, log.contains("\n0, 0.00, 0.00, shot_left\n"));
        Matcher best = Pattern.compile("\n1, 0.00, 0.00, (\\S+)\n").matcher(log);
        assertTrue(log, best.find());
        // The best move of generation 1 must have a file in trener_moves written during this test.
        assertTrue(best.group(1), new File("trener_moves/" + best.group(1) + ".xml").lastModified() >= since);

        // a move file that cannot be loaded ends the run at once
        new KickEvolution(new Point3D(-0.3, -0.06, 0), new Point3D(0, 0, 0.4), 1, 1, 3, 1, 1, "moves/missing.xml",
                50, 50, 1, true, true, NONE, false, 14, 10).run();
    }
}
