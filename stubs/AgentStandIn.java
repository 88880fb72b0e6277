/*
 * STAND-IN for the agent under test, which can't be had here. It does not play or move: it takes
 * the agent's control connections, one framed message each ("script\n<ruby text>" or
 * "file <path>\n<contents>"), prints each script it is asked to run and stores each file it is
 * handed under its own folder.
 *
 * Start from the project root:
 *   java stubs/AgentStandIn.java [control port, default 3070] [folder, default agent-files]
 */

import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class AgentStandIn {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3070;
        Path folder = Paths.get(args.length > 1 ? args[1] : "agent-files");
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("agent stand-in: control port " + port);
            while (true) {
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    byte[] payload = new byte[in.readInt()];
                    in.readFully(payload);
                    String text = new String(payload, StandardCharsets.UTF_8);
                    int newline = text.indexOf('\n');
                    String head = text.substring(0, newline);
                    if (head.equals("script")) {
                        System.out.println("script:\n" + text.substring(newline + 1));
                    } else if (head.startsWith("file ")) {
                        Path file = folder.resolve(head.substring("file ".length()));
                        Files.createDirectories(file.getParent());
                        Files.write(file, Arrays.copyOfRange(payload, newline + 1, payload.length));
                        System.out.println("stored " + file);
                    }
                } catch (IOException | RuntimeException e) {
                    System.out.println("bad control message: " + e);
                }
            }
        }
    }
}
