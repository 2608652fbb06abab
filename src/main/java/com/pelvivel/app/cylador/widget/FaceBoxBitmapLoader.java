/*
 * Decodes the face-box mipmap from the context's resources on each invoke. FaceView wraps it in a
 * lazy, so the decode happens once, on the first non-null bounding box.
 */
package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.graphics.BitmapFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FaceBoxBitmapLoader extends Lambda implements Function0 {

    public final Context context;

    public FaceBoxBitmapLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return BitmapFactory.decodeResource(context.getResources(), com.pelvora.funcutout.R.mipmap.ic_video_detect_face);
    }
}
