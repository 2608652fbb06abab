/*
 * Dismisses the owning VideoCancelDialog when its cancel text is tapped. The debounce uses the
 * last click time kept for the stored view, and the clicked argument is not consulted.
 */
package draberia;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import app.ext.ViewExtKt;

public final class CancelClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final VideoCancelDialog dialog;

    public CancelClickListener(View view, long interval, VideoCancelDialog dialog) {
        this.view = view;
        this.interval = interval;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View clicked) {
        long now = System.currentTimeMillis();
        // Ignore repeated clicks within the interval, except on checkable views
        if (now - ViewExtKt.getLastClickTime(this.view) > this.interval || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, now);
            // The stored view must be a TextView, or this cast throws once a tap is accepted.
            TextView it = (TextView) this.view;
            this.dialog.dismissDialog();
        }
    }
}
