/*
 * Applies a picked ImageDealBean to ResultChangeActivity: it stores the bean, fills the background
 * image with the bean's solid colour and clears the foreground sticker.
 */
package app.cylador.imagedeal;

import android.graphics.drawable.ColorDrawable;

import com.pelvivel.app.cylador.data.bean.ImageDealBean;
import com.pelvivel.app.cylador.ui.segment.deal.ResultChangeActivity;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDealSelectionListener implements ImageDealFragment.OnBeanSelectedListener {
    public final ResultChangeActivity activity;

    public ImageDealSelectionListener(ResultChangeActivity resultChangeActivity) {
        this.activity = resultChangeActivity;
    }

    @Override
    public void onImageSelected(ImageDealBean imageDealBean) {
        Intrinsics.checkNotNullParameter(imageDealBean, "bean");
        this.activity.imageDealBean = imageDealBean;
        // The bitmap takes the ImageView's current width and height, and toBitmap cannot make a
        // zero-sized bitmap, so this must run after the view has been laid out.
        this.activity.getBinding().ivBackground.setImageBitmap(DrawableKt.toBitmap(new ColorDrawable(imageDealBean.getImageColor()), this.activity.getBinding().ivBackground.getWidth(), this.activity.getBinding().ivBackground.getHeight(), null));
        this.activity.getBinding().stickerView.setForegroundSticker(null);
    }
}
