package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.AppSettings;
import stub.server.StubServer;

/** What the app's tests share: the stand-in server, the launcher start, waiting on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The stand-in server, started once; the app's hosts point at it. */
    public static StubServer server() {
        return StubServer.start();
    }

    /** Runs the main looper (and lets background work go on) until cond holds or 20 s pass. */
    public static void idleUntil(BooleanSupplier cond) {
        idleUntil(cond, 20_000);
    }

    /** The same with the wait given in milliseconds of real time. */
    public static void idleUntil(BooleanSupplier cond, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!cond.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper with its clock going on by stepMillis each round (animations, delays,
     * polls) while background work goes on, until cond holds or 40 s pass; fails on time-out.
     */
    public static void waitFor(BooleanSupplier cond, long stepMillis) {
        long end = System.currentTimeMillis() + 40_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        // cond is not read again: reading it may take what it checks (a started activity, a request)
        idle();
    }

    public static void waitFor(BooleanSupplier cond) {
        waitFor(cond, 20);
    }

    /** Launcher, with consent stored, to the main screen; signed in through WeChat when a code is given. */
    public static ActivityController<MainActivity> openMain(String weChatCode) {
        server();
        agreePrivacy();
        SplashActivity splash = launch().get();
        advance(Duration.ofMillis(500));
        ActivityController<MainActivity> main = follow(splash, MainActivity.class);
        if (weChatCode != null) {
            WeChatApp.signIn(weChatCode);
        }
        return main;
    }

    /** Runs what is due on the main looper now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on by the given time, running what falls due. */
    public static void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    public static void agreePrivacy() {
        AppSettings.privacyPref.setValue(AppSettings.properties[1], Boolean.TRUE);
    }

    /** Taps the launcher icon: the splash, as the system starts it. */
    public static ActivityController<SplashActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /**
     * Re-creates the screen as a turn of the phone does, and brings it back in front. It is stopped
     * first, so it takes no result while the frames the re-created window needs run on.
     */
    public static void turn(ActivityController<? extends Activity> screen) {
        screen.pause().stop();
        ShadowChoreographer.setPaused(false);
        advance(Duration.ofMillis(50));
        screen.recreate().restart().resume();
    }

    /** Starts the activity that `from` asked to start, as the system would. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The texts a user sees in a view tree, in layout order, one per line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
