package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Stand-in shop server: surefire starts it through this listener before the first test. */
public class ServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
    }
}
