/*
 * Coroutine body that installs the image-list success callback. ImageFragment.onFirstLoad launches
 * it once on its main scope; when it runs, it stores an ImageListCallback, bound to the tag and
 * the fragment, in the shared CallbackHolder. ImageResponseContinuation later reads that same
 * holder field to deliver each loaded list. create copies the holder, tag and fragment into a
 * fresh instance for the coroutine machinery, and invoke runs create and then invokeSuspend with
 * Unit.
 */
package app.home;

import app.viewmodel.CallbackHolder;

import com.pelvivel.app.cylador.data.bean.TagBean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.main.fragment.ImageFragment$initData$$inlined$observes$1", f = "ImageFragment.kt", l = {}, m = "invokeSuspend")
public final class ImageInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    private final CallbackHolder holder;
    private ImageFragment fragment;
    private final TagBean tag;

    public ImageInitContinuation(CallbackHolder holder, Continuation completion, TagBean tag, ImageFragment fragment) {
        super(2, completion);
        this.holder = holder;
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ImageInitContinuation) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation2) {
        return new ImageInitContinuation(this.holder, continuation2, this.tag, this.fragment);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume value carries a failure. The body has no suspension points, so it
        // finishes in this single step.
        ResultKt.throwOnFailure(object);
        this.holder.onSuccess(new ImageListCallback(this.tag, this.fragment));
        return Unit.INSTANCE;
    }
}
