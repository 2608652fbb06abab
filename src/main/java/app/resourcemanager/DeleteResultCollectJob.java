/*
 * Fills the callback holder shared by the fragment's delete-result observers. A delete shows a
 * progress dialog while it runs, closes the dialog when it ends, and refreshes the screen on
 * success. The fragment launches this job once in onFirstLoad on its own main scope. create and
 * invoke only build a copy around the same holder and fragment, and invoke runs the body at once
 * with Unit.
 */
package app.resourcemanager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.viewmodel.CallbackHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerFragment$initData$$inlined$observes$3", f = "ResourceManagerFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteResultCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CallbackHolder callbackHolder;
    public final ResourceManagerFragment fragment;

    public DeleteResultCollectJob(CallbackHolder callbackHolder, Continuation continuation, ResourceManagerFragment fragment) {
        super(2, continuation);
        this.callbackHolder = callbackHolder;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteResultCollectJob(this.callbackHolder, continuation, fragment);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is thrown here, before the holder is touched.
        ResultKt.throwOnFailure(result);
        final CallbackHolder receiver = this.callbackHolder;
        // The loading block is assigned directly, while the other two go through onFinally and
        // onSuccess. ShowChildDialogAction and ResetDialogAction open and close the same progress
        // dialog.
        receiver.loadingBlock = new ShowChildDialogAction(fragment);
        receiver.onFinally(ResetDialogAction.INSTANCE);
        receiver.onSuccess(new DeleteSuccessAction(fragment));
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        DeleteResultCollectJob job = new DeleteResultCollectJob(this.callbackHolder, (Continuation) continuation, fragment);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }
}
