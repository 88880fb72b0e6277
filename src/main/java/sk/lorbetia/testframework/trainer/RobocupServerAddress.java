/*
 * Holds two socket addresses on one host, one for the agent port and one for the monitor port.
 * Both are built once in the constructor. AgentJim reuses the host of the agent address with its
 * own control port.
 */
package sk.lorbetia.testframework.trainer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * The simulation server's host with its agent port and its monitor port.
 */
public class RobocupServerAddress {

    private final InetSocketAddress serverSocketAddress;
    private final InetSocketAddress serverMonitorAddress;

    /**
     * A port outside 0 to 65535 makes InetSocketAddress throw IllegalArgumentException.
     */
    public RobocupServerAddress(InetAddress host, int serverPort, int monitorPort) {
        serverSocketAddress = new InetSocketAddress(host, serverPort);
        serverMonitorAddress = new InetSocketAddress(host, monitorPort);
    }

    public InetSocketAddress getServerSocketAddress() {
        return serverSocketAddress;
    }

    public InetSocketAddress getServerMonitorAddress() {
        return serverMonitorAddress;
    }
}
