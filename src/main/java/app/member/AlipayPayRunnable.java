/*
 * Runs the blocking Alipay PayTask.payV2 call for one order off the UI thread, then hands the
 * result map back to the owning MemberOpenDialog as a Message on its payHandler.
 */
package app.member;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.pelvivel.app.cylador.data.bean.PayOrderBean;

import java.util.Map;

public final class AlipayPayRunnable implements Runnable {
    public final MemberOpenDialog this$0;
    public final PayOrderBean $order;

    public AlipayPayRunnable(MemberOpenDialog memberOpenDialog, PayOrderBean payOrderBean) {
        this.this$0 = memberOpenDialog;
        this.$order = payOrderBean;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        // payV2 takes the order's signed string and returns only when the payment flow ends.
        Map<String, String> result = new PayTask(this.this$0.requireActivity()).payV2(this.$order.getSign(), true);
        Message msg = new Message();
        MemberOpenDialog memberOpenDialog = this.this$0;
        // The dialog's handler identifies this message by PAY_RESULT_WHAT; obj carries the raw
        // result map.
        msg.what = memberOpenDialog.PAY_RESULT_WHAT;
        msg.obj = result;
        memberOpenDialog.payHandler.sendMessage(msg);
    }
}
