package videopreview;

import android.view.View;
import android.widget.Checkable;

import app.ext.ViewExtKt;

import com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "+" button of the video preview: taps within the interval are dropped unless the view is
 * Checkable; an accepted tap offers the camera or the album for a new face.
 */
public final class AddFaceClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final VideoPreviewActivity activity;

    public AddFaceClickListener(View view, long interval, VideoPreviewActivity activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        long now = System.currentTimeMillis();
        if (now - ViewExtKt.getLastClickTime(this.view) > this.interval || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, now);
            offerPicker(activity);
        }
    }

    /** The chooser's first action is the camera, its second the album. */
    public static void offerPicker(VideoPreviewActivity activity) {
        Function0<Unit> camera = () -> {
            VideoPreviewActivity.openCamera(activity);
            return Unit.INSTANCE;
        };
        Function0<Unit> album = () -> {
            VideoPreviewActivity.openAlbum(activity);
            return Unit.INSTANCE;
        };
        activity.showConfirmDialog(camera, album);
    }
}
