package app.ext;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelvivel.app.cylador.CylaDorApp;

import java.util.concurrent.ExecutionException;

@mg.e_2(c = "com.pelvivel.app.cylador.core.ext.AppExtKt$getDrawableGlide$2", f = "AppExt.kt", l = {}, m = "invokeSuspend")
public final class DrawableGlideCoroutine extends mg.h_2 implements rg.p_2 {
    public final String path;

    public DrawableGlideCoroutine(String path, kg.d_2<? super DrawableGlideCoroutine> completion) {
        super(2, (kg.d_2) completion);
        this.path = path;
    }

    @Override
    public final kg.d_2<hg.k_2> m(Object value, kg.d_2<?> completion) {
        return (kg.d_2<hg.k_2>) (kg.d_2) new DrawableGlideCoroutine(this.path, (kg.d_2) completion);
    }

    @Override
    public Object i(Object scope, Object completion) {
        return ((DrawableGlideCoroutine) m(scope, (kg.d_2) completion)).o(hg.k_2.a);
    }

    @Override
    public final Object o(Object result) {
        hg.g_2.m(result);
        try {
            // Loads through the application context, so the request is not tied to any screen
            // lifecycle.
            RequestBuilder builder = Glide.with(CylaDorApp.getInstance()).load(this.path);
            // Both sizes are Integer.MIN_VALUE, Glide's SIZE_ORIGINAL value, so the image keeps
            // its own dimensions.
            l4.e_2 target = new l4.e_2<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
            builder.O(target, target, builder, p4.e_2.b);
            // blocks until the load has finished
            return target.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
