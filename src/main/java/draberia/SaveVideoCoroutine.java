/*
 * Coroutine body launched once a video result has succeeded. It builds a WorkerBean from the
 * result's path, opens VideoManagerActivity with it and finishes the calling activity. create and
 * invoke each copy the captured result, int and activity into a fresh instance, and invokeSuspend
 * runs straight through without suspending.
 */
package draberia;

import app.util.Results;

import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity;
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity$initView$2$1", f = "DrabeRiaActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object result;
    public final int videoType;
    public final DrabeRiaActivity activity;

    public SaveVideoCoroutine(Object result, int videoType, DrabeRiaActivity drabeRiaActivity, Continuation<? super SaveVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.result = result;
        this.videoType = videoType;
        this.activity = drabeRiaActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveVideoCoroutine(this.result, this.videoType, this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj1;
        SaveVideoCoroutine coroutine = new SaveVideoCoroutine(this.result, this.videoType, this.activity, continuation);
        Unit unit = Unit.INSTANCE;
        // invoke runs the fresh copy's invokeSuspend with Unit and returns Unit itself, not the
        // copy's result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Object result = this.result;
        Intrinsics.checkNotNullExpressionValue(result, "it");
        Object value = Results.getOrNull(result);
        // A failure gives an empty path instead of a failed cast.
        String path = (String) (value == null ? "" : value);
        // The bean takes the current time, not a file modification time; the third argument is
        // fixed at 0, and the captured int goes into the fourth.
        WorkerBean bean = new WorkerBean(path, System.currentTimeMillis(), 0, this.videoType, true, 0);
        VideoManagerActivity.Companion.start(this.activity, bean, false);
        // Finishing right after the next screen starts keeps this activity off the back stack, so
        // going back does not return to it.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
