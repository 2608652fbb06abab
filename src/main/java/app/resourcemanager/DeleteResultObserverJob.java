/*
 * Passes one observed value to the success block of a shared callback holder. The observer builds
 * one job per value. m and i only copy it with the same holder and data, and i runs o at once with
 * k_2.a.
 */
package app.resourcemanager;

import app.viewmodel.CallbackHolder;

import hg.k_2;

import rg.l_2;
import rg.p_2;

@mg.e_2(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {}, m = "invokeSuspend")
public final class DeleteResultObserverJob extends mg.h_2 implements p_2 {

    public final CallbackHolder callbackHolder;
    public final Object data;

    public DeleteResultObserverJob(CallbackHolder callbackHolder, Object data, kg.d_2 continuation) {
        super(2, continuation);
        this.callbackHolder = callbackHolder;
        this.data = data;
    }

    @Override
    public final kg.d_2<k_2> m(Object value, kg.d_2<?> continuation) {
        return (kg.d_2<k_2>) (kg.d_2) new DeleteResultObserverJob(this.callbackHolder, data, continuation);
    }

    @Override
    public Object i(Object scope, Object continuation) {
        DeleteResultObserverJob job = new DeleteResultObserverJob(this.callbackHolder, data, (kg.d_2) continuation);
        k_2 unit = k_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        hg.g_2.m(result);
        l_2 it = (l_2) callbackHolder.successBlock;
        // With no success block set, the value is dropped.
        if (it != null) {
            // A null value reaches the success block as a new plain Object, so the block is never
            // given null.
            it.d(data == null ? new Object() : data);
        }
        return k_2.a;
    }
}
