/*
 * Loads whatever Glide resolves for a path as a coroutine body. It blocks the running thread until
 * the load completes and returns the result, or null when loading fails or the wait is
 * interrupted. create copies the path into a new instance for each continuation, and invoke runs
 * that instance's invokeSuspend directly.
 */
package app.ext;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.pelvivel.app.cylador.CylaDorApp;

import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pelvivel.app.cylador.core.ext.AppExtKt$getDrawableGlide$2", f = "AppExt.kt", l = {}, m = "invokeSuspend")
public final class DrawableGlideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;

    public DrawableGlideCoroutine(String path, Continuation<? super DrawableGlideCoroutine> completion) {
        super(2, (Continuation) completion);
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DrawableGlideCoroutine(this.path, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DrawableGlideCoroutine) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Uses the application instance, so the request is not tied to any screen's lifecycle.
            RequestBuilder builder = Glide.with(CylaDorApp.getInstance()).load(this.path);
            // Integer.MIN_VALUE for both sides is Glide's Target.SIZE_ORIGINAL, which asks for the
            // source's own dimensions.
            FutureTarget target = builder.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // blocks until the load has finished
            return target.get();
        } catch (ExecutionException e) {
            // Errors are printed and turned into null, so callers must handle a null result.
            e.printStackTrace();
            return null;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
