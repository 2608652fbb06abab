package app.segment.preview;

import com.pelvivel.app.cylador.ui.segment.preview.SegPreviewActivity;

/**
 * Bound reference to onCamera, passed to pickImage as the camera choice.
 */
public final class OpenCameraRef extends sg.i_2 implements rg.a_2 {
    public OpenCameraRef(Object obj) {
        super(0, obj, SegPreviewActivity.class, "onCamera", "onCamera()V", 0);
    }

    @Override
    public Object a() {
        SegPreviewActivity.access$onCamera((SegPreviewActivity) this.g);
        return hg.k_2.a;
    }
}
