/*
 * Holds typed references to the views of fragment_modify_age: a source image and three numbered
 * images, each with its own select mark, label and plain View. It also holds the views named for
 * saving, purchase and ad unlock, plus a Lottie animation view. The constructor takes thirty-five
 * views in a fixed order, stores them unchecked and copies btnSave into button; getRoot returns
 * the root it was given.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_modify_age. button is the save button, as the age loader reads it.
 */
public final class FragmentModifyAgeBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * bottomCard, v01 to v03 and vSource are typed as plain View, so only View methods reach them
     * without a cast.
     */
    public final View bottomCard;
    public final AppCompatTextView btnSave;
    public final ConstraintLayout clSaveNoWater;
    public final ConstraintLayout clSaved;
    public final AppCompatImageButton ibBack;
    public final ShapeableImageView iv01;
    public final ShapeableImageView iv02;
    public final ShapeableImageView iv03;
    /**
     * ivModifying is a LottieAnimationView despite its iv prefix, so it accepts animation calls
     * such as playAnimation as well as ImageView ones.
     */
    public final LottieAnimationView ivModifying;
    public final AppCompatImageView ivSaveNoWater;
    public final AppCompatImageView ivSaved;
    public final AppCompatImageView ivSelect01;
    public final AppCompatImageView ivSelect02;
    public final AppCompatImageView ivSelect03;
    public final AppCompatImageView ivSelectSource;
    public final ShapeableImageView ivSource;
    public final LinearLayout llAdUnlock;
    public final LinearLayout llPurchase;
    public final ShapeableImageView previewImg;
    public final FrameLayout toolbar;
    public final AppCompatTextView tv01;
    public final AppCompatTextView tv02;
    public final AppCompatTextView tv03;
    public final AppCompatTextView tvModifyFinish;
    public final AppCompatTextView tvModifying;
    public final AppCompatTextView tvSaveNoWater;
    public final AppCompatTextView tvSaved;
    public final AppCompatTextView tvSavedTip;
    public final AppCompatTextView tvSource;
    public final AppCompatTextView tvText;
    public final View v01;
    public final View v02;
    public final View v03;
    public final View vSource;
    /**
     * Same object as btnSave; it has no constructor parameter of its own.
     */
    public final AppCompatTextView button;

    /**
     * Parameters follow the field order except that button is left out. Swapping two arguments of
     * the same type, such as tv01 and tv02, still compiles but binds the wrong views.
     */
    public FragmentModifyAgeBinding(ConstraintLayout root, View bottomCard, AppCompatTextView btnSave, ConstraintLayout clSaveNoWater, ConstraintLayout clSaved, AppCompatImageButton ibBack, ShapeableImageView iv01, ShapeableImageView iv02, ShapeableImageView iv03, LottieAnimationView ivModifying, AppCompatImageView ivSaveNoWater, AppCompatImageView ivSaved, AppCompatImageView ivSelect01, AppCompatImageView ivSelect02, AppCompatImageView ivSelect03, AppCompatImageView ivSelectSource, ShapeableImageView ivSource, LinearLayout llAdUnlock, LinearLayout llPurchase, ShapeableImageView previewImg, FrameLayout toolbar, AppCompatTextView tv01, AppCompatTextView tv02, AppCompatTextView tv03, AppCompatTextView tvModifyFinish, AppCompatTextView tvModifying, AppCompatTextView tvSaveNoWater, AppCompatTextView tvSaved, AppCompatTextView tvSavedTip, AppCompatTextView tvSource, AppCompatTextView tvText, View v01, View v02, View v03, View vSource) {
        this.root = root;
        this.bottomCard = bottomCard;
        this.btnSave = btnSave;
        this.clSaveNoWater = clSaveNoWater;
        this.clSaved = clSaved;
        this.ibBack = ibBack;
        this.iv01 = iv01;
        this.iv02 = iv02;
        this.iv03 = iv03;
        this.ivModifying = ivModifying;
        this.ivSaveNoWater = ivSaveNoWater;
        this.ivSaved = ivSaved;
        this.ivSelect01 = ivSelect01;
        this.ivSelect02 = ivSelect02;
        this.ivSelect03 = ivSelect03;
        this.ivSelectSource = ivSelectSource;
        this.ivSource = ivSource;
        this.llAdUnlock = llAdUnlock;
        this.llPurchase = llPurchase;
        this.previewImg = previewImg;
        this.toolbar = toolbar;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tvModifyFinish = tvModifyFinish;
        this.tvModifying = tvModifying;
        this.tvSaveNoWater = tvSaveNoWater;
        this.tvSaved = tvSaved;
        this.tvSavedTip = tvSavedTip;
        this.tvSource = tvSource;
        this.tvText = tvText;
        this.v01 = v01;
        this.v02 = v02;
        this.v03 = v03;
        this.vSource = vSource;
        // Set last from btnSave, so text or click listeners applied through button act on the save
        // view.
        this.button = btnSave;
    }

    /**
     * Returns the ConstraintLayout passed as root.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
