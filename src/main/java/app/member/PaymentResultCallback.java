/*
 * Reports the payment outcome with a success or failure toast, dismisses the progress dialog and
 * the member dialog, then runs dismissCallback if one is set.
 */
package app.member;

import android.content.Context;

import app.ext.ContextExtKt;

import ui.ProgressDialogFragment;

public final class PaymentResultCallback extends sg.j_2 implements rg.l_2 {
    public final MemberOpenDialog this$0;

    public PaymentResultCallback(MemberOpenDialog memberOpenDialog) {
        super(1);
        this.this$0 = memberOpenDialog;
    }

    @Override
    public Object d(Object obj) {
        // Unboxing needs a non-null Boolean; a null value throws NullPointerException.
        boolean it = (Boolean) obj;
        Context requireContext = this.this$0.requireContext();
        wa.e_2.f(requireContext, "requireContext()");
        ContextExtKt.showToast(requireContext, it ? "会员开通成功" : "会员开通失败");
        ProgressDialogFragment.ProgressDialogManager.dismiss();
        this.this$0.dismissDialog();
        // Runs last, after the dialog is already dismissed; nothing happens when no callback is
        // set.
        rg.a_2<hg.k_2> confirmCallback = this.this$0.dismissCallback;
        if (confirmCallback != null) {
            confirmCallback.a();
        }
        return hg.k_2.a;
    }
}
