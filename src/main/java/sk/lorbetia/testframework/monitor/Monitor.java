package sk.lorbetia.testframework.monitor;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import sk.lorbetia.testframework.parsing.MessageParser;
import sk.lorbetia.testframework.parsing.MonitorMessageParser;
import sk.lorbetia.testframework.worldrepresentation.SimulationState;

/**
 * Reads the simulation server's monitor stream into a SimulationState.
 */
public class Monitor {

    private final String host;
    private final int port;
    private final MessageParser parser = new MonitorMessageParser();
    private final SimulationState simulationState = new SimulationState();

    public Monitor(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public SimulationState getSimulationState() {
        return simulationState;
    }

    /**
     * Connects and reads framed messages (a 4-byte big-endian length, then the text) until the
     * stream ends, which leaves through an EOFException.
     */
    public void start() throws IOException {
        try (Socket socket = new Socket(host, port)) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (true) {
                byte[] payload = new byte[in.readInt()];
                in.readFully(payload);
                simulationState.update(parser.parse(new String(payload, StandardCharsets.US_ASCII)));
            }
        }
    }
}
