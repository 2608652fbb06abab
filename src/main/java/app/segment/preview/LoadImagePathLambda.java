package app.segment.preview;

import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

/**
 * Takes an image path and sends it to navigateToDetect. A null path fails the check at the start.
 */
public final class LoadImagePathLambda extends sg.j_2 implements rg.l_2 {
    public final SegPreviewActivity $tmp0;

    public LoadImagePathLambda(SegPreviewActivity segPreviewActivity) {
        super(1);
        this.$tmp0 = segPreviewActivity;
    }

    @Override
    public Object d(Object obj) {
        String str = (String) obj;
        wa.e_2.g(str, "it");
        SegPreviewActivity segPreviewActivity = this.$tmp0;
        int code = SegPreviewActivity.CODE;
        segPreviewActivity.navigateToDetect(str);
        return hg.k_2.a;
    }
}
