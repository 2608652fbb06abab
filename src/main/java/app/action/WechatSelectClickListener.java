/*
 * Handles a debounced click on the wechat option of MemberActivity. It sets selectedPlan to 0,
 * which makes PayClickListener check for the app reported by getWxApi. It shows wechatSelectView
 * and hides alipaySelectView, the reverse of AlipaySelectClickListener.
 */
package app.action;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ext.ViewExtKt;

import com.pelvivel.app.cylador.ui.member.MemberActivity;

public final class WechatSelectClickListener implements View.OnClickListener {

    public final long debounceMillis;
    public final MemberActivity activity;
    public final View view;

    public WechatSelectClickListener(View view, long intervalMillis, MemberActivity activity) {
        this.view = view;
        this.debounceMillis = intervalMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        long timeNow = System.currentTimeMillis();
        // Checkable views always react; other views ignore clicks inside the debounce interval.
        if ((timeNow - ViewExtKt.getLastClickTime(view)) > debounceMillis || view instanceof Checkable) {
            // The time is saved first, so a repeat click within debounceMillis is ignored. If the
            // clock is set back, the gap is negative, so that click is ignored too.
            ViewExtKt.setLastClickTime(view, timeNow);
            RelativeLayout view2 = (RelativeLayout) view;
            activity.selectedPlan = 0;
            ImageView imageView = activity.getBinding().wechatSelectView;
            ViewExtKt.setVisible(imageView, true);
            imageView = activity.getBinding().alipaySelectView;
            ViewExtKt.setVisible(imageView, false);
        }
    }
}
