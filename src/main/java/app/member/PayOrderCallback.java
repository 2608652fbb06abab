package app.member;

import android.content.Context;

import app.ext.AppExtKt;

import com.pelvivel.app.cylador.data.bean.PayOrderBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayOrderCallback extends Lambda implements Function1 {
    public final MemberOpenDialog this$0;

    public PayOrderCallback(MemberOpenDialog memberOpenDialog) {
        super(1);
        this.this$0 = memberOpenDialog;
    }

    @Override
    public Object invoke(Object p1) {
        PayOrderBean it = (PayOrderBean) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // orderId is stored before payment starts, so it is already set when the result comes
        // back.
        this.this$0.orderId = it.getPayOrderId();
        MemberOpenDialog memberOpenDialog = this.this$0;
        // payType 0 pays through WeChat on this thread. Any other value starts Alipay on a new
        // thread.
        if (memberOpenDialog.payType == 0) {
            Context requireContext = memberOpenDialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            AppExtKt.payWithWechat(requireContext, it);
        } else {
            new Thread(new AlipayPayRunnable(memberOpenDialog, it)).start();
        }
        return Unit.INSTANCE;
    }
}
