package sk.lorbetia.testframework.communication;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Talks to the agent's control port: one framed message a connection, "script\n" with Ruby text
 * to run, or "file <path>\n" with the contents of a file to store.
 */
public class JimController {

    public void sendFile(InetSocketAddress address, String path, InputStream inStream) throws IOException {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        payload.write(("file " + path + "\n").getBytes(StandardCharsets.US_ASCII));
        inStream.transferTo(payload);
        send(address, payload.toByteArray());
    }

    public void executeRubyScriptOnAgent(InetSocketAddress address, String script) throws IOException {
        send(address, ("script\n" + script).getBytes(StandardCharsets.UTF_8));
    }

    private void send(InetSocketAddress address, byte[] payload) throws IOException {
        try (Socket socket = new Socket(address.getAddress(), address.getPort())) {
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            out.writeInt(payload.length);
            out.write(payload);
            out.flush();
        }
    }
}
