package observer;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.ext.ContextExtKt;
import app.video.ResultValues;

import com.pelvivel.app.cylador.ui.video.make.DrabeRiaActivity;
import com.pelvivel.app.cylador.ui.video.result.SaveSuccessActivity;
import com.pelvivel.app.cylador.ui.video.result.VideoResultActivity;

/**
 * One observer type for the screens that hand it their data. Kind 0: the making progress moves
 * DrabeRiaActivity's progress bar. Kind 1: VideoResultActivity's album save; a saved file shows
 * the save-success screen, a failure a toast.
 */
public final class ImageDataObserver implements Observer {
    public final int kind;
    public final Object owner;

    public ImageDataObserver(DrabeRiaActivity activity) {
        this.kind = 0;
        this.owner = activity;
    }

    public ImageDataObserver(VideoResultActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                DrabeRiaActivity activity = (DrabeRiaActivity) owner;
                activity.getBinding().progress.setProgress(value == null ? 0 : ((Integer) value).intValue());
                return;
            }
            default: {
                VideoResultActivity activity = (VideoResultActivity) owner;
                if (ResultValues.failureOf(value) == null) {
                    ContextExtKt.showToast(activity, "保存成功");
                    activity.startActivity(new Intent(activity, SaveSuccessActivity.class));
                } else {
                    ContextExtKt.showToast(activity, "保存失败");
                }
            }
        }
    }
}
