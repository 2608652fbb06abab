/*
 * Keeps a ConstraintLayout root, an ImageView and a ProgressBar from one layout; getRoot returns
 * root, which is also exposed as rootView.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.app.cylador.widget.AppToolBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressCardBinding implements ViewBinding {
    public final ImageView image;
    public final ProgressBar progress;
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;

    /**
     * image takes the ImageView named input and progress takes the ProgressBar named clear; the
     * card, Lottie view, guideline, toolbar and text view are not stored.
     */
    public ProgressCardBinding(ConstraintLayout rootView, CardView guide, LottieAnimationView lottie, ImageView input, Guideline btnClear, ProgressBar clear, AppToolBar output, TextView cylador) {
        this.root = rootView;
        this.image = input;
        this.progress = clear;
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
