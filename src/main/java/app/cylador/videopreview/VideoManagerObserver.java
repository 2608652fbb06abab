/*
 * Feeds observed values back into VideoManagerActivity, acting on the mode given at construction.
 * Mode 0 copies the output path into the activity's worker bean. Mode 1 moves the bar of the
 * progress dialog. Any other mode takes a save result: on success it clears the bean's marker
 * flag, inserts the bean into the database and shows a success toast, and on failure it shows a
 * failure toast. Either way the progress dialog is then dismissed.
 */
package app.cylador.videopreview;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.ext.ContextExtKt;
import app.selector.ProgressBottomSheetDialog;
import app.ui2.ProgressTextBinding;

import com.pelvivel.app.cylador.data.bean.WorkerBean;
import com.pelvivel.app.cylador.data.db.DB;
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;

import app.util.Results;

public final class VideoManagerObserver implements Observer<Object> {
    // 0: output path, 1: progress, otherwise: save result
    public final int mode;
    public final VideoManagerActivity activity;

    public VideoManagerObserver(VideoManagerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                VideoManagerActivity activity = this.activity;
                // The value must be a String here, or the cast throws.
                String it = (String) o;
                WorkerBean bean = activity.getWorkerBean();
                bean.setPath(it);
                return;
            }
            case 1: {
                VideoManagerActivity activity = this.activity;
                Integer progress = (Integer) o;
                // Assumes the progress dialog exists; a null field here would throw.
                ProgressBottomSheetDialog dialog = activity.mProgress;
                ProgressBar progressBar = ((ProgressTextBinding) dialog.binding.getValue()).progressBar;
                progressBar.setProgress(progress.intValue());
                return;
            }
            default: {
                VideoManagerActivity activity = this.activity;
                // Results.isFailure decides the branch; any value it does not treat as a failure
                // counts as a successful save.
                if (!Results.isFailure(o)) {
                    activity.getWorkerBean().setShowMarker(false);
                    DB db = DB.instance;
                    // The bean is written with the marker flag already cleared on the line above.
                    db.getWorkerDao().insertWorker(activity.getWorkerBean());
                    ContextExtKt.showToast(activity, "\u4fdd\u5b58\u6210\u529f\uff0c\u8bf7\u5728\u624b\u673a\u76f8\u518c\u4e2d\u67e5\u770b!");
                } else {
                    ContextExtKt.showToast(activity, "\u4fdd\u5b58\u5931\u8d25!");
                }
                // Runs after both branches, so the progress dialog closes whether the save worked
                // or not.
                ProgressBottomSheetDialog dialog = activity.mProgress;
                dialog.dismiss();
                return;
            }
        }
    }
}
