package sk.lorbetia.testframework.communication;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

/**
 * Both methods return without doing anything; the declared IOException is never thrown.
 */
public class JimController {

    public void sendFile(InetSocketAddress address, String path, InputStream inStream) throws IOException {
    }

    public void executeRubyScriptOnAgent(InetSocketAddress address, String script) throws IOException {
    }
}
