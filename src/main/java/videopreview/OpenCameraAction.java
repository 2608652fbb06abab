package videopreview;

import com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the path of the photo the camera took: it goes first in the face list and becomes the
 * selected face, as an album pick does.
 */
public final class OpenCameraAction implements Function1<String, Unit> {
    public final VideoPreviewActivity activity;

    public OpenCameraAction(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String path) {
        OpenAlbumAction.addFace(activity, path);
        return Unit.INSTANCE;
    }
}
