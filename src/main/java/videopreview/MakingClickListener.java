package videopreview;

import android.view.View;
import android.widget.Checkable;

import app.ext.ViewExtKt;

import com.pelvivel.app.cylador.data.bean.FaceImage;
import com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity;

/**
 * The make button of the video preview: taps within the interval are dropped unless the view is
 * Checkable. With a selected face the making starts from it; with none the picker is offered.
 */
public final class MakingClickListener implements View.OnClickListener {
    public final View view;
    public final long interval;
    public final VideoPreviewActivity activity;

    public MakingClickListener(View view, long interval, VideoPreviewActivity activity) {
        this.view = view;
        this.interval = interval;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        long now = System.currentTimeMillis();
        if (now - ViewExtKt.getLastClickTime(this.view) > this.interval || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, now);
            FaceImage selected = null;
            for (FaceImage faceImage : activity.getViewModel().faceImages) {
                if (faceImage.getSelect()) {
                    selected = faceImage;
                    break;
                }
            }
            if (selected == null) {
                AddFaceClickListener.offerPicker(activity);
            } else {
                activity.openMaking(selected.getImageUrl());
            }
        }
    }
}
