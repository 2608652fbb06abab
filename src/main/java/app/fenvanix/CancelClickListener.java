/*
 * Click handler that ignores repeated taps within intervalMillis and otherwise calls
 * switchToCamera(true) on the activity; each accepted click records its time on the view through
 * ViewExtKt.
 */
package app.fenvanix;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.ViewExtKt;

import com.pelvivel.app.cylador.ui.fenvanix.FenvaNixActivity;

/**
 * Debounced cancel click that returns to the camera, or to the picker after an album photo.
 */
public final class CancelClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastClickTime = ViewExtKt.getLastClickTime(view);
        // A click is accepted only when strictly more than intervalMillis has passed, e.g. with an
        // interval of 500 and a last click at 1000, a click at 1300 (gap 300) is dropped and one
        // at 1600 (gap 600) is accepted; Checkable views are always accepted.
        if (currentTimeMillis - lastClickTime > intervalMillis || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, currentTimeMillis);
        } else {
            return;
        }
        final ConstraintLayout constraintLayout = (ConstraintLayout) view;
        final FenvaNixActivity this$0 = activity;
        this$0.switchToCamera(true);
    }

    public CancelClickListener(View view, long intervalMillis, FenvaNixActivity activity) {
        this.view = view;
        this.intervalMillis = intervalMillis;
        this.activity = activity;
    }

    public final long intervalMillis;
    public final View view;
    public final FenvaNixActivity activity;
}
