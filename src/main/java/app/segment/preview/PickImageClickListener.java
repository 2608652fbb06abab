/*
 * Debounced click handler that asks the activity for showConfirmDialog, passing ShowCameraRef
 * (launchModeZero) and ShowPictureRef (launchModeOne) as the two choices. The debounce timestamp
 * is kept per view through ViewExtKt.
 */
package app.segment.preview;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

import app.ext.ViewExtKt;

public final class PickImageClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final SegPreviewActivity activity;

    public PickImageClickListener(View view, long interval, SegPreviewActivity activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore repeated clicks within the interval unless the view is checkable
        if (currentTimeMillis - ViewExtKt.getLastClickTime(this.view) > this.interval || this.view instanceof Checkable) {
            // Example: interval 500 and last click at 1000. A click at 1400 is dropped because 400
            // is not over 500; one at 1600 is handled and becomes the new last time.
            ViewExtKt.setLastClickTime(this.view, currentTimeMillis);
            ImageView imageView = (ImageView) this.view;
            this.activity.showConfirmDialog(new ShowCameraRef(this.activity), new ShowPictureRef(this.activity));
        }
    }
}
