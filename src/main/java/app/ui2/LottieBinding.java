/*
 * Holds the views of a screen with a ConstraintLayout root, including a LottieAnimationView, two
 * LinearLayouts, a ShapeableImageView and several text views. The constructor stores most
 * arguments twice, once in a generic field typed Object and once in a typed field, so both names
 * refer to one view. getRoot picks between frame and root by mode, which the constructor shown
 * fixes at 1.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class LottieBinding implements ViewBinding {
    public final AppCompatTextView action;
    public final Object animation;
    public final Object avatar;
    public final Object button;
    public final Object countText;
    public final FrameLayout frame;
    public final Object leftPanel;
    public final Object rightPanel;
    public final ConstraintLayout root;
    public final Object titleText;
    // Which of the layouts sharing this class was bound.
    public final int mode;
    public final AppCompatTextView btnSave;
    public final AppCompatImageButton ibBack;
    public final LottieAnimationView ivModifying;
    public final LinearLayout llAdUnlock;
    public final LinearLayout llPurchase;
    public final ShapeableImageView previewImg;
    public final AppCompatTextView tvModifyFinish;
    public final AppCompatTextView tvModifying;

    /**
     * Pairs sharing one view: action/btnSave, button/ibBack, animation/ivModifying,
     * leftPanel/llAdUnlock, rightPanel/llPurchase, avatar/previewImg, titleText/tvModifyFinish and
     * countText/tvModifying. frame holds img, and lineBottom is not stored. The typed fields let
     * callers skip casting the Object ones.
     */
    public LottieBinding(ConstraintLayout rootView, AppCompatTextView input, AppCompatImageButton btnLoadImage, LottieAnimationView animationView, LinearLayout panelLeft, LinearLayout panelRight, ShapeableImageView tvTechTitle, FrameLayout img, AppCompatTextView proportion, AppCompatTextView lineTop, AppCompatTextView lineBottom) {
        this.mode = 1;
        this.root = rootView;
        this.action = input;
        this.button = btnLoadImage;
        this.animation = animationView;
        this.leftPanel = panelLeft;
        this.rightPanel = panelRight;
        this.avatar = tvTechTitle;
        this.frame = img;
        this.titleText = proportion;
        this.countText = lineTop;
        this.btnSave = input;
        this.ibBack = btnLoadImage;
        this.ivModifying = animationView;
        this.llAdUnlock = panelLeft;
        this.llPurchase = panelRight;
        this.previewImg = tvTechTitle;
        this.tvModifyFinish = proportion;
        this.tvModifying = lineTop;
    }

    /**
     * With mode 1 the default branch returns root; only mode 0 would return frame, the FrameLayout
     * img.
     */
    @Override
    public View getRoot() {
        switch (this.mode) {
            case 0:
                return this.frame;
            default:
                return this.root;
        }
    }
}
