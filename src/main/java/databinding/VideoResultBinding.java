/*
 * Holds nine views of the video result screen in public final fields set by the constructor. Here
 * the root field is named rootView, and getRoot returns it.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.app.cylador.widget.AppToolBar;
import com.pelvivel.app.cylador.widget.WaterMarkView;

/**
 * Binding of activity_video_result: the save button, the expiry date, the video container, the
 * back-home button, the guideline, the save label, the toolbar and the watermark.
 */
public final class VideoResultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The save control is a ConstraintLayout rather than a button, so a click listener set here
     * covers the whole container.
     */
    public final ConstraintLayout btnSave;
    public final TextView dateText;
    public final FrameLayout flContent;
    public final ImageView ivBackHome;
    /**
     * A Guideline draws nothing and only anchors the views constrained to it.
     */
    public final Guideline line;
    public final TextView saveText;
    public final AppToolBar toolbar;
    public final WaterMarkView wmvWaterMark;

    /**
     * Both ConstraintLayout parameters come first, in the order rootView then btnSave. Swapping
     * them would compile but return the wrong view from getRoot.
     */
    public VideoResultBinding(ConstraintLayout rootView, ConstraintLayout btnSave, TextView dateText, FrameLayout flContent,
            ImageView ivBackHome, Guideline line, TextView saveText, AppToolBar toolbar, WaterMarkView wmvWaterMark) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.dateText = dateText;
        this.flContent = flContent;
        this.ivBackHome = ivBackHome;
        this.line = line;
        this.saveText = saveText;
        this.toolbar = toolbar;
        this.wmvWaterMark = wmvWaterMark;
    }

    @Override
    public View getRoot() { return this.rootView; }
}
