package sk.lorbetia.testframework.trainer.testsuite;

import java.net.InetSocketAddress;

import sk.lorbetia.jim.agent.models.FixedObject;
import sk.lorbetia.jim.math.Vector3D;
import sk.lorbetia.testframework.trainer.RobocupServerAddress;
import sk.lorbetia.testframework.trainer.Team;

/**
 * The agent under test, which runs on the server's host and takes control connections on the
 * port of its Data.
 */
public class AgentJim {

    public static class Data {

        private final int uniformNumber;
        private final Team team;
        private final int port;

        public Data(int uniformNumber, Team team, int port) {
            this.uniformNumber = uniformNumber;
            this.team = team;
            this.port = port;
        }

        public int getUniformNumber() {
            return uniformNumber;
        }

        public Team getTeam() {
            return team;
        }
    }

    private final Data data;
    private final InetSocketAddress controlAddress;

    public AgentJim(RobocupServerAddress address, Data data) {
        this.data = data;
        this.controlAddress = new InetSocketAddress(address.getServerSocketAddress().getAddress(), data.port);
    }

    public Data getAgentData() {
        return data;
    }

    public InetSocketAddress getControlAddress() {
        return controlAddress;
    }

    /**
     * The point the agent plays towards: the middle of the opponents' goal.
     */
    public Vector3D getTarget() {
        return FixedObject.theirPostMiddle();
    }
}
