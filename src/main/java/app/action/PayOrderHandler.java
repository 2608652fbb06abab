/*
 * Success step for a created pay order. It records the order id on the MemberActivity and then
 * starts payment. When selectedPlan is 0, payWithWechat runs on the calling thread; otherwise a
 * new thread runs PayRunnable.
 */
package app.action;

import app.ext.AppExtKt;
import com.pelvivel.app.cylador.data.bean.PayOrderBean;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PayOrderHandler extends Lambda implements Function1 {
    final /*synthetic*/ MemberActivity activity;

    public PayOrderHandler(MemberActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        PayOrderBean payOrderBean = (PayOrderBean) p1;
        // Throws if the bean is null, before orderId is touched.
        Intrinsics.checkNotNullParameter(payOrderBean, "it");

        // Set before either payment path starts.
        activity.orderId = payOrderBean.getPayOrderId();
        // 唤起支付
        if (activity.selectedPlan == 0) {
            AppExtKt.payWithWechat(activity, payOrderBean);
        } else {
            // PayRunnable makes a blocking payment call, so it runs off the calling thread on a
            // new thread each time.
            new Thread(new PayRunnable(activity, payOrderBean)).start();
        }
        return Unit.INSTANCE;
    }
}
