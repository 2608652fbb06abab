package testsupport;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * On a device the system installs a default uncaught-exception handler before the app starts, and
 * Bugly (CylaDorApp) hands crashes on to it. The test JVM has none, so Bugly would end the whole
 * test run with System.exit; this listener gives the run the default handler the device has,
 * printing the crash of a background thread a test left running.
 */
public final class ProcessHandler extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("uncaught in " + thread.getName());
            error.printStackTrace();
        });
    }
}
