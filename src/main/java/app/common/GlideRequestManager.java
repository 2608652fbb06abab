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

import i4.h_2;
import i4.m_2;

import l4.g_2;

/**
 * Every builder made here is a CylaDorRequestBuilder, which the casts in this class and in
 * GlideImageLoader rely on.
 */
public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, h_2 lifecycle, m_2 requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> e(Class<ResourceType> cls) {
        // The casts in g(), i() and getBitmapRequest() hold only if the superclass builds its
        // requests through this method.
        return (CylaDorRequestBuilder<ResourceType>) new CylaDorRequestBuilder(this.f, this, cls, this.g);
    }

    @Override
    public RequestBuilder<Bitmap> g() {
        return (CylaDorRequestBuilder<Bitmap>) super.g();
    }

    @Override
    public RequestBuilder<Drawable> i() {
        return (CylaDorRequestBuilder<Drawable>) super.i();
    }

    @Override
    public RequestBuilder<Drawable> p(String str) {
        return (CylaDorRequestBuilder) i().V(str);
    }

    @Override
    public synchronized RequestManager r(g_2 options) {
        // This is the same monitor the synchronized method already holds, and it is reentrant.
        synchronized (this) {
            s(options);
        }
        return this;
    }

    @Override
    public void s(g_2 options) {
        // Options that are not CylaDorRequestOptions are wrapped, so the stored default options are
        // always CylaDorRequestOptions.
        if (options instanceof CylaDorRequestOptions) {
            super.s(options);
        } else {
            super.s(new CylaDorRequestOptions().applyOptions(options));
        }
    }

    public CylaDorRequestBuilder<Bitmap> getBitmapRequest() {
        return (CylaDorRequestBuilder) super.g();
    }

    public CylaDorRequestBuilder<Drawable> loadUri(Uri uri) {
        return (CylaDorRequestBuilder) i().R(uri);
    }

    public CylaDorRequestBuilder<Drawable> loadUrl(String str) {
        return (CylaDorRequestBuilder) i().V(str);
    }
}
