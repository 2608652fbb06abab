/*
 * Runs the payment for one order on a worker thread and posts the result back to the activity. The
 * result map becomes a Message, tagged with the activity's payMessageId, that is sent to the
 * activity's payHandler.
 */
package app.action;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.pelvivel.app.cylador.data.bean.PayOrderBean;
import com.pelvivel.app.cylador.ui.member.MemberActivity;

import java.util.Map;

public final class PayRunnable implements Runnable {
    final /*synthetic */ MemberActivity activity;
    final /*synthetic*/ PayOrderBean payOrder;

    public PayRunnable(MemberActivity memberActivity, PayOrderBean payOrderBean) {
        this.activity = memberActivity;
        this.payOrder = payOrderBean;
    }

    @Override
    public final void run() {
        // payV2 returns its result map synchronously, so this line blocks until the payment flow
        // ends.
        Map<String, String> pay = new PayTask(this.activity).payV2(this.payOrder.getSign(), true);
        Message message = new Message();
        message.what = activity.payMessageId;
        message.obj = pay;
        // The Handler delivers the message on its own looper thread, not on this worker thread.
        activity.payHandler.sendMessage(message);
    }
}
