/*
 * Shows Drawable results in an ImageView; a Drawable that implements Animatable is then started by
 * the base class.
 */
package app.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageTarget extends ImageViewTarget<Drawable> {
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void e(Drawable drawable) {
        view.setImageDrawable(drawable);
    }


}
