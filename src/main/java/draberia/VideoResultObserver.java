/*
 * Observes Kotlin-style result objects for DrabeRiaActivity; success means exceptionOrNull returns
 * null. The save step is launched in the activity's lifecycle scope on the IO dispatcher, and the
 * stored int becomes SaveVideoCoroutine's videoType.
 */
package draberia;

import androidx.lifecycle.LifecycleOwnerKt;

import app.util.Results;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.Observer;

import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity;

import app.ext.ContextExtKt;

/**
 * Handles the video result. A failure shows a toast and finishes the activity; anything
 * else goes to SaveVideoCoroutine.
 */
public final class VideoResultObserver implements Observer {
    public final int position;
    public final DrabeRiaActivity activity;

    public VideoResultObserver(DrabeRiaActivity drabeRiaActivity, int i) {
        this.activity = drabeRiaActivity;
        this.position = i;
    }

    @Override
    public final void onChanged(Object obj) {
        DrabeRiaActivity activity = this.activity;
        int position = this.position;
        Object it = obj;
        int defaultIndex = DrabeRiaActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null emitted value fails this check before either branch runs.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (Results.exceptionOrNull(it) == null) {
            // Since the coroutine is tied to the lifecycle scope, it is cancelled if the activity
            // is destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveVideoCoroutine(it, position, activity, null));
        } else {
            // The toast text is fixed and in Chinese, reporting a video compositing failure; the
            // activity then closes without saving anything.
            ContextExtKt.showToast(activity, "视频合成失败！");
            activity.finish();
        }
    }
}
