/*
 * Debounced toggle for the boolean at AppSettings.waterSwitchPref, properties[4], which
 * SaveClickListener reads when saving. Each handled click flips the stored value. It then restyles
 * the clicked layout, the ivWater icon, and tvWater's color and text to match the new state.
 */
package app.cylador.imagedeal;

import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import app.common.AppSettings;
import app.ext.ViewExtKt;
import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import androidx.core.content.ContextCompat;

/**
 * 抠图去水印
 */
public final class WaterMarkClickListener implements View.OnClickListener {
    public final View view;
    public final long lastClickTime;
    public final ResultChangeActivity activity;

    public WaterMarkClickListener(View view, long lastClickTime, ResultChangeActivity activity) {
        this.view = view;
        this.lastClickTime = lastClickTime;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - ViewExtKt.getLastClickTime(view) > lastClickTime
                || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, currentTimeMillis);

            // The bound view must be a LinearLayout, since its background is changed below.
            LinearLayout linearLayout = (LinearLayout) view;

            // Reads the current value, then writes its negation: true becomes false with the
            // unchecked styling, and false becomes true with the checked styling.
            if ((Boolean) AppSettings.waterSwitchPref.getValue(AppSettings.properties[4])) {
                // The setting is written before any view changes, so the stored value flips even
                // if a later view update throws.
                AppSettings.waterSwitchPref.setValue(AppSettings.properties[4], false);
                linearLayout.setBackgroundResource(R.drawable.shape_common_water_unchecked_bg);
                activity.getBinding().ivWater.setImageResource(R.mipmap.ic_common_water_unchecked);
                activity.getBinding().tvWater.setTextColor(ContextCompat.getColor(activity, R.color.color_26000000));
                activity.getBinding().tvWater.setText(R.string.common_remove_water_finish);
            } else {
                // Both branches update the same four views, so the UI ends up matching the value
                // just stored.
                AppSettings.waterSwitchPref.setValue(AppSettings.properties[4], true);
                linearLayout.setBackgroundResource(R.drawable.shape_common_water_checked_bg);
                activity.getBinding().ivWater.setImageResource(R.mipmap.ic_common_water_checked);
                activity.getBinding().tvWater.setTextColor(ContextCompat.getColor(activity, R.color.color_FFAF07));
                activity.getBinding().tvWater.setText(R.string.common_remove_water);
            }
        }
    }
}
