package androidx.activity;

import android.content.Intent;

import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.splash.SplashActivity;

/**
 * The splash's delayed step once consent is stored: opens the main screen and closes the splash.
 */
public final class d_2 implements Runnable {
    public final SplashActivity activity;

    public d_2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
