package videopreview;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.RecyclerView;

import app.ext.ViewExtKt;

import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the path the album picker hands back: the picture goes first in the face list and
 * becomes the selected face.
 */
public final class OpenAlbumAction implements Function1<String, Unit> {
    public final VideoPreviewActivity activity;

    public OpenAlbumAction(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(String path) {
        addFace(activity, path);
        return Unit.INSTANCE;
    }

    @SuppressLint("NotifyDataSetChanged")
    static void addFace(VideoPreviewActivity activity, String path) {
        List<FaceImage> faceImages = activity.getViewModel().faceImages;
        for (FaceImage faceImage : faceImages) {
            faceImage.setSelect(false);
        }
        faceImages.add(0, new FaceImage("", path, true));
        RecyclerView.Adapter adapter = activity.getBinding().rvFaceList.getAdapter();
        // Without an adapter the list was never shown: the group appears and the list is built.
        ViewExtKt.setVisible(activity.getBinding().group);
        if (adapter == null) {
            activity.setupFaceList();
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
