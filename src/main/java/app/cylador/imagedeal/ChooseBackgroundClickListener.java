/*
 * Debounced click handler that opens the image picker inside the activity's container. The picked
 * path goes to ProcessImageCallback, which starts segment processing in a coroutine. Clicks pass
 * the same time-gap or Checkable test as the other click listeners.
 */
package app.cylador.imagedeal;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.ViewExtKt;
import app.ui.ImagePicker;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

/**
 * 更换背景
 */
public final class ChooseBackgroundClickListener implements View.OnClickListener {
    public final View view;
    public final long lastClickTime;
    public final ResultChangeActivity activity;

    public ChooseBackgroundClickListener(View view, long lastClickTime,
                                         ResultChangeActivity activity) {
        this.view = view;
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - ViewExtKt.getLastClickTime(view) > lastClickTime
                || view instanceof Checkable) {
            // The time is stored before the picker opens, so a second tap within the gap is
            // dropped.
            ViewExtKt.setLastClickTime(view, currentTimeMillis);

            // The bound view must be a ConstraintLayout; any other type throws ClassCastException
            // before the picker opens.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;

            // Only the second argument, 1 here, and the callback differ from the call in
            // ChooseImageClickListener.
            ImagePicker.showImagePicker(activity, 1, activity.getBinding().container.getId(), false,
                    new ProcessImageCallback(activity), 4,null);
        }
    }
}
