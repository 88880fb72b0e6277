/*
 * Manual entry point that builds a local server address and an agent description, then asks that
 * agent to restart over its control port.
 */
package sk.lorbetia.testframework.trainer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import sk.lorbetia.testframework.trainer.testsuite.AgentJim;

public class TrainerTest {

    public static void main(String [] args) throws UnknownHostException, IOException {
        RobocupServerAddress address = new RobocupServerAddress(InetAddress.getLocalHost(), 3100, 3200);
        AgentJim agentJim = new AgentJim(address, new AgentJim.Data(10, Team.Left, 3070));
        // Constructing the Trainer already opens the server socket, so this throws if the server
        // is down, even though invokeRestart uses only the agent's control address.
        Trainer trainer = new Trainer(address);

        trainer.invokeRestart(agentJim);
    }
}
