package testsupport;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * On a device the system installs a default uncaught-exception handler before the app starts, and
 * Bugly (CylaDorApp) hands crashes on to it. The test JVM has none, so Bugly would end the whole
 * test run with System.exit; and as Bugly also ends the process when a thread of the same name
 * crashes twice, a crash of a background thread that one test left running would end the run.
 * This listener gives each test, before its app starts, the default handler the device has, which
 * prints such a crash.
 */
public final class ProcessHandler extends RunListener {
    private static final Thread.UncaughtExceptionHandler PRINT = (thread, error) -> {
        System.err.println("uncaught in " + thread.getName());
        error.printStackTrace();
    };

    @Override
    public void testStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
    }
}
