/*
 * Holds fourteen views of the video preview screen in public final fields, set once by the
 * constructor. The screen reads the views straight from these fields, and getRoot returns the
 * outer FrameLayout.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.app.cylador.widget.AppToolBar;

/**
 * Binding of activity_video_preview: the make button, the picker and video containers, the face
 * group, the add button, the level badge, the preview, the guideline, the face list, the toolbar,
 * the select label, the foreground and the guide's stub.
 */
public final class VideoPreviewBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView btnMaking;
    public final FrameLayout flContent;
    public final FrameLayout flContentVideo;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing it
     * shows or hides those views together.
     */
    public final Group group;
    public final ImageView ivAdd;
    public final ImageView ivMemberFlag;
    public final ImageView ivPreview;
    /**
     * A Guideline only positions the views constrained to it and draws nothing.
     */
    public final Guideline line;
    public final RecyclerView rvFaceList;
    public final AppToolBar toolbar;
    public final TextView tvSelect;
    public final View viewFg;
    /**
     * A ViewStub inflates its layout only when it is inflated or made visible. This field keeps
     * the stub, not the views it later creates.
     */
    public final ViewStub viewSub;

    /**
     * Seven parameters are FrameLayouts, ImageViews or TextViews, so the caller must follow this
     * exact order. A swap within one type would compile but bind the wrong view.
     */
    public VideoPreviewBinding(FrameLayout root, TextView btnMaking, FrameLayout flContent, FrameLayout flContentVideo, Group group,
            ImageView ivAdd, ImageView ivMemberFlag, ImageView ivPreview, Guideline line, RecyclerView rvFaceList, AppToolBar toolbar,
            TextView tvSelect, View viewFg, ViewStub viewSub) {
        this.root = root;
        this.btnMaking = btnMaking;
        this.flContent = flContent;
        this.flContentVideo = flContentVideo;
        this.group = group;
        this.ivAdd = ivAdd;
        this.ivMemberFlag = ivMemberFlag;
        this.ivPreview = ivPreview;
        this.line = line;
        this.rvFaceList = rvFaceList;
        this.toolbar = toolbar;
        this.tvSelect = tvSelect;
        this.viewFg = viewFg;
        this.viewSub = viewSub;
    }

    @Override
    public View getRoot() { return this.root; }
}
