package app.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.target.h_2;
import n4.d_2;

/**
 * Keeps the Animatable of the shown resource so b and c can stop and restart it.
 */
public abstract class ImageViewTarget<Z> extends h_2<ImageView, Z> implements d_2.a_2 {

    public Animatable animatable;

    public abstract void e(Z resource);

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void b() {
        // Null whenever the shown resource cannot animate, so b and c do nothing then.
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void c() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void f(Drawable drawable) {
        // g(null) drops the tracked Animatable before the given drawable replaces the view
        // content.
        g(null);
        f.setImageDrawable(drawable);
    }

    // Shows the resource and starts it when it can animate.
    public final void g(Z resource) {
        e(resource);
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    @Override
    public void h(Drawable drawable) {
        g(null);
        f.setImageDrawable(drawable);
    }

    @Override
    public void j(Z resource, d_2<? super Z> transition) {
        // When the transition accepts the resource, e is skipped here; only the Animatable is
        // tracked and started.
        if (transition == null || !transition.a(resource, this)) {
            g(resource);
        } else {
            if (resource instanceof Animatable) {
                animatable = (Animatable) resource;
                animatable.start();
            } else {
                animatable = null;
            }
        }
    }

    @Override
    public void l(Drawable drawable) {
        g.a();
        // Must run before g(null), which clears animatable and would leave it running.
        if (animatable != null) {
            animatable.stop();
        }
        g(null);
        f.setImageDrawable(drawable);
    }
}
