/*
 * Drives an ImageView from Glide request callbacks and leaves it to each subclass's abstract e to
 * put a resource into the view. Placeholder callbacks clear the resource through g(null) and then
 * show the given drawable. g and onResourceReady record any Animatable resource in the shared
 * animatable field, so onStart and onStop can start and stop it.
 */
package app.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {

    /**
     * Null whenever the last shown resource could not animate, and g(null) always resets it.
     */
    public Animatable animatable;

    public abstract void e(Z resource);

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return view.getDrawable();
    }

    @Override
    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        g(null);
        view.setImageDrawable(drawable);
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
    public void onLoadStarted(Drawable drawable) {
        g(null);
        view.setImageDrawable(drawable);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        // When the transition returns true it has already displayed the resource through
        // setDrawable, so only the animation state is updated here.
        if (transition == null || !transition.transition(resource, this)) {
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
    public void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        // Stops the running animation before g(null) drops the reference to it.
        if (animatable != null) {
            animatable.stop();
        }
        g(null);
        view.setImageDrawable(drawable);
    }
}
