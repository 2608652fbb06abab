package draberia;

import ah.g0_2;

import androidx.lifecycle.Observer;

import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity;

import app.ext.ContextExtKt;

/**
 * Handles the video result. An hg.f_2.a_2 value shows a toast and finishes the activity; anything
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
        hg.f_2 it = (hg.f_2) obj;
        int defaultIndex = DrabeRiaActivity.DEFAULT_INDEX;
        wa.e_2.g(activity, "this$0");
        wa.e_2.f(it, "it");
        if (!(it.f instanceof hg.f_2.a_2)) {
            // position is handed on and becomes the saved bean's video type.
            yg.f_2.f(c.f_2.u(activity), g0_2.b, 0, new SaveVideoCoroutine(it, position, activity, null), 2, null);
        } else {
            ContextExtKt.showToast(activity, "视频合成失败！");
            activity.finish();
        }
    }
}
