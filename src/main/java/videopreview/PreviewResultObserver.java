/*
 * Handles the results of VideoPreviewActivity's two loads in one class, picking the branch by the
 * kind fixed at construction. Every result is checked for an exception first; an exception goes to
 * showError and nothing else happens. Kind 0 reveals the face group and builds or refreshes the
 * face list. Any other kind opens VideoPlayFragment in the video content frame with the detail and
 * the intent's tagId.
 */
package videopreview;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ext.ViewExtKt;
import app.util.Results;
import app.video.play.VideoPlayFragment;

import com.pelvivel.app.cylador.data.bean.VideoDetail;
import com.pelvivel.app.cylador.ui.video.preview.VideoPreviewActivity;

/**
 * One observer type for the preview's two loads. Kind 0: the saved faces; the face group shows
 * with the list. Kind 1: the video's detail; the pager of related videos opens on it. A failure
 * goes to showError in both.
 */
public final class PreviewResultObserver implements Observer {
    public final VideoPreviewActivity activity;
    /**
     * 0 selects the face branch; every other value takes the video-detail branch.
     */
    public final int kind;

    public PreviewResultObserver(VideoPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object result) {
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            activity.showError(error);
            return;
        }
        switch (kind) {
            case 0: {
                ViewExtKt.setVisible(activity.getBinding().group);
                RecyclerView.Adapter adapter = activity.getBinding().rvFaceList.getAdapter();
                // No adapter yet means the list was never set up, so setupFaceList builds it;
                // otherwise a full refresh of the existing adapter is enough.
                if (adapter == null) {
                    activity.setupFaceList();
                } else {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                VideoDetail detail = (VideoDetail) Results.getOrNull(result);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // A fragment already under this tag means the player was added before, so a
                // repeated detail result never adds a second one.
                if (fragmentManager.findFragmentByTag("tag_video_play") != null) {
                    return;
                }
                Bundle args = new Bundle();
                args.putParcelable("data", detail);
                // tagId is 0 when the launching intent carried none.
                args.putLong("tagId", activity.getIntent().getLongExtra("tagId", 0L));
                VideoPlayFragment fragment = new VideoPlayFragment();
                fragment.setArguments(args);
                fragment.callback = activity;
                fragmentManager.beginTransaction()
                        .replace(activity.getBinding().flContentVideo.getId(), fragment, "tag_video_play")
                        .commit();
            }
        }
    }
}
