/*
 * Holds the preview screen's views in public final fields that the constructor fills once. Screen
 * code reads the views straight from these fields, and getRoot returns the outer FrameLayout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.app.cylador.widget.AppToolBar;

/**
 * Binding for activity_seg_preview: the template cover (ivPreview, also read as ivCover) with its
 * level badge, the earlier photos' strip, the add and make buttons, and the picker's container.
 */
public final class SegPreviewBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView btnMaking;
    public final CardView cvContent;
    public final FrameLayout flContent;
    public final ImageView ivAdd;
    public final ImageView ivPreview;
    /**
     * This is not a separate view. The constructor points it at the same ImageView as ivPreview,
     * so an image loaded through either field changes one picture.
     */
    public final ImageView ivCover;
    public final ImageView ivVipLevel;
    public final LinearLayout llBottom;
    public final RecyclerView rvHeadList;
    public final AppToolBar toolbar;
    public final TextView tvLastChartlet;

    /**
     * There is no cover parameter, because ivCover is taken from ivPreview. Several parameters
     * share a type, so the caller's order must match this one: a swap would still compile but bind
     * the wrong view.
     */
    public SegPreviewBinding(FrameLayout root, TextView btnMaking, CardView cvContent, FrameLayout flContent, ImageView ivAdd, ImageView ivPreview, ImageView ivVipLevel, LinearLayout llBottom, RecyclerView rvHeadList, AppToolBar toolbar, TextView tvLastChartlet) {
        this.root = root;
        this.btnMaking = btnMaking;
        this.cvContent = cvContent;
        this.flContent = flContent;
        this.ivAdd = ivAdd;
        this.ivPreview = ivPreview;
        this.ivCover = ivPreview;
        this.ivVipLevel = ivVipLevel;
        this.llBottom = llBottom;
        this.rvHeadList = rvHeadList;
        this.toolbar = toolbar;
        this.tvLastChartlet = tvLastChartlet;
    }

    @Override
    public View getRoot() {
        // Returns the outer FrameLayout given to the constructor.
        return this.root;
    }
}
