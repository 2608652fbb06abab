/*
 * Selects the plan at index 1 of the activity's vipList when its card is clicked. A click counts
 * only if more than $time milliseconds have passed since the last counted click on the view, or if
 * the view is Checkable.
 */
package app.action;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.ViewExtKt;
import com.pelvivel.app.cylador.data.bean.MemberDetailBean;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

public final class SelectSecondVipListener implements View.OnClickListener {

    final /* synthetic */ MemberActivity activity;
    final /* synthetic */ View $this_clickWithTrigger;
    final /* synthetic */ long $time;

    public SelectSecondVipListener(View view, long time, MemberActivity activity) {
        this.$this_clickWithTrigger = view;
        this.$time = time;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // With $time 500 and a last click at 2000, a click at 2400 does nothing and one at 2501
        // selects.
        if (currentTimeMillis - ViewExtKt.getLastClickTime($this_clickWithTrigger) > $time || ($this_clickWithTrigger instanceof Checkable)) {
            ViewExtKt.setLastClickTime($this_clickWithTrigger, currentTimeMillis);
            // The view must be a ConstraintLayout, or this cast throws before priceType changes.
            ConstraintLayout it = (ConstraintLayout) $this_clickWithTrigger;

            // vipList must hold at least two entries, or this throws an IndexOutOfBoundsException.
            activity.priceType = ((MemberDetailBean) activity.vipList.get(1)).getId();
            // Only the life style is switched on; the other two are turned off.
            MemberActivity.applyYearPriceStyle(activity, false);
            MemberActivity.applyLifePriceStyle(activity, true);
            MemberActivity.applyMonthPriceStyle(activity, false);

        }
    }
}
