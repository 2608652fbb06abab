/*
 * Builds and fills image cards for ImageBean items in one of two count layouts picked by
 * displayMode. createBinding inflates the card and gathers seven child views into an
 * ImageItemBinding, throwing if any is absent. bindItem loads the cover, sets the level flag, then
 * shows one count group and hides the other. It writes a play-count label that shortens counts of
 * ten thousand or more into units of 万.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseAdapter;
import app.ui2.ImageItemBinding;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.ImageBean;
import com.google.android.material.imageview.ShapeableImageView;

import app.ext.GlideExtKt;
import app.ext.ViewExtKt;

public final class ImageItemDelegate extends BaseAdapter {
    /**
     * Fixed per delegate: -1 makes every card use the home count group with a category line, and
     * any other value uses the plain count group.
     */
    public final int displayMode;

    public ImageItemDelegate(int displayMode) {
        super();
        this.displayMode = displayMode;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_image, parent, false);
        int id = R.id.home_fragment_category_play_count;
        // Lookups stop at the first null, leaving id on the missing view so the exception message
        // names it.
        TextView categoryPlayCount = (TextView) ViewBindings.findChildViewById(view, id);
        if (categoryPlayCount != null) {
            id = R.id.home_fragment_category_type;
            TextView categoryType = (TextView) ViewBindings.findChildViewById(view, id);
            if (categoryType != null) {
                id = R.id.home_fragment_count_viewgroup;
                RelativeLayout countViewgroup = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (countViewgroup != null) {
                    id = R.id.image;
                    ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (image != null) {
                        id = R.id.member_flag;
                        ImageView memberFlag = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (memberFlag != null) {
                            id = R.id.other_fragment_count_viewgroup;
                            RelativeLayout otherCountViewgroup = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (otherCountViewgroup != null) {
                                id = R.id.play_count;
                                TextView playCount = (TextView) ViewBindings.findChildViewById(view, id);
                                if (playCount != null) {
                                    return new ImageItemBinding((ConstraintLayout) view, categoryPlayCount, categoryType, countViewgroup, image, memberFlag, otherCountViewgroup, playCount);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        ImageItemBinding mViewBinding = (ImageItemBinding) binding;
        ImageBean item = (ImageBean) data;
        String coverImage = item.getCoverImage();
        // With a null cover nothing is loaded, so the image view keeps whatever it already shows.
        if (coverImage != null) {
            ShapeableImageView image = mViewBinding.image;
            Context context = mViewBinding.image.getContext();
            GlideExtKt.loadImage(image, context, coverImage, 0, false, 12);
        }
        ImageView memberFlag = mViewBinding.memberFlag;
        // Level 2 maps to the member icon and level 1 to the video-level icon. Any other level
        // sets no icon and the flag is hidden on the next line.
        if (item.getLevel() == 2) {
            mViewBinding.memberFlag.setImageResource(R.mipmap.icon_home_member);
        } else if (item.getLevel() == 1) {
            mViewBinding.memberFlag.setImageResource(R.mipmap.icon_video_level);
        }
        ViewExtKt.setVisible(memberFlag, item.getLevel() == 1 || item.getLevel() == 2);
        // -1 selects the home page layout, anything else the other count layout
        if (this.displayMode == -1) {
            // Both groups are set each time, so a recycled card never shows both count groups or
            // neither.
            mViewBinding.homeFragmentCountViewgroup.setVisibility(View.VISIBLE);
            mViewBinding.otherFragmentCountViewgroup.setVisibility(View.GONE);
            // Below 10000 the raw count is shown, otherwise integer division gives whole 万 units.
            // Example: 9999 shows as 9999, while 25000 becomes 25000 / 10000 = 2 and shows as 2万,
            // in both cases followed by the same suffix.
            mViewBinding.homeFragmentCategoryPlayCount.setText(new StringBuilder().append((item.getPlayCount() < 10000) ? Integer.valueOf(item.getPlayCount()) : new StringBuilder().append((item.getPlayCount() / 10000)).append("万").toString()).append("人使用").toString());
            TextView homeFragmentCategoryType;
            // A null category type takes the first branch, so a missing value and any value other
            // than 2 share one tip string, and only exactly 2 gets the other.
            if ((item.getCategoryType() == null) || ((int) item.getCategoryType()) != 2) {
                homeFragmentCategoryType = mViewBinding.homeFragmentCategoryType;
                mViewBinding.homeFragmentCategoryType.setText(homeFragmentCategoryType.getContext().getResources().getString(R.string.home_fragment_count_tip_kt));
            } else {
                homeFragmentCategoryType = mViewBinding.homeFragmentCategoryType;
                mViewBinding.homeFragmentCategoryType.setText(homeFragmentCategoryType.getContext().getResources().getString(R.string.home_fragment_count_tip_hl));
            }
        } else {
            mViewBinding.otherFragmentCountViewgroup.setVisibility(View.VISIBLE);
            mViewBinding.homeFragmentCountViewgroup.setVisibility(View.GONE);
            // Same count formatting as the home branch, written to the plain count view.
            mViewBinding.playCount.setText(new StringBuilder().append((item.getPlayCount() < 10000) ? Integer.valueOf(item.getPlayCount()) : new StringBuilder().append((item.getPlayCount() / 10000)).append("万").toString()).append("人使用").toString());
        }
    }
}
