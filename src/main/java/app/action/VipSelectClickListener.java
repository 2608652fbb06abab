package app.action;

import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ext.ViewExtKt;

import com.pelvivel.app.cylador.ui.member.MemberActivity;

/**
 * Reacts to a click on the month card by choosing vipList entry 0 (the month plan, as the card
 * shows it) as the price type and highlighting only the month price style.
 */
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
            // The id of the first entry, the plan the month card shows, becomes the price type.
            activity.priceType = activity.vipList.get(0).getId();
            MemberActivity.applyYearPriceStyle(activity, false);
            MemberActivity.applyLifePriceStyle(activity, false);
            MemberActivity.applyMonthPriceStyle(activity, true);
        }
    }
}
