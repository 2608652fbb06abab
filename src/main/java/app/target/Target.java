/*
 * Declares a generic target contract on top of Glide's LifecycleListener, with methods taking size
 * callbacks, a Request, drawables, and a resource with its Transition.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends LifecycleListener {

    void m(SizeReadyCallback callback);

    void n(SizeReadyCallback callback);

    void a(Request request);

    Request k();

    void f(Drawable drawable);

    void h(Drawable drawable);

    void j(R resource, Transition<? super R> transition);

    void l(Drawable drawable);
}
