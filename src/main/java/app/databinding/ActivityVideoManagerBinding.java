/*
 * Looks up each view of activity_video_manager by id once, in the private constructor, so every
 * field is non-null once inflate returns. find throws a NullPointerException naming the missing id
 * if the layout lacks a view. The share row is looked up as the view_share container, and its
 * three buttons are then found inside that container. waterMarkView and wmvWaterMark are the same
 * object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvivel.app.cylador.widget.WaterMarkView;
import com.pelvora.funcutout.R;

/**
 * Binding of activity_video_manager: the work (image or video), its watermark, expiry text, the
 * back, back-home, delete and save buttons, and the share row (view_share).
 */
public final class ActivityVideoManagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backBtn;
    public final ImageView videoManagerBackHome;
    public final TextView delete;
    public final ImageView imageContainer;
    public final FrameLayout videoContainer;
    public final WaterMarkView wmvWaterMark;
    /** The watermark under the name the album save reads it by. */
    public final WaterMarkView waterMarkView;
    public final TextView dateText;
    public final ViewShareBinding viewShare;
    public final TextView videoSaveBtn;

    private ActivityVideoManagerBinding(View view) {
        // The layout's root must be a ConstraintLayout, or this cast throws.
        root = (ConstraintLayout) view;
        backBtn = find(view, R.id.back_btn);
        videoManagerBackHome = find(view, R.id.video_manager_back_home);
        delete = find(view, R.id.delete);
        imageContainer = find(view, R.id.image_container);
        videoContainer = find(view, R.id.video_container);
        wmvWaterMark = find(view, R.id.wmv_water_mark);
        // Both fields hold one WaterMarkView, so a change made through either shows in the other.
        waterMarkView = wmvWaterMark;
        dateText = find(view, R.id.date_text);
        // The three share buttons are searched only within view_share.
        viewShare = new ViewShareBinding(find(view, R.id.view_share));
        videoSaveBtn = find(view, R.id.video_save_btn);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityVideoManagerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes of the root are not applied until the view is
        // attached somewhere.
        return new ActivityVideoManagerBinding(inflater.inflate(R.layout.activity_video_manager, null, false));
    }

    /**
     * T is inferred from the field being assigned, so a view of another class fails with a
     * ClassCastException at that assignment.
     */
    static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The message uses the id's resource name, such as the package and entry name, rather
            // than its number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** The share row: WeChat friend (chat), WeChat moments and Douyin. */
    public static final class ViewShareBinding {
        public final View root;
        public final TextView tvFriend;
        public final TextView tvWechat;
        public final TextView tvDouyin;

        /**
         * Package-private, so only the outer binding builds it, from the view it has already
         * found.
         */
        ViewShareBinding(View root) {
            this.root = root;
            tvFriend = find(root, R.id.tv_friend);
            tvWechat = find(root, R.id.tv_wechat);
            tvDouyin = find(root, R.id.tv_douyin);
        }
    }
}
