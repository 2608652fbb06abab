/*
 * Passes one observed value to the success block of a shared callback holder, using an empty list
 * in place of null. The observer builds one job per value. m and i only copy it with the same
 * holder and data, and i runs o at once with k_2.a.
 */
package app.resourcemanager;

import app.viewmodel.CallbackHolder;

import hg.k_2;

import java.util.ArrayList;
import java.util.List;

import rg.l_2;
import rg.p_2;

@mg.e_2(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {}, m = "invokeSuspend")
public final class ResponseObserverJob extends mg.h_2 implements p_2 {

    public final CallbackHolder callbackHolder;
    public final Object data;

    public ResponseObserverJob(CallbackHolder callbackHolder, Object data, kg.d_2 continuation) {
        super(2, continuation);
        this.callbackHolder = callbackHolder;
        this.data = data;
    }

    @Override
    public final kg.d_2<k_2> m(Object value, kg.d_2<?> continuation) {
        return (kg.d_2<k_2>) (kg.d_2) new ResponseObserverJob(this.callbackHolder, data, continuation);
    }

    @Override
    public Object i(Object scope, Object continuation) {
        ResponseObserverJob job = new ResponseObserverJob(this.callbackHolder, data, (kg.d_2) continuation);
        k_2 unit = k_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        try {
            hg.g_2.m(result);
            l_2 it = (l_2) callbackHolder.successBlock;
            if (it != null) {
                // A null value becomes a new empty ArrayList, so a success block expecting a list
                // gets zero items rather than null.
                it.d(data == null ? new ArrayList<>() : data);
            }
            return k_2.a;
        } catch (Throwable thrown) {
            // The caught throwable propagates unchanged, checked or not. rethrow throws it itself
            // and never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
