/*
 * Selects a price tier on a debounced click in MemberActivity. It copies the id of memberDetails
 * entry 2 into priceType, which PayClickListener sends with the order. It then restyles the three
 * price cards so only the month style is on.
 */
package app.action;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.ViewExtKt;

import com.pelvivel.app.cylador.ui.member.MemberActivity;

public final class VipSelectClickListener implements View.OnClickListener {

    public final long debounceMillis;
    public final MemberActivity activity;
    public final View view;

    public VipSelectClickListener(View view, long intervalMillis, MemberActivity activity) {
        this.view = view;
        this.debounceMillis = intervalMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        long timeNow = System.currentTimeMillis();
        // Checkable views always react; other views ignore clicks inside the debounce interval.
        if ((timeNow - ViewExtKt.getLastClickTime(view)) > debounceMillis || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, timeNow);
            ConstraintLayout view2 = (ConstraintLayout) view;
            // Index 2 must exist in memberDetails. Its id replaces any tier chosen earlier.
            activity.priceType = activity.memberDetails.get(2).getId();
            // Year and life styles are switched off before month is switched on, so only the month
            // card is left marked.
            MemberActivity.applyYearPriceStyle(activity, false);
            MemberActivity.applyLifePriceStyle(activity, false);
            MemberActivity.applyMonthPriceStyle(activity, true);
        }
    }
}
