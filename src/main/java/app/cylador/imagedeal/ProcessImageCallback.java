package app.cylador.imagedeal;

import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

/**
 * 选择图片后启动处理协程
 */
public final class ProcessImageCallback extends sg.j_2 implements rg.l_2 {
    public final ResultChangeActivity activity;

    public ProcessImageCallback(ResultChangeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object d(Object o) {
        String it = (String) o;
        wa.e_2.g(it, "it");
        // The picked path is handed to DetectSegmentCoroutine, started for this activity.
        yg.f_2.f(c.f_2.u(activity), null, 0,
                new DetectSegmentCoroutine(it, activity, null), 3, null);
        return hg.k_2.a;
    }
}
