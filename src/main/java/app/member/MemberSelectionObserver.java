package app.member;

import app.viewmodel.CallbackHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * This coroutine block wires up the pay-order request. Success starts payment through
 * PayOrderCallback, and an error only hides the progress dialog.
 */
@DebugMetadata(c = "com.pelvivel.app.cylador.ui.MemberOpenDialog$initData$$inlined$observes$3", f = "MemberOpenDialog.kt", l = {}, m = "invokeSuspend")
public final class MemberSelectionObserver extends SuspendLambda implements Function2 {
    public final CallbackHolder source;
    public final MemberOpenDialog dialog;

    public MemberSelectionObserver(CallbackHolder source, Continuation continuation, MemberOpenDialog memberOpenDialog) {
        super(2, continuation);
        this.source = source;
        this.dialog = memberOpenDialog;
    }

    // Runs the block at once instead of resuming a new instance
    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        CallbackHolder source;
        MemberOpenDialog memberOpenDialog;
        new MemberSelectionObserver(source = this.source, continuation, memberOpenDialog = this.dialog);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        source.onSuccess(new PayOrderCallback(memberOpenDialog));
        source.onError(ResetMemberStateAction.INSTANCE);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MemberSelectionObserver(this.source, completion, this.dialog);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CallbackHolder source = this.source;
        source.onSuccess(new PayOrderCallback(this.dialog));
        source.onError(ResetMemberStateAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
