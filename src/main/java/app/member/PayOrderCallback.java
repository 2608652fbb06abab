/*
 * Handles a created payment order: records its id on the dialog, then starts payment by the method
 * in the dialog's payType.
 */
package app.member;

import android.content.Context;

import app.ext.AppExtKt;

import com.pelvivel.app.cylador.data.bean.PayOrderBean;

public final class PayOrderCallback extends sg.j_2 implements rg.l_2 {
    public final MemberOpenDialog this$0;

    public PayOrderCallback(MemberOpenDialog memberOpenDialog) {
        super(1);
        this.this$0 = memberOpenDialog;
    }

    @Override
    public Object d(Object p1) {
        PayOrderBean it = (PayOrderBean) p1;
        wa.e_2.g(it, "it");
        // orderId is stored before payment starts, so it is set even if the launch fails.
        this.this$0.orderId = it.getPayOrderId();
        MemberOpenDialog memberOpenDialog = this.this$0;
        // payType 0, set by TabSwitchListener, goes to payWithWechat; any other value runs
        // AlipayPayRunnable on a new thread, because payV2 blocks.
        if (memberOpenDialog.payType == 0) {
            Context requireContext = memberOpenDialog.requireContext();
            wa.e_2.f(requireContext, "requireContext()");
            AppExtKt.payWithWechat(requireContext, it);
        } else {
            new Thread(new AlipayPayRunnable(memberOpenDialog, it)).start();
        }
        return hg.k_2.a;
    }
}
