package listener;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;

import app.ext.ViewExtKt;

/** The resource manager's back button: leaves the screen; taps within the interval of the last one are ignored. */
public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final Activity activity;

    public DebouncedClickListener(View view, long interval, Activity activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - ViewExtKt.getLastClickTime(view) > interval || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, now);
            activity.finish();
        }
    }
}
