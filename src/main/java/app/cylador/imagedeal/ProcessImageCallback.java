/*
 * One-argument Kotlin function that receives a picked image path. It launches a
 * DetectSegmentCoroutine for that path in the activity's lifecycle scope and returns at once.
 */
package app.cylador.imagedeal;

import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 选择图片后启动处理协程
 */
public final class ProcessImageCallback extends Lambda implements Function1 {
    public final ResultChangeActivity activity;

    public ProcessImageCallback(ResultChangeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The lifecycle scope cancels the job when the activity is destroyed.
        // EmptyCoroutineContext keeps the scope's dispatcher, and DEFAULT schedules the coroutine
        // immediately.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DetectSegmentCoroutine(it, activity));
        return Unit.INSTANCE;
    }
}
