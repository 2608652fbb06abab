/*
 * Debounced click handler that opens the add-others panel through showBackgroundPanel. It passes
 * the finish button as the only entry of the view array. A click is handled only when enough time
 * has passed since the view's recorded click, or when the view is Checkable.
 */
package app.cylador.imagedeal;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import app.ext.ViewExtKt;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

/**
 * 显示添加其他元素面板
 */
public final class AddOthersClickListener implements View.OnClickListener {
    public final View view;
    /**
     * Minimum gap in milliseconds between handled clicks, not a timestamp; the view's own last
     * click time is read and stored through ViewExtKt.
     */
    public final long lastClickTime;
    public final ResultChangeActivity activity;

    public AddOthersClickListener(View view, long lastClickTime, ResultChangeActivity activity) {
        this.view = view;
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a gap of 500, a recorded click at 1000 and a tap at 1300, 300 is not above 500, so
        // the tap is dropped; a tap at 1600 passes. Checkable views skip the gap test, so every
        // toggle is handled.
        if (currentTimeMillis - ViewExtKt.getLastClickTime(view) > lastClickTime
                || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, currentTimeMillis);

            TextView textView = (TextView) view;
            activity.showBackgroundPanel(activity.getBinding().clAddOthers,
                    new View[]{activity.getBinding().tvChooseFinish});
        }
    }
}
