/*
 * Handles one of two clicks in VideoManagerActivity, chosen by the mode given at construction.
 * Mode 0 starts a ShareMediaSuspendLambda coroutine in the activity's lifecycle scope. Any other
 * mode builds a ShowDeleteDialogAction, stores it on the activity and runs it.
 */
package app.cylador.videopreview;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.pelvivel.app.cylador.ui.videopreview.ShowDeleteDialogAction;
import com.pelvivel.app.cylador.ui.videopreview.VideoManagerActivity;

import kotlinx.coroutines.BuildersKt;

public final class VideoManagerClickListener implements View.OnClickListener {

    // Selects which of the two click actions this listener performs
    public final int mode;
    public final VideoManagerActivity activity;

    public VideoManagerClickListener(VideoManagerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // lifecycleScope ties the coroutine to the activity's lifecycle, so it is
                // cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareMediaSuspendLambda(activity, null));
                return;
            }
            default: {
                ShowDeleteDialogAction action = new ShowDeleteDialogAction(activity);
                // Stored on the activity before invoking, so the activity holds the most recent
                // delete action.
                activity.showDeleteDialogAction = action;
                action.invoke();
                return;
            }
        }
    }
}
