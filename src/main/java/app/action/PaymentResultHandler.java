/*
 * Success step for the payment result. It shows a success or failure toast depending on the
 * boolean, dismisses the progress dialog and refreshes the user info. The last two steps run
 * whatever the result.
 */
package app.action;

import app.ext.ContextExtKt;
import ui.ProgressDialogFragment;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultHandler extends Lambda implements Function1 {
    final /*synthetic*/ MemberActivity activity;

    public PaymentResultHandler(MemberActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument would throw here on unboxing. BooleanDispatch substitutes false for null
        // before calling its callback.
        boolean booleanValue = ((Boolean) p1).booleanValue();
        ContextExtKt.showToast(activity, booleanValue ? "会员开通成功" : "会员开通失败");
        ProgressDialogFragment.ProgressDialogManager.dismiss();
        activity.refreshUserInfo();
        return Unit.INSTANCE;
    }
}
