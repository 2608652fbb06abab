/*
 * Builds and fills grid cells for ImageDealBean choices, such as background images and solid
 * colours. createBinding inflates the cell and gathers five child views into an
 * ImageDealItemBinding, throwing if any is missing. bindItem sets the level badge first. It then
 * takes one of two paths. A custom-background item shows its add label over a solid colour. Any
 * other item shows the checked mark, an optional border for transparent colours, and either a
 * colour fill or a thumbnail loaded through GlideExtKt. bindItem reads this.context from
 * BaseAdapter, so it relies on that being set before binding.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseAdapter;
import app.ui2.ImageDealItemBinding;

import com.pelvora.funcutout.R;
import com.pelvivel.app.cylador.data.bean.ImageDealBean;

import app.ext.GlideExtKt;
import app.ext.ViewExtKt;

public final class ImageDealDelegate extends BaseAdapter {
    public ImageDealDelegate() {
        super();
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_image_deal, parent, false);
        int id = R.id.iv_image_bg;
        // Lookups run in a fixed order and stop at the first null; id then holds that view's id
        // for the error below.
        ImageView imageBg = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageBg != null) {
            id = R.id.iv_is_checked;
            ImageView isChecked = (ImageView) ViewBindings.findChildViewById(view, id);
            if (isChecked != null) {
                id = R.id.iv_transparent_unselect_border;
                ImageView unselectBorder = (ImageView) ViewBindings.findChildViewById(view, id);
                if (unselectBorder != null) {
                    id = R.id.iv_vip_level;
                    ImageView vipLevel = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (vipLevel != null) {
                        id = R.id.tv_add_custom_bg;
                        TextView addCustomBg = (TextView) ViewBindings.findChildViewById(view, id);
                        if (addCustomBg != null) {
                            return new ImageDealItemBinding((FrameLayout) view, imageBg, isChecked, unselectBorder, vipLevel, addCustomBg);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        ImageDealItemBinding mViewBinding = (ImageDealItemBinding) binding;
        ImageDealBean item = (ImageDealBean) data;
        // Only level 2 shows the badge; every other level hides it, which also clears a badge left
        // on a recycled cell.
        if (item.getLevel() == 2) {
            ImageView ivVipLevel = mViewBinding.ivVipLevel;
            ViewExtKt.setVisible(ivVipLevel, true);
        } else {
            ImageView ivVipLevel = mViewBinding.ivVipLevel;
            ViewExtKt.setVisible(ivVipLevel, false);
        }
        // Custom background: the bitmap is cleared first so an old thumbnail cannot cover the
        // colour set next.
        if (item.isCustomBg()) {
            TextView tvAddCustomBg = mViewBinding.tvAddCustomBg;
            ViewExtKt.setVisible(tvAddCustomBg, true);
            mViewBinding.imageBg.setImageBitmap(null);
            mViewBinding.imageBg.setBackgroundColor(item.getImageColor());
        } else {
            item.getLevel();
            ImageView imageBg = mViewBinding.imageBg;
            // Resets any colour a previous bind painted on this recycled view before showing a
            // thumbnail or new colour.
            imageBg.setBackgroundColor(ContextCompat.getColor(this.context, R.color.transparent));
            TextView tvAddCustomBg = mViewBinding.tvAddCustomBg;
            ViewExtKt.setVisible(tvAddCustomBg, false);
            if (item.isChecked()) {
                ImageView ivIsChecked = mViewBinding.ivIsChecked;
                ViewExtKt.setVisible(ivIsChecked, true);
            } else {
                ImageView ivIsChecked = mViewBinding.ivIsChecked;
                ViewExtKt.setVisible(ivIsChecked, false);
            }
            ImageView ivTransparentUnselectBorder = mViewBinding.ivTransparentUnselectBorder;
            // Border only for an unchecked, fully transparent pure color
            boolean showBorder = (item.isPure()) && ((!item.isChecked()) && (item.getImageColor() == 0)) ? true : false;
            // Example: pure, unchecked, colour 0 shows the border; the same item once checked
            // hides it, because the check mark takes its place.
            ViewExtKt.setVisible(ivTransparentUnselectBorder, showBorder);
            // Pure colours are drawn as the view background with no bitmap; other items load their
            // thumbnail into the same view.
            if (item.isPure()) {
                mViewBinding.imageBg.setImageBitmap(null);
                mViewBinding.imageBg.setBackgroundColor(item.getImageColor());
            } else {
                GlideExtKt.loadImage(imageBg, this.context, item.getThumbnail(), 0, false, 12);
            }
        }
    }
}
