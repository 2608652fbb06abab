package app.segment.preview;

import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

/**
 * Bound reference to onPicture, passed to pickImage as the picture choice.
 */
public final class ShowPictureRef extends sg.i_2 implements rg.a_2 {
    public ShowPictureRef(Object obj) {
        super(0, obj, SegPreviewActivity.class, "onPicture", "onPicture()V", 0);
    }

    @Override
    public Object a() {
        SegPreviewActivity.access$onPicture((SegPreviewActivity) this.g);
        return hg.k_2.a;
    }
}
