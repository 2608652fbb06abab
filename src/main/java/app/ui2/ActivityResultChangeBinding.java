package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelvora.funcutout.R;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Binding for activity_result_change, the cut-out editor. Some views are read under two or three
 * names: the sticker canvas (svImageDeal, stickerView), the background (ivBackground,
 * ivUseBackground, backView), the bottom content (clBottomContent, contentLayout), the add-person
 * panel (clAddOthers, functionPanel), the local-background panel (clAddLocalBackground,
 * bottomPanel) and the watermark switch's icon and text.
 */
public final class ActivityResultChangeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final TextView tvSaveCurrent;
    public final FrameLayout flImageDeal;
    public final ImageView ivBackground;
    public final ImageView ivUseBackground;
    public final ImageView backView;
    public final StickerView svImageDeal;
    public final StickerView stickerView;
    public final LinearLayout waterSwitch;
    public final ImageView ivWaterIcon;
    public final ImageView ivWater;
    public final TextView tvWaterText;
    public final TextView tvWater;
    public final ConstraintLayout clBottomContent;
    public final ConstraintLayout contentLayout;
    public final RecyclerView rvStickerChosen;
    public final TextView tvAddOthers;
    public final TabLayout tlBgTypes;
    public final ViewPager2 vpBgTypes;
    public final ConstraintLayout clAddOthers;
    public final ConstraintLayout functionPanel;
    public final TextView tvChooseFinish;
    public final ConstraintLayout clTakePhotoContent;
    public final RecyclerView rvAvatarData;
    public final ConstraintLayout clAddLocalBackground;
    public final ConstraintLayout bottomPanel;
    public final ImageView ivPanelClose;
    public final TextView tvComplete;
    public final ConstraintLayout clAddPicturesContent;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final FrameLayout container;

    private ActivityResultChangeBinding(ConstraintLayout root) {
        this.root = root;
        ivBack = root.findViewById(R.id.iv_back);
        tvSaveCurrent = root.findViewById(R.id.tv_save_current);
        flImageDeal = root.findViewById(R.id.fl_image_deal);
        ivBackground = root.findViewById(R.id.iv_background);
        ivUseBackground = ivBackground;
        backView = ivBackground;
        svImageDeal = root.findViewById(R.id.sv_image_deal);
        stickerView = svImageDeal;
        waterSwitch = root.findViewById(R.id.water_switch);
        ivWaterIcon = root.findViewById(R.id.iv_water_icon);
        ivWater = ivWaterIcon;
        tvWaterText = root.findViewById(R.id.tv_water_text);
        tvWater = tvWaterText;
        clBottomContent = root.findViewById(R.id.cl_bottom_content);
        contentLayout = clBottomContent;
        rvStickerChosen = root.findViewById(R.id.rv_sticker_chosen);
        tvAddOthers = root.findViewById(R.id.tv_add_others);
        tlBgTypes = root.findViewById(R.id.tl_bg_types);
        vpBgTypes = root.findViewById(R.id.vp_bg_types);
        clAddOthers = root.findViewById(R.id.cl_add_others);
        functionPanel = clAddOthers;
        tvChooseFinish = root.findViewById(R.id.tv_choose_finish);
        clTakePhotoContent = root.findViewById(R.id.cl_take_photo_content);
        rvAvatarData = root.findViewById(R.id.rv_avatar_data);
        clAddLocalBackground = root.findViewById(R.id.cl_add_local_background);
        bottomPanel = clAddLocalBackground;
        ivPanelClose = root.findViewById(R.id.iv_panel_close);
        tvComplete = root.findViewById(R.id.tv_complete);
        clAddPicturesContent = root.findViewById(R.id.cl_add_pictures_content);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        container = root.findViewById(R.id.container);
    }

    public static ActivityResultChangeBinding inflate(LayoutInflater inflater) {
        return new ActivityResultChangeBinding((ConstraintLayout) inflater.inflate(R.layout.activity_result_change, null, false));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
