/*
 * One-argument Kotlin function that receives a picked image path. It clears the sticker view's
 * foreground sticker, then loads the image into the background ImageView through GlideApp.
 */
package app.cylador.imagedeal;

import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.pelvivel.app.cylador.core.GlideApp;

/**
 * 加载图片
 */
public final class LoadImageCallback extends Lambda implements Function1 {
    public final ResultChangeActivity activity;

    public LoadImageCallback(ResultChangeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The foreground sticker is dropped before the new background is requested, and the Glide
        // load completes asynchronously after this call returns.
        activity.getBinding().svImageDeal.setForegroundSticker(null);
        GlideApp.with(activity.getBinding().ivBackground).asDrawable()
                .load(it)
                .into(activity.getBinding().ivBackground);
        return Unit.INSTANCE;
    }
}
