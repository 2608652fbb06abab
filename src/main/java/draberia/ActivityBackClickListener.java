/*
 * Calls onBackPressed on the activity when the stored view is tapped. The last accepted tap time
 * is read and written through ViewExtKt for that view, and the clicked argument is ignored.
 */
package draberia;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity;

import app.ext.ViewExtKt;

/**
 * Debounced back button for DrabeRiaActivity. Taps inside the interval are dropped unless the
 * view is Checkable.
 */
public final class ActivityBackClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final DrabeRiaActivity activity;

    public ActivityBackClickListener(View view, long j, DrabeRiaActivity drabeRiaActivity) {
        this.view = view;
        this.interval = j;
        this.activity = drabeRiaActivity;
    }

    @Override
    public final void onClick(View view) {
        long now = System.currentTimeMillis();
        // Example: with interval 300, a tap 250 ms after the last accepted tap is ignored and one
        // 301 ms after it is handled; only accepted taps update the stored time.
        if (now - ViewExtKt.getLastClickTime(this.view) > this.interval || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, now);
            // The cast means the stored view must be an ImageView, or the first accepted tap
            // throws.
            ImageView it = (ImageView) this.view;
            this.activity.onBackPressed();
        }
    }
}
