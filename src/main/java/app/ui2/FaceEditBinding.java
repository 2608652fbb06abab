package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set only in the constructor, so the binding stays tied to one inflated
 * layout.
 */
public final class FaceEditBinding implements ViewBinding {
    public final ConstraintLayout footer;
    public final FrameLayout frame;
    public final AppCompatImageView image;
    public final ConstraintLayout panelLeft;
    public final ConstraintLayout panelRight;
    public final ConstraintLayout root;

    /**
     * image holds the view passed as removeBg, not the one passed as image. The panels, frame and
     * footer keep their own arguments.
     */
    public FaceEditBinding(ConstraintLayout rootView, ConstraintLayout panelLeft, ConstraintLayout panelRight, FrameLayout frame, AppCompatImageView image, AppCompatImageView removeBg, AppCompatImageView vip, Guideline guideline, ConstraintLayout footer, TextView btnCylador, TextView btnReset) {
        this.root = rootView;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.frame = frame;
        this.image = removeBg;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
