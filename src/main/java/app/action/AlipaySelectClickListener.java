/*
 * Handles a debounced click on the alipay option of MemberActivity. It sets selectedPlan to 1, the
 * value PayClickListener later reads to choose which payment app to check, and swaps the marks so
 * only alipaySelectView is visible.
 */
package app.action;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ext.ViewExtKt;

import com.pelvivel.app.cylador.ui.member.MemberActivity;

public final class AlipaySelectClickListener implements View.OnClickListener {

    public final long debounceMillis;
    public final MemberActivity activity;
    public final View view;

    public AlipaySelectClickListener(View view, long intervalMillis, MemberActivity activity) {
        this.view = view;
        this.debounceMillis = intervalMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        long timeNow = System.currentTimeMillis();
        // Checkable views always react; other views ignore clicks inside the debounce interval.
        if ((timeNow - ViewExtKt.getLastClickTime(view)) > debounceMillis || view instanceof Checkable) {
            // The time is saved before the work runs, so a repeat click within debounceMillis of
            // this one is dropped. For example, with 500 ms, clicks at 1000 and 1400 run only
            // once, because 400 is not greater than 500.
            ViewExtKt.setLastClickTime(view, timeNow);
            RelativeLayout view2 = (RelativeLayout) view;
            activity.selectedPlan = 1;
            ImageView imageView = activity.getBinding().wechatSelectView;
            ViewExtKt.setVisible(imageView, false);
            imageView = activity.getBinding().alipaySelectView;
            ViewExtKt.setVisible(imageView, true);
        }
    }
}
