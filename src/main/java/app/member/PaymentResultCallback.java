package app.member;

import android.content.Context;

import app.ext.ContextExtKt;

import ui.ProgressDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultCallback extends Lambda implements Function1 {
    public final MemberOpenDialog this$0;

    public PaymentResultCallback(MemberOpenDialog memberOpenDialog) {
        super(1);
        this.this$0 = memberOpenDialog;
    }

    @Override
    public Object invoke(Object obj) {
        boolean it = (Boolean) obj;
        Context requireContext = this.this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The toast text depends only on the boolean result. requireContext throws if the fragment
        // is no longer attached.
        ContextExtKt.showToast(requireContext, it ? "会员开通成功" : "会员开通失败");
        ProgressDialogFragment.ProgressDialogManager.dismiss();
        this.this$0.dismissDialog();
        // dismissCallback runs only after the dialog is dismissed, and only when it is set.
        Function0<Unit> confirmCallback = this.this$0.dismissCallback;
        if (confirmCallback != null) {
            confirmCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
