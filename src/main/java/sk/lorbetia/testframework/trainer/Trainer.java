/*
 * Controls a running simulation in two ways. Trainer commands (agent pose, ball state, play mode)
 * go as bytes over one socket that all calls share. Ruby scripts go to an agent's control address
 * through a fresh JimController connection for each call. The socket is either opened by the first
 * constructor or supplied by the caller; performCommand connects it only if it is not yet
 * connected.
 */
package sk.lorbetia.testframework.trainer;

import java.io.IOException;
import java.net.Socket;

import sk.lorbetia.testframework.communication.JimController;
import sk.lorbetia.testframework.geometry.Point3D;
import sk.lorbetia.testframework.parsing.models.PlayMode;
import sk.lorbetia.testframework.trainer.testsuite.AgentJim;

public class Trainer {


    private RobocupServerAddress address;

    private Socket socket;

    public Trainer(RobocupServerAddress address) throws IOException {
        this.address = address;
        // The host comes from getServerSocketAddress() and the port from
        // getServerMonitorAddress(); this Socket constructor connects at once and throws
        // IOException if nothing is listening.
        this.socket = new Socket(address.getServerSocketAddress().getAddress(), address.getServerMonitorAddress().getPort());
    }

    public Trainer(RobocupServerAddress address, Socket s){
        this.address = address;
        this.socket = s;
    }


    private void performCommand(TrainerCommand command) throws IOException {
        // isConnected() stays true after a socket is closed, so a closed socket skips this branch
        // and the write below throws instead.
        if(!socket.isConnected()){
            // connect to the server's monitor port
            socket.connect(address.getServerMonitorAddress());
        }
        // Every command shares this one stream; the flush pushes each command out at once rather
        // than leaving it buffered.
        socket.getOutputStream().write(command.getAsBytes());
        socket.getOutputStream().flush();
    }

    public void setAgentPosition(AgentJim agent, Point3D position) throws IOException {
        // The team string comes from Team.toString(), which is "Left" or "Right". The second point
        // is always the zero vector here.
        TrainerCommand tc = new TrainerCommand.Agent(
                position,
                new Point3D(0.0,0.0,0.0),
                agent.getAgentData().getTeam().toString(),
                agent.getAgentData().getUniformNumber()
        );
        // Each agent command is echoed to standard output before it is sent.
        System.out.println(tc.getCommand());
        performCommand(tc);
    }

    public void setAgentPosition(String team, int playerid, Point3D position) throws IOException {
        TrainerCommand tc = new TrainerCommand.Agent(
                position,
                new Point3D(0.0,0.0,0.0),
                team,
                playerid
        );
        System.out.println(tc.getCommand());
        performCommand(tc);
    }

    public void setBallPosition(Point3D position) throws IOException {
        TrainerCommand tc = new TrainerCommand.BallPosition(position);
        performCommand(tc);
    }

    public void setBallVelocity(Point3D velocity) throws IOException {
        TrainerCommand tc = new TrainerCommand.BallVelocity(velocity);
        performCommand(tc);
    }

    public void setBall(Point3D position, Point3D velocity) throws IOException {
        TrainerCommand tc = new TrainerCommand.Ball(position, velocity);
        performCommand(tc);
    }

    public void setPlayMode(PlayMode mode) throws IOException {
        TrainerCommand tc = new TrainerCommand.PlayMode(mode);
        performCommand(tc);
    }

    public void invokeReplan(AgentJim agent) throws IOException {
        // Builds a three-line Ruby script: load Java support, import the class, then call boot.
        // The last line has no trailing newline.
        StringBuilder sb = new StringBuilder();
        sb.append("require \"java\"\n");
        sb.append("include_class \"sk.lorbetia.jim.init.ScriptBoot\"\n");
        sb.append("ScriptBoot.boot");
        new JimController().executeRubyScriptOnAgent(agent.getControlAddress(), sb.toString());
    }

    public void invokeRestart(AgentJim agent) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("require \"java\"\n");
        sb.append("include_class \"sk.lorbetia.jim.agent.communication.CommunicationThread\"\n");
        sb.append("CommunicationThread.request_restart");
        new JimController().executeRubyScriptOnAgent(agent.getControlAddress(), sb.toString());
    }

}
