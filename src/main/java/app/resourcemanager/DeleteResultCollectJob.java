package app.resourcemanager;

import app.viewmodel.CallbackHolder;

import hg.k_2;

import rg.p_2;

/**
 * Stores the delete handlers in their own holder. The progress dialog is shown while the request
 * loads and dismissed through onFinally. On success, the list is cleared and reloaded.
 */
@mg.e_2(c = "com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerFragment$initData$$inlined$observes$3", f = "ResourceManagerFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteResultCollectJob extends mg.h_2 implements p_2 {

    public final CallbackHolder callbackHolder;
    public final ResourceManagerFragment fragment;

    public DeleteResultCollectJob(CallbackHolder callbackHolder, kg.d_2 continuation, ResourceManagerFragment fragment) {
        super(2, continuation);
        this.callbackHolder = callbackHolder;
        this.fragment = fragment;
    }

    @Override
    public final kg.d_2<k_2> m(Object value, kg.d_2<?> continuation) {
        return (kg.d_2<k_2>) (kg.d_2) new DeleteResultCollectJob(this.callbackHolder, continuation, fragment);
    }

    @Override
    public final Object o(Object result) {
        hg.g_2.m(result);
        final CallbackHolder receiver = this.callbackHolder;
        receiver.loadingBlock = new ShowChildDialogAction(fragment);
        receiver.onFinally(ResetDialogAction.INSTANCE);
        receiver.onSuccess(new DeleteSuccessAction(fragment));
        return k_2.a;
    }

    @Override
    public Object i(Object scope, Object continuation) {
        DeleteResultCollectJob job = new DeleteResultCollectJob(this.callbackHolder, (kg.d_2) continuation, fragment);
        k_2 unit = k_2.a;
        job.o(unit);
        return unit;
    }
}
