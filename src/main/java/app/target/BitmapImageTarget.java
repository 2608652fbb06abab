/*
 * Shows Bitmap results in an ImageView; a Bitmap is never Animatable, so no animation is tracked.
 */
package app.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends ImageViewTarget<Bitmap> {
    public BitmapImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void e(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

}
