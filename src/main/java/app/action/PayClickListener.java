/*
 * Starts a membership order from a debounced click in MemberActivity. With no user token it opens
 * DialogHelper instead. Otherwise it checks that the app for the chosen payment option is
 * installed, shows a progress dialog and launches BuyVipContinuation on the view model. The
 * continuation gets the activity's priceType and selectedPlan, which the select listeners in this
 * package set beforehand.
 */
package app.action;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.ext.AppExtKt;
import app.ext.ContextExtKt;
import app.ext.ViewExtKt;
import app.selector.DialogHelper;

import com.pelvivel.app.cylador.CylaDorApp;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

import ui.ProgressDialogFragment;

import app.common.AppSettings;

public final class PayClickListener implements View.OnClickListener {

    public final long debounceMillis;
    public final MemberActivity activity;
    public final View view;


    public PayClickListener(View view, long intervalMillis, MemberActivity activity) {
        this.view = view;
        this.debounceMillis = intervalMillis;
        this.activity = activity;
    }

    @Override
    public final void onClick(View notNullParameter) {
        long timeNow = System.currentTimeMillis();
        // Checkable views always react; other views ignore clicks inside the debounce interval.
        if ((timeNow - ViewExtKt.getLastClickTime(view)) > debounceMillis || view instanceof Checkable) {
            ViewExtKt.setLastClickTime(view, timeNow);
            TextView view2 = (TextView) view;
            // An empty stored user token sends the click to DialogHelper, and no order is started.
            boolean isEmpty = AppSettings.getUserToken().length() == 0;
            if (isEmpty) {
                DialogHelper dialogHelper =  new DialogHelper();
                // The current time in millis is used as the fragment tag, so shows in different
                // milliseconds get different tags.
                dialogHelper.show(activity.getSupportFragmentManager(),String.valueOf(System.currentTimeMillis()));
            } else {

                // Plan 0 needs the app that getWxApi reports, and plan 1 needs the one
                // isAlipayInstalled checks. A missing app shows a toast and returns before any
                // dialog or order. Any other plan value skips both checks.
                if (activity.selectedPlan == 0 && !CylaDorApp.getWxApi().isWXAppInstalled()) {
                    ContextExtKt.showToast(activity, "您暂未安装微信");
                    return;
                }
                if (activity.selectedPlan == 1 && !AppExtKt.isAlipayInstalled(activity)) {
                    ContextExtKt.showToast(activity, "您暂未安装支付宝");
                    return;
                }
                FragmentManager fm = activity.getSupportFragmentManager();
                ProgressDialogFragment.ProgressDialogManager.show(fm);
                MemberViewModel viewModel = activity.getViewModel();
                viewModel.launch(viewModel.getPayOrderState(), new BuyVipContinuation(viewModel, activity.priceType, activity.selectedPlan, null));
            }
        }
    }
}
