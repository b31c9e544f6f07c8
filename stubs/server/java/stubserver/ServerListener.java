// Stand-in shop server (replaces the real shop server, which cannot be had here): started for the tests.
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Stand-in shop server: surefire starts it through this listener before the first test, on the port
 * that the JVM's proxy settings name (system property http.proxyPort, default 18089). Surefire runs
 * test classes in parallel JVMs; each adds its fork number (system property stub.fork) to the port
 * and points its own proxy setting there, so that every JVM has a server of its own.
 */
public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        int port = Integer.getInteger("http.proxyPort", ShopServer.DEFAULT_PORT) + Integer.getInteger("stub.fork", 0);
        System.setProperty("http.proxyPort", String.valueOf(port));
        ShopServer.start(port);
    }

    @Override
    public void testRunFinished(Result result) {
        ShopServer.stop();
    }
}
