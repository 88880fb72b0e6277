/*
 * Drives repeated test rounds against a simulation server on the loopback address. The constructor
 * starts the monitor on its own daemon thread and builds the trainer and the agent handle. run()
 * then opens the log, writes the header and loops initializeTestRound, startTestRound, doTestRound
 * and finishTestRound until setStop(true) is seen, then writes the round count and closes the log.
 * Subclasses override these protected steps and report methods, which write through out, so they
 * depend on createLogFile having run first. The helpers that send trainer commands print an
 * IOException and return, so a failed command does not end the round.
 */
package sk.lorbetia.gym;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.util.List;

import sk.lorbetia.gym.common.Common;
import sk.lorbetia.gym.common.SkillLoader;
import sk.lorbetia.gym.moves.GymMove;
import sk.lorbetia.testframework.communication.JimController;
import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.monitor.Monitor;
import sk.lorbetia.testframework.monitor.gui.MeasurableInformation;
import sk.lorbetia.testframework.parsing.models.PlayMode;
import sk.lorbetia.testframework.trainer.RobocupServerAddress;
import sk.lorbetia.testframework.trainer.Team;
import sk.lorbetia.testframework.trainer.Trainer;
import sk.lorbetia.testframework.trainer.testsuite.AgentJim;

/**
 * Automaticky test: hra kola s vlastnym planom agenta, kym nie je zastaveny, a zapisuje, kde
 * skoncil agent a lopta. Holds what every test shares: the monitor, the trainer and the agent
 * under test, all on this machine. The monitor port (3200) and the agent's control port (3070)
 * can be set with -Dgym.monitorPort and -Dgym.agentPort.
 */
public class AutomaticTest implements Runnable {

    protected Monitor monitor;
    protected Trainer trainer;
    protected AgentJim agent;
    /**
     * Defaults until updateParams replaces them: beamPosition is where the agent is put each
     * round, ballPosition where the ball is put.
     */
    protected Point3D beamPosition = new Point3D(-0.25, -0.05, 0);
    protected Point3D ballPosition = new Point3D(0, 0, 0.4);
    protected String plan;
    protected GymMove originalMove;
    protected int iteration;
    protected int test_length = 10;  //dlzka 1TestRound v sekundach simulacie
    /**
     * Simulation state sampled when play is switched on; doTestRound counts the round's length
     * from its time.
     */
    protected MeasurableInformation s_start;
    /**
     * Simulation state at the end of the round, whose agent and ball positions are reported.
     */
    protected MeasurableInformation s_final;
    protected PrintWriter out;
    /**
     * Volatile so a setStop call from another thread is seen by the run loop.
     */
    private volatile boolean stop;

    public AutomaticTest() {
        InetAddress host = InetAddress.getLoopbackAddress();
        // The monitor port is 3200 unless the gym.monitorPort system property holds an integer.
        RobocupServerAddress address = new RobocupServerAddress(host, 3100, Integer.getInteger("gym.monitorPort", 3200));
        monitor = new Monitor(host.getHostAddress(), address.getServerMonitorAddress().getPort());
        Thread monitorThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    monitor.start();
                } catch (IOException ex) {
                    System.out.println("monitor fail: " + ex);
                }
            }
        });
        // A daemon thread does not keep the JVM alive once run() and the main thread have ended.
        monitorThread.setDaemon(true);
        monitorThread.start();
        // Connects with the first command, so a missing server shows as printed errors.
        trainer = new Trainer(address, new Socket());
        agent = new AgentJim(address, new AgentJim.Data(10, Team.Left, Integer.getInteger("gym.agentPort", 3070)));
    }

    public AutomaticTest(Point3D beamPosition) {
        this();
        this.beamPosition = beamPosition;
    }

    @Override
    public void run() {
        createLogFile();
        printReportHead();
        // The flag is checked only between rounds, so a stop request lets the current round finish
        // and be reported.
        while (!isStop()) {
            initializeTestRound();
            startTestRound();
            doTestRound();
            finishTestRound();
        }
        printFinalReports();
        out.close();
    }

    /**
     * Only the player position, ball position and time are stored; they take effect from the next
     * initializeTestRound, and the change is written to console and log.
     */
    public void updateParams(Point3D playerPosition, Point3D ballPosition, int time, int generation, int population,
            int num_test, int num_best, int mutate_chance, int mutants, int quasi, boolean elit, boolean crossing, List<String> blackList, boolean use_gaussian, int effector_range, int duration_range) {
        beamPosition = playerPosition;
        this.ballPosition = ballPosition;
        test_length = time;
        printReportChange();
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }

    protected void initializeTestRound() {
        iteration++;
        setPlayMode(PlayMode.BeforeKickOff);
        setBall();
        beamPlayer(beamPosition);
        // One second of wall-clock time passes after placing the ball and agent before the round
        // starts.
        sleep(1000);
    }

    protected void startTestRound() {
        // The agent is asked to replan before play resumes; s_start is sampled just after PlayOn,
        // so the round's length is counted from then.
        reloadScripts();
        setPlayMode(PlayMode.PlayOn);
        s_start = new MeasurableInformation(monitor.getSimulationState());
    }

    protected void doTestRound() {
        MeasurableInformation sample;
        // Polls the monitor without pause until simulation time passes the start time plus
        // test_length: with a start of 12.0 and test_length 10 it keeps sampling while the time is
        // 22.0 or less and returns at the first later sample. If simulation time stops advancing,
        // it keeps polling.
        do {
            sample = new MeasurableInformation(monitor.getSimulationState());
        } while (s_start.time + test_length >= sample.time);
    }

    protected void finishTestRound() {
        // The final state is sampled before play is stopped, so it shows where agent and ball were
        // at the end of the round.
        s_final = new MeasurableInformation(monitor.getSimulationState());
        setPlayMode(PlayMode.BeforeKickOff);
        printBasicReports();
    }

    protected void printReportHead() {
        System.out.format("%n---%s---%n", getClass().getSimpleName());
        out.format("---%s---%n", getClass().getSimpleName());
        // originalMove is only set by loadOriginalMove, so without that call the header has no
        // move name.
        if (originalMove != null) {
            out.format("MOVE NAME: %s%n", originalMove.getName());
        }
        out.format("PLAYER BEAM POSITION: %s%n", beamPosition);
        out.format("BALL POSITION: %s%n", ballPosition);
        out.format("TEST TIME: %ds%n%n", test_length);
    }

    protected void printReportChange() {
        System.out.format("%n---NEW PARAMS---%nPLAYER BEAM POSITION: %s%nBALL POSITION: %s%nTEST TIME: %ds%n%n", beamPosition, ballPosition, test_length);
        out.format("---NEW PARAMS---%nPLAYER BEAM POSITION: %s%nBALL POSITION: %s%nTEST TIME: %ds%n%n", beamPosition, ballPosition, test_length);
    }

    protected void printBasicReports() {
        out.format("%d | agent: %s | ball: %s%n", iteration, s_final.agentPosition, s_final.ballPosition);
        System.out.format("%d | agent: %s | ball: %s%n", iteration, s_final.agentPosition, s_final.ballPosition);
    }

    protected void printFinalReports() {
        out.format("%nrounds: %d%n", iteration);
    }

    /**
     * The log of this run: logs/<test>_<time>.txt.
     */
    protected void createLogFile() {
        File folder = new File("logs");
        folder.mkdirs();
        try {
            // Autoflush makes each format call reach the file at once, so a run that stops early
            // still leaves its lines; if opening fails, out stays null after the trace is printed.
            out = new PrintWriter(new FileWriter(new File(folder, getClass().getSimpleName() + "_" + Common.now() + ".txt")), true);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Load errors are printed; originalMove then keeps its previous value.
     */
    protected void loadOriginalMove(String file_path) {
        try {
            originalMove = new SkillLoader(file_path).load();
            // -1 marks the move as not yet tested.
            originalMove.setFitness(-1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hands the move composed as trener_moves/test/test_move.xml to the agent.
     */
    protected void loadTestMove() {
        // The stream is closed by try-with-resources; its content goes to the agent's control
        // address under the name moves/test_move.xml.
        try (InputStream in = new FileInputStream("trener_moves/test/test_move.xml")) {
            new JimController().sendFile(agent.getControlAddress(), "moves/test_move.xml", in);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void reloadScripts() {
        try {
            trainer.invokeReplan(agent);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void setPlayMode(PlayMode mode) {
        try {
            trainer.setPlayMode(mode);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Puts the ball at ballPosition, at rest.
     */
    protected void setBall() {
        try {
            trainer.setBall(ballPosition, new Point3D(0, 0, 0));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void beamPlayer(Point3D position) {
        try {
            trainer.setAgentPosition(agent, position);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ex) {
            // Restores the interrupt flag so the caller can still see it; the sleep then ends
            // early.
            Thread.currentThread().interrupt();
        }
    }
}
