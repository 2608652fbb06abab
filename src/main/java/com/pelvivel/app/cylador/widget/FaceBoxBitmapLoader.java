package com.pelvivel.app.cylador.widget;

import android.content.Context;
import android.graphics.BitmapFactory;

import rg.a_2;

import sg.j_2;

/**
 * Decodes the face-box overlay for FaceView. decodeResource returns null if the image cannot be
 * decoded.
 */
public final class FaceBoxBitmapLoader extends j_2 implements a_2 {

    public final Context context;

    public FaceBoxBitmapLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object a() {
        return BitmapFactory.decodeResource(context.getResources(), com.pelvora.funcutout.R.mipmap.ic_video_detect_face);
    }
}
