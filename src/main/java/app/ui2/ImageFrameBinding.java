package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Serves two layouts with one class. The constructor overload used sets mode to 0 for a
 * FrameLayout root or 1 for a ConstraintLayout root, and getRoot casts root back to that type by
 * mode. Shared fields are typed Object or View because each constructor stores a different widget
 * type in them.
 */
public final class ImageFrameBinding implements ViewBinding {
    public final Object root;
    public final Object group;
    public final View overlay;
    public final Object preview;
    public final Object thumbnail;
    // Which of the layouts sharing this class was bound.
    public final int mode;
    public final AppCompatImageView ivAd;
    public final View btnPurchase;
    public final AppCompatImageView ivPurchase;

    /**
     * Mode 0: btnPurchase is the same view as preview, ivAd holds firstImage and ivPurchase holds
     * secondImage; avatar and the two text views are not kept.
     */
    public ImageFrameBinding(FrameLayout rootView, Group group, View overlay, View preview, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thumbnail, ShapeableImageView avatar, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.mode = 0;
        this.root = rootView;
        this.group = group;
        this.overlay = overlay;
        this.preview = preview;
        this.thumbnail = thumbnail;
        this.ivAd = firstImage;
        this.btnPurchase = preview;
        this.ivPurchase = secondImage;
    }

    /**
     * Mode 1: group, preview, thumbnail and overlay take panelLeft, panelRight, banner and line,
     * while ivAd, btnPurchase and ivPurchase are null, so code using them must check mode or null
     * first.
     */
    public ImageFrameBinding(ConstraintLayout rootView, ConstraintLayout panelLeft, ConstraintLayout panelRight, AppCompatImageView image, ImageView banner, AppCompatImageView vip, Guideline guideline, View line, TextView price, TextView subTitle) {
        this.mode = 1;
        this.root = rootView;
        this.group = panelLeft;
        this.preview = panelRight;
        this.thumbnail = banner;
        this.overlay = line;
        this.ivAd = null;
        this.btnPurchase = null;
        this.ivPurchase = null;
    }

    @Override
    public View getRoot() {
        // The cast matches the root type each constructor stored; any mode other than 0 falls to
        // the ConstraintLayout cast.
        switch (this.mode) {
            case 0:
                return (FrameLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }
}
