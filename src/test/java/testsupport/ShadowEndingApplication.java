package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.arthenica.ffmpegkit.FFmpegKit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric ends each test by terminating its application, and leaves the screens the test
 * opened as they were: their scopes, polls and event subscriptions would go on in the next test.
 * Here the end of the application ends them as the system does when a process ends: each screen
 * still open is paused, stopped and destroyed, and ffmpeg runs are stopped
 * (robolectric.properties installs this shadow for every test).
 */
@Implements(Application.class)
public class ShadowEndingApplication extends ShadowApplication {
    /** The stages of a screen created and not yet destroyed. */
    private static final Stage[] OPEN = {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED};

    @Implementation
    protected void onTerminate() {
        endScreens();
        FFmpegKit.cancel();
    }

    private static void endScreens() {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        List<Activity> screens = new ArrayList<>();
        List<Stage> stages = new ArrayList<>();
        for (Stage stage : OPEN) {
            for (Activity activity : monitor.getActivitiesInStage(stage)) {
                screens.add(activity);
                stages.add(stage);
            }
        }
        for (int i = 0; i < screens.size(); i++) {
            Activity activity = screens.get(i);
            Stage stage = stages.get(i);
            if (stage == Stage.RESUMED) {
                instrumentation.callActivityOnPause(activity);
            }
            if (stage != Stage.STOPPED && stage != Stage.CREATED) {
                stop(activity);
            }
            instrumentation.callActivityOnDestroy(activity);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Activity.performStop, as Robolectric's ActivityController.stop calls it. */
    private static void stop(Activity activity) {
        try {
            Method performStop = Activity.class.getDeclaredMethod("performStop", boolean.class, String.class);
            performStop.setAccessible(true);
            performStop.invoke(activity, true, "stop()");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
