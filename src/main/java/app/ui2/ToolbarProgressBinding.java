/*
 * Keeps a ConstraintLayout root with a FrameLayout, a ProgressBar and an AppToolBar from one
 * layout; getRoot returns root.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.app.cylador.widget.AppToolBar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarProgressBinding implements ViewBinding {
    public final FrameLayout frame;
    public final ProgressBar progress;
    public final ConstraintLayout root;
    public final AppToolBar toolbar;

    /**
     * Fields map by position: frame takes fl_resreface, progress takes guide and toolbar takes
     * vip; the card, Lottie view and TextView are not stored.
     */
    public ToolbarProgressBinding(ConstraintLayout rootView, CardView cvBottom, FrameLayout fl_resreface, LottieAnimationView lav_loading, ProgressBar guide, AppToolBar vip, TextView pro) {
        this.root = rootView;
        this.frame = fl_resreface;
        this.progress = guide;
        this.toolbar = vip;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
