/*
 * Selects the plan at index 0 of the activity's vipList when its card is clicked. The click is
 * debounced the same way as the other listeners here: it counts only if more than $time
 * milliseconds have passed since the last counted click, or if the view is Checkable.
 */
package app.action;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.ViewExtKt;
import com.pelvivel.app.cylador.data.bean.MemberDetailBean;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

public final class SelectFirstVipListener implements View.OnClickListener {

    final /* synthetic */ View $this_clickWithTrigger;
    final /* synthetic */ long $time;
    final /* synthetic */ MemberActivity activity;

    public SelectFirstVipListener(View view, long time, MemberActivity activity) {
        this.$this_clickWithTrigger = view;
        this.$time = time;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // With $time 500 and a last click at 2000, a click at 2400 does nothing and one at 2501
        // selects. A Checkable view skips the time check.
        if (currentTimeMillis - ViewExtKt.getLastClickTime($this_clickWithTrigger) > $time || ($this_clickWithTrigger instanceof Checkable)) {
            ViewExtKt.setLastClickTime($this_clickWithTrigger, currentTimeMillis);
            // The view must be a ConstraintLayout, or this cast throws before priceType changes.
            ConstraintLayout it = (ConstraintLayout) $this_clickWithTrigger;


            // 设置当前选中的类型.
            activity.priceType = ((MemberDetailBean) activity.vipList.get(0)).getId();

            // Exactly one of the three styles is switched on, so the highlight always follows the
            // plan just chosen. vipList must already hold at least one entry.
            MemberActivity.applyYearPriceStyle(activity, true);
            MemberActivity.applyLifePriceStyle(activity, false);
            MemberActivity.applyMonthPriceStyle(activity, false);
        }
    }
}
