package result;

import android.content.Intent;
import android.view.View;
import android.widget.Checkable;

import app.ext.ViewExtKt;

import com.pelvivel.app.cylador.ui.main.MainActivity;
import com.pelvivel.app.cylador.ui.video.result.VideoResultActivity;

/**
 * The result screen's back-home button: taps within the interval are dropped unless the view is
 * Checkable; an accepted tap opens the main screen and closes the result screen.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final VideoResultActivity activity;

    public DebouncedClickListener(View view, long interval, VideoResultActivity activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        long now = System.currentTimeMillis();
        if (now - ViewExtKt.getLastClickTime(this.view) > this.interval || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, now);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
