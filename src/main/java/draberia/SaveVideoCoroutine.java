package draberia;

import ah.x_2;

import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity;
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;

import hg.g_2;
import hg.k_2;

import mg.h_2;

import rg.p_2;

/**
 * Wraps the result in a WorkerBean, opens VideoManagerActivity with it, then finishes the making
 * activity.
 */
@mg.e_2(c = "com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity$initView$2$1", f = "DrabeRiaActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveVideoCoroutine extends h_2 implements p_2 {
    public final hg.f_2<? extends String> result;
    public final int videoType;
    public final DrabeRiaActivity activity;

    public SaveVideoCoroutine(hg.f_2<? extends String> result, int videoType, DrabeRiaActivity drabeRiaActivity, kg.d_2<? super SaveVideoCoroutine> continuation) {
        super(2, (kg.d_2) continuation);
        this.result = result;
        this.videoType = videoType;
        this.activity = drabeRiaActivity;
    }

    @Override
    public final kg.d_2<k_2> m(Object obj, kg.d_2<?> continuation) {
        // Each call makes a new instance bound to the given continuation; result, type and
        // activity carry over.
        return (kg.d_2<k_2>) (kg.d_2) new SaveVideoCoroutine(this.result, this.videoType, this.activity, (kg.d_2) continuation);
    }

    @Override
    public Object i(Object obj, Object obj1) {
        x_2 coroutineScope = (x_2) obj;
        kg.d_2 continuation = (kg.d_2) obj1;
        // Runs a fresh instance rather than this one.
        SaveVideoCoroutine coroutine = new SaveVideoCoroutine(this.result, this.videoType, this.activity, continuation);
        k_2 unit = k_2.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        g_2.m(obj);
        hg.f_2<? extends String> result = this.result;
        wa.e_2.f(result, "it");
        Object value = result.f;
        // An hg.f_2.a_2 value gives an empty path instead of a failed cast.
        String path = (String) (value instanceof hg.f_2.a_2 ? "" : value);
        // videoType goes in the fourth argument; the third is fixed at 0.
        WorkerBean bean = new WorkerBean(path, System.currentTimeMillis(), 0, this.videoType, false, 0, 48, null);
        VideoManagerActivity.Companion.start(this.activity, bean, false);
        this.activity.finish();
        return k_2.a;
    }
}
