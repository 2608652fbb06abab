package app.cylador.imagedeal;

import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

/**
 * 加载图片
 */
public final class LoadImageCallback extends sg.j_2 implements rg.l_2 {
    public final ResultChangeActivity activity;

    public LoadImageCallback(ResultChangeActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object d(Object o) {
        // Receives the picked image path, clears the foreground sticker, then loads that path into
        // the background view.
        String it = (String) o;
        wa.e_2.g(it, "it");
        activity.getBinding().svImageDeal.setForegroundSticker(null);
        nf.a_2.q(activity.getBinding().ivBackground).i()
                .V(it)
                .P(activity.getBinding().ivBackground);
        return hg.k_2.a;
    }
}
