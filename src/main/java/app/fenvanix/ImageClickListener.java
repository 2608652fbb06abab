/*
 * Resets a ModifyAgeFragment to its original photo when the preview image is tapped, unless
 * processing is running. An accepted tap clears the selected face, hides the progress, finish and
 * unlock views, reloads the source image without disk caching, and calls updateFaceSelection with
 * index 0.
 */
package app.fenvanix;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Checkable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import app.ext.ContextExtKt;
import app.ext.ViewExtKt;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImageClickListener implements View.OnClickListener {
    public final long delayMillis;
    public final ModifyAgeFragment host;
    public final View view;

    public ImageClickListener(View view, long j11, ModifyAgeFragment modifyAgeFragment) {
        this.view = view;
        this.delayMillis = j11;
        this.host = modifyAgeFragment;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis - ViewExtKt.getLastClickTime(this.view) > this.delayMillis) || (this.view instanceof Checkable)) {
            ViewExtKt.setLastClickTime(this.view, currentTimeMillis);
            ShapeableImageView shapeableImageView = (ShapeableImageView) this.view;
            // The tap time is already recorded, so a tap refused here still blocks another one for
            // delayMillis.
            if (this.host.isModifying) {
                ContextExtKt.showToast(this.host.requireContext(), "正在处理,请稍候...");
                return;
            }
            // Clearing the selection before the reload means no earlier face choice stays attached
            // once the original image is shown.
            this.host.selectedFace = null;
            this.host.binding.ivModifying.setVisibility(8);
            this.host.binding.tvModifying.setVisibility(8);
            this.host.binding.tvModifyFinish.setVisibility(8);
            this.host.binding.llAdUnlock.setVisibility(8);
            this.host.binding.llPurchase.setVisibility(8);
            ((RequestBuilder<Drawable>) Glide.with(this.host).load(this.host.imgPath).diskCacheStrategy(DiskCacheStrategy.NONE)).into(this.host.binding.previewImg);
            ModifyAgeFragment.updateFaceSelection(this.host, 0);
        }
    }
}
