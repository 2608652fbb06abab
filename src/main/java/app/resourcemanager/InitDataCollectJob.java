package app.resourcemanager;

import app.viewmodel.CallbackHolder;

import hg.k_2;

import rg.p_2;

/**
 * Stores the list success handler in the shared holder, so each list the view model delivers is
 * merged into the adapter. The completion block is a no-op, so finishing a load triggers nothing
 * extra.
 */
@mg.e_2(c = "com.pelvivel.app.cylador.ui.resourcemanager.ResourceManagerFragment$initData$$inlined$observes$1", f = "ResourceManagerFragment.kt", l = {}, m = "invokeSuspend")
public final class InitDataCollectJob extends mg.h_2 implements p_2 {

    public final CallbackHolder callbackHolder;
    public final ResourceManagerFragment fragment;

    public InitDataCollectJob(CallbackHolder callbackHolder, kg.d_2 continuation, ResourceManagerFragment fragment) {
        super(2, continuation);
        this.callbackHolder = callbackHolder;
        this.fragment = fragment;
    }

    @Override
    public final kg.d_2<k_2> m(Object value, kg.d_2<?> continuation) {
        return (kg.d_2<k_2>) (kg.d_2) new InitDataCollectJob(this.callbackHolder, continuation, fragment);
    }

    @Override
    public Object i(Object scope, Object continuation) {
        InitDataCollectJob job = new InitDataCollectJob(this.callbackHolder, (kg.d_2) continuation, fragment);
        k_2 unit = k_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        hg.g_2.m(result);
        final CallbackHolder receiver = this.callbackHolder;
        receiver.onSuccess(new ResourceListUpdateAction(fragment));
        receiver.completeBlock = EmptyAction.INSTANCE;
        return k_2.a;
    }
}
