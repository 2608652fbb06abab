/*
 * Debounced click handler that opens the image picker in the activity's container. It forwards the
 * picked path to DetectImageCallback, which starts SegDetectActivity with it.
 */
package app.cylador.imagedeal;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.ViewExtKt;
import app.ui.ImagePicker;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

/**
 * 点击选择新的图片
 */
public final class ChooseImageClickListener implements View.OnClickListener {
    public final View view;
    public final long lastClickTime;
    public final ResultChangeActivity activity;

    public ChooseImageClickListener(View view, long lastClickTime, ResultChangeActivity activity) {
        this.view = view;
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - ViewExtKt.getLastClickTime(view) > lastClickTime
                || view instanceof Checkable) {
            // Recording the time here turns a repeat tap inside the gap into a no-op.
            ViewExtKt.setLastClickTime(view, currentTimeMillis);

            // The bound view must be a ConstraintLayout, or the cast throws before the picker is
            // shown.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            // This call passes 0 as the second argument where ChooseBackgroundClickListener passes
            // 1; the other arguments match.
            ImagePicker.showImagePicker(activity, 0, activity.getBinding().container.getId(), false,
                    new DetectImageCallback(activity), 4,null);

        }
    }
}
