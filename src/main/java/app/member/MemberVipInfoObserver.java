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
 * This coroutine block registers MemberListLoadedCallback as the success handler on source for
 * this dialog.
 */
@DebugMetadata(c = "com.pelvivel.app.cylador.ui.MemberOpenDialog$initData$$inlined$observes$1", f = "MemberOpenDialog.kt", l = {}, m = "invokeSuspend")
public final class MemberVipInfoObserver extends SuspendLambda implements Function2 {
    public final CallbackHolder source;
    public final MemberOpenDialog dialog;

    public MemberVipInfoObserver(CallbackHolder source, Continuation continuation, MemberOpenDialog memberOpenDialog) {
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
        new MemberVipInfoObserver(source = this.source, continuation, memberOpenDialog = this.dialog);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        source.onSuccess(new MemberListLoadedCallback(memberOpenDialog));
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MemberVipInfoObserver(this.source, completion, this.dialog);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        this.source.onSuccess(new MemberListLoadedCallback(this.dialog));
        return Unit.INSTANCE;
    }
}
