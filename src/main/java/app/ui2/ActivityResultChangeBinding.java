/*
 * Holds typed references to the result-change screen's views so callers reach them without their
 * own findViewById calls. inflate builds the layout and looks up twenty-three required child views
 * by id in a fixed order. It stops at the first absent view with a NullPointerException built by
 * missing; if all are found, it passes the root and those views to the constructor. The
 * constructor also fills eight alias fields from the same arguments, so an alias and its source
 * field always hold one object. getRoot hands back the inflated root for the caller to show.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvora.funcutout.R;

/**
 * Binding for activity_result_change. The second names are those other callers read:
 * contentLayout, stickerView, ivWater, tvWater, functionPanel, bottomPanel, ivUseBackground and backView.
 */
public final class ActivityResultChangeBinding implements ViewBinding {
    /**
     * The layout's top view. inflate casts it to ConstraintLayout, so the layout's root must be of
     * that class.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout clAddLocalBackground;
    public final ConstraintLayout clAddOthers;
    public final ConstraintLayout clAddPicturesContent;
    public final ConstraintLayout clBottomContent;
    public final ConstraintLayout clTakePhotoContent;
    public final FrameLayout container;
    public final ImageView ivBack;
    public final ImageView ivBackground;
    public final ImageView ivPanelClose;
    public final ImageView ivWaterIcon;
    public final RecyclerView rvAvatarData;
    public final RecyclerView rvStickerChosen;
    public final StickerView svImageDeal;
    public final TabLayout tabLayout;
    public final TabLayout tlBgTypes;
    public final TextView tvAddOthers;
    public final TextView tvChooseFinish;
    public final TextView tvComplete;
    public final TextView tvSaveCurrent;
    public final TextView tvWaterText;
    public final ViewPager2 viewPager;
    public final ViewPager2 vpBgTypes;
    public final LinearLayout waterSwitch;
    public final ConstraintLayout contentLayout;
    public final StickerView stickerView;
    public final ImageView ivWater;
    public final TextView tvWater;
    public final ConstraintLayout functionPanel;
    public final ConstraintLayout bottomPanel;
    public final ImageView ivUseBackground;
    public final ImageView backView;

    /**
     * Stores views that have already been found and checks none of them for null, so any caller
     * other than inflate must pass a complete, non-null set for the fields to be usable.
     */
    public ActivityResultChangeBinding(ConstraintLayout root, ConstraintLayout clAddLocalBackground, ConstraintLayout clAddOthers, ConstraintLayout clAddPicturesContent, ConstraintLayout clBottomContent, ConstraintLayout clTakePhotoContent, FrameLayout container, ImageView ivBack, ImageView ivBackground, ImageView ivPanelClose, ImageView ivWaterIcon, RecyclerView rvAvatarData, RecyclerView rvStickerChosen, StickerView svImageDeal, TabLayout tabLayout, TabLayout tlBgTypes, TextView tvAddOthers, TextView tvChooseFinish, TextView tvComplete, TextView tvSaveCurrent, TextView tvWaterText, ViewPager2 viewPager, ViewPager2 vpBgTypes, LinearLayout waterSwitch) {
        this.root = root;
        this.clAddLocalBackground = clAddLocalBackground;
        this.clAddOthers = clAddOthers;
        this.clAddPicturesContent = clAddPicturesContent;
        this.clBottomContent = clBottomContent;
        this.clTakePhotoContent = clTakePhotoContent;
        this.container = container;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivPanelClose = ivPanelClose;
        this.ivWaterIcon = ivWaterIcon;
        this.rvAvatarData = rvAvatarData;
        this.rvStickerChosen = rvStickerChosen;
        this.svImageDeal = svImageDeal;
        this.tabLayout = tabLayout;
        this.tlBgTypes = tlBgTypes;
        this.tvAddOthers = tvAddOthers;
        this.tvChooseFinish = tvChooseFinish;
        this.tvComplete = tvComplete;
        this.tvSaveCurrent = tvSaveCurrent;
        this.tvWaterText = tvWaterText;
        this.viewPager = viewPager;
        this.vpBgTypes = vpBgTypes;
        this.waterSwitch = waterSwitch;
        // Each alias below gets the same argument as an earlier field instead of a lookup of its
        // own. For example, stickerView == svImageDeal, so a listener set through either name acts
        // on one StickerView.
        this.contentLayout = clBottomContent;
        this.stickerView = svImageDeal;
        this.ivWater = ivWaterIcon;
        this.tvWater = tvWaterText;
        this.functionPanel = clAddOthers;
        this.bottomPanel = clAddLocalBackground;
        // ivUseBackground and backView both take ivBackground, so three fields share that one
        // ImageView.
        this.ivUseBackground = ivBackground;
        this.backView = ivBackground;
    }

    /**
     * Inflates activity_result_change with no parent and returns the filled binding. It throws
     * NullPointerException naming the first required id not found, and the caller must attach
     * getRoot() itself.
     */
    public static ActivityResultChangeBinding inflate(LayoutInflater inflater) {
        // A null parent means no LayoutParams are built from the root's layout_ attributes and
        // nothing is attached here. The container the caller later adds the view to supplies the
        // params.
        View view = inflater.inflate(R.layout.activity_result_change, null, false);
        // id holds the view being looked up, so the exception names the first one missing.
        int id;
        // findChildViewById searches the subtrees of the root's children, not the root itself. It
        // returns null rather than throwing when the id is absent, and the check below turns that
        // null into the exception.
        id = R.id.cl_add_local_background;
        ConstraintLayout clAddLocalBackground = ViewBindings.findChildViewById(view, id);
        if (clAddLocalBackground == null) {
            throw missing(view, id);
        }
        id = R.id.cl_add_others;
        ConstraintLayout clAddOthers = ViewBindings.findChildViewById(view, id);
        if (clAddOthers == null) {
            throw missing(view, id);
        }
        id = R.id.cl_add_pictures_content;
        ConstraintLayout clAddPicturesContent = ViewBindings.findChildViewById(view, id);
        if (clAddPicturesContent == null) {
            throw missing(view, id);
        }
        id = R.id.cl_bottom_content;
        ConstraintLayout clBottomContent = ViewBindings.findChildViewById(view, id);
        if (clBottomContent == null) {
            throw missing(view, id);
        }
        id = R.id.cl_take_photo_content;
        ConstraintLayout clTakePhotoContent = ViewBindings.findChildViewById(view, id);
        if (clTakePhotoContent == null) {
            throw missing(view, id);
        }
        // The generic lookup's result is cast to the declared type at this assignment. A view with
        // this id but a different class therefore fails here with ClassCastException, before the
        // null check is reached.
        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) {
            throw missing(view, id);
        }
        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw missing(view, id);
        }
        id = R.id.iv_background;
        ImageView ivBackground = ViewBindings.findChildViewById(view, id);
        if (ivBackground == null) {
            throw missing(view, id);
        }
        id = R.id.iv_panel_close;
        ImageView ivPanelClose = ViewBindings.findChildViewById(view, id);
        if (ivPanelClose == null) {
            throw missing(view, id);
        }
        id = R.id.iv_water_icon;
        ImageView ivWaterIcon = ViewBindings.findChildViewById(view, id);
        if (ivWaterIcon == null) {
            throw missing(view, id);
        }
        id = R.id.rv_avatar_data;
        RecyclerView rvAvatarData = ViewBindings.findChildViewById(view, id);
        if (rvAvatarData == null) {
            throw missing(view, id);
        }
        id = R.id.rv_sticker_chosen;
        RecyclerView rvStickerChosen = ViewBindings.findChildViewById(view, id);
        if (rvStickerChosen == null) {
            throw missing(view, id);
        }
        id = R.id.sv_image_deal;
        StickerView svImageDeal = ViewBindings.findChildViewById(view, id);
        if (svImageDeal == null) {
            throw missing(view, id);
        }
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout == null) {
            throw missing(view, id);
        }
        id = R.id.tl_bg_types;
        TabLayout tlBgTypes = ViewBindings.findChildViewById(view, id);
        if (tlBgTypes == null) {
            throw missing(view, id);
        }
        id = R.id.tv_add_others;
        TextView tvAddOthers = ViewBindings.findChildViewById(view, id);
        if (tvAddOthers == null) {
            throw missing(view, id);
        }
        id = R.id.tv_choose_finish;
        TextView tvChooseFinish = ViewBindings.findChildViewById(view, id);
        if (tvChooseFinish == null) {
            throw missing(view, id);
        }
        id = R.id.tv_complete;
        TextView tvComplete = ViewBindings.findChildViewById(view, id);
        if (tvComplete == null) {
            throw missing(view, id);
        }
        id = R.id.tv_save_current;
        TextView tvSaveCurrent = ViewBindings.findChildViewById(view, id);
        if (tvSaveCurrent == null) {
            throw missing(view, id);
        }
        id = R.id.tv_water_text;
        TextView tvWaterText = ViewBindings.findChildViewById(view, id);
        if (tvWaterText == null) {
            throw missing(view, id);
        }
        id = R.id.view_pager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
        if (viewPager == null) {
            throw missing(view, id);
        }
        id = R.id.vp_bg_types;
        ViewPager2 vpBgTypes = ViewBindings.findChildViewById(view, id);
        if (vpBgTypes == null) {
            throw missing(view, id);
        }
        // waterSwitch is the last lookup, so reaching the return means all twenty-three views were
        // found.
        id = R.id.water_switch;
        LinearLayout waterSwitch = ViewBindings.findChildViewById(view, id);
        if (waterSwitch == null) {
            throw missing(view, id);
        }
        // The root is cast to ConstraintLayout only here, after all lookups. A root of another
        // class passes every check above and fails at this cast.
        return new ActivityResultChangeBinding((ConstraintLayout) view, clAddLocalBackground, clAddOthers, clAddPicturesContent, clBottomContent, clTakePhotoContent, container, ivBack, ivBackground, ivPanelClose, ivWaterIcon, rvAvatarData, rvStickerChosen, svImageDeal, tabLayout, tlBgTypes, tvAddOthers, tvChooseFinish, tvComplete, tvSaveCurrent, tvWaterText, viewPager, vpBgTypes, waterSwitch);
    }

    /**
     * Only builds the exception; each lookup throws it, so after a check the local variable is
     * known to be non-null. getResourceName yields the full package:type/entry form, so a message
     * ends with, for example, id/iv_back. An id absent from the resources would make it throw
     * Resources.NotFoundException instead.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same ConstraintLayout that inflate passed as root, the top of
     * activity_result_change.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
