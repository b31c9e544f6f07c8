// Stand-in shop server (replaces the real shop server, which cannot be had here): started for the tests.
package stubserver;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * Stand-in shop server: surefire starts it through this listener before the first test, on the port
 * that the JVM's proxy settings name (system property http.proxyPort, default 18089).
 */
public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        ShopServer.start(Integer.getInteger("http.proxyPort", ShopServer.DEFAULT_PORT));
    }

    @Override
    public void testRunFinished(Result result) {
        ShopServer.stop();
    }
}
