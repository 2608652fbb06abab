/*
 * Delivers one observed value to the success callback held in a CallbackHolder, passing a new
 * empty ArrayList when the value is null so a list callback is never handed null.
 * ListResponseObserver builds one deliver per change.
 */
package app.member;

import ah.x_2;

import app.viewmodel.CallbackHolder;

import java.util.ArrayList;
import java.util.List;

/* compiled from: ResponseExt.kt */
@mg.e_2(c = "com.pelvivel.app.cylador.core.net.ResponseExtKt$observes$2$1", f = "ResponseExt.kt", l = {}, m = "invokeSuspend")
public final class ListResponseDeliver extends mg.h_2 implements rg.p_2 {
    public final CallbackHolder callback;
    public final Object data;

    public ListResponseDeliver(CallbackHolder callbackHolder, Object obj, kg.d_2 continuation) {
        super(2, continuation);
        this.callback = callbackHolder;
        this.data = obj;
    }

    @Override
    public final kg.d_2<hg.k_2> m(Object value, kg.d_2<?> completion) {
        // Returns a fresh copy bound to the given completion, with the same callback and value.
        return (kg.d_2<hg.k_2>) (kg.d_2) new ListResponseDeliver(this.callback, this.data, completion);
    }

    @Override
    public Object i(Object scopeArg, Object continuationArg) {
        x_2 scope = (x_2) scopeArg;
        kg.d_2 continuation = (kg.d_2) continuationArg;
        // Builds a copy bound to the passed continuation and runs its body at once through o, so
        // delivery finishes inside this call.
        ListResponseDeliver deliver = new ListResponseDeliver(this.callback, this.data, continuation);
        hg.k_2 unit = hg.k_2.a;
        deliver.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object $result) {
        try {
            hg.g_2.m($result);
            // successCallback is read at delivery time; with none set, the value is dropped.
            rg.l_2 function1 = (rg.l_2) this.callback.successCallback;
            if (function1 != null) {
                Object p0 = this.data;
                // Each null delivery gets its own new list, so a callback that changes it affects
                // no other delivery.
                function1.d(p0 == null ? new ArrayList<>() : p0);
            }
            return hg.k_2.a;
        } catch (Throwable throwable) {
            // Any Throwable from the callback is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
