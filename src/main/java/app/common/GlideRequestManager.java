/*
 * Makes this RequestManager produce CylaDorRequestBuilder builders and keep CylaDorRequestOptions
 * as its defaults. as() is the only place a builder is created, while asBitmap, asDrawable and the
 * load helpers take what the superclass returns and cast it. Default options, whether set directly
 * or through setDefaultRequestOptions, pass through setRequestOptions, which wraps plain
 * RequestOptions.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.pelvivel.app.cylador.core.CylaDorRequestBuilder;
import com.pelvivel.app.cylador.core.CylaDorRequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/**
 * Every builder made here is a CylaDorRequestBuilder, which the casts in this class and in
 * GlideImageLoader rely on.
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> CylaDorRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // The casts in asBitmap(), asDrawable() and getBitmapRequest() hold only if the superclass builds its
        // requests through this method.
        return (CylaDorRequestBuilder<ResourceType>) new CylaDorRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public CylaDorRequestBuilder<Bitmap> asBitmap() {
        return (CylaDorRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public CylaDorRequestBuilder<Drawable> asDrawable() {
        return (CylaDorRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public CylaDorRequestBuilder<Drawable> load(String str) {
        // Overrides the superclass String load, so callers holding a plain RequestManager also get
        // the subtype; loadUrl does the same.
        return (CylaDorRequestBuilder) asDrawable().load(str);
    }

    @Override
    public synchronized RequestManager setDefaultRequestOptions(RequestOptions options) {
        // The method is already synchronized on this, so this block re-enters the same monitor.
        synchronized (this) {
            // Routing through setRequestOptions gives defaults the same wrapping.
            setRequestOptions(options);
        }
        return this;
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options that are not CylaDorRequestOptions are wrapped, so the stored default options are
        // always CylaDorRequestOptions.
        if (options instanceof CylaDorRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // The plain options are applied onto a fresh CylaDorRequestOptions, which is what gets
            // stored.
            super.setRequestOptions(new CylaDorRequestOptions().applyOptions(options));
        }
    }

    /**
     * Same result as asBitmap(); loadUri, loadUrl and getDrawableRequest are likewise shortcuts
     * over asDrawable().
     */
    public CylaDorRequestBuilder<Bitmap> getBitmapRequest() {
        return (CylaDorRequestBuilder) super.asBitmap();
    }

    public CylaDorRequestBuilder<Drawable> loadUri(Uri uri) {
        return (CylaDorRequestBuilder) asDrawable().load(uri);
    }

    public CylaDorRequestBuilder<Drawable> loadUrl(String str) {
        return (CylaDorRequestBuilder) asDrawable().load(str);
    }

    public CylaDorRequestBuilder<Drawable> getDrawableRequest() {
        return asDrawable();
    }
}
