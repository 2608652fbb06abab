/*
 * Debounced click handler that only calls finish on ResultChangeActivity, after the usual time-gap
 * or Checkable test.
 */
package app.cylador.imagedeal;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import app.ext.ViewExtKt;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

/**
 * 完成
 */
public final class FinishClickListener implements View.OnClickListener {
    public final View view;
    public final long lastClickTime;
    public final ResultChangeActivity activity;

    public FinishClickListener(View view, long lastClickTime, ResultChangeActivity activity) {
        this.view = view;
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - ViewExtKt.getLastClickTime(view) > lastClickTime
                || view instanceof Checkable) {
            // Storing the time first means a double tap within the gap reaches finish only once.
            ViewExtKt.setLastClickTime(view, currentTimeMillis);

            // The bound view must be an ImageView; another type throws before finish is called.
            ImageView imageView = (ImageView) view;
            activity.finish();
        }
    }
}
