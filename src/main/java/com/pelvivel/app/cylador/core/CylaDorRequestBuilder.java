package com.pelvivel.app.cylador.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c4.l_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import java.io.File;

import l4.f_2;
import l4.g_2;

import t3.d_2;
import t3.e_2;
import t3.h_2;

import v3.k_2;

/**
 * Each override casts the parent's result back to this class so chains keep the builder type. The
 * named methods such as overrideDimensions and setPlaceholderRes are typed aliases for the
 * single-letter ones.
 */
public class CylaDorRequestBuilder<TranscodeType> extends RequestBuilder {

    public CylaDorRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public l4.a_2 A(e_2 option, Object value) {
        return (CylaDorRequestBuilder) super.A(option, value);
    }

    @Override
    public l4.a_2 B(t3.c_2 key) {
        return (CylaDorRequestBuilder) super.B(key);
    }

    @Override
    public l4.a_2 C(float multiplier) {
        return (CylaDorRequestBuilder) super.C(multiplier);
    }

    @Override
    public l4.a_2 D(boolean skip) {
        return (CylaDorRequestBuilder) super.D(skip);
    }

    @Override
    public l4.a_2 G(h_2 transformation) {
        return (CylaDorRequestBuilder) H(transformation, true);
    }

    @Override
    public l4.a_2 I(boolean enabled) {
        return (CylaDorRequestBuilder) super.I(enabled);
    }

    @Override
    public RequestBuilder J(f_2 listener) {
        return (CylaDorRequestBuilder) super.J(listener);
    }

    @Override
    public RequestBuilder K_2(l4.a_2 options) {
        return (CylaDorRequestBuilder) super.K_2(options);
    }

    @Override
    public RequestBuilder Q(Bitmap bitmap) {
        // A Bitmap model goes through X like the other models, then also gets options from
        // g_2.J(k_2.b). The Uri, File, Object and String variants add nothing.
        return (CylaDorRequestBuilder) X(bitmap).K_2(g_2.J(k_2.b));
    }

    @Override
    public RequestBuilder R(Uri uri) {
        return (CylaDorRequestBuilder) X(uri);
    }

    @Override
    public RequestBuilder S(File file) {
        return (CylaDorRequestBuilder) X(file);
    }

    @Override
    public RequestBuilder T(Integer resourceId) {
        return (CylaDorRequestBuilder) super.T(resourceId);
    }

    @Override
    public RequestBuilder U(Object model) {
        return (CylaDorRequestBuilder) X(model);
    }

    @Override
    public RequestBuilder V(String string) {
        return (CylaDorRequestBuilder) X(string);
    }

    @Override
    public RequestBuilder Z(float multiplier) {
        return (CylaDorRequestBuilder) super.Z(multiplier);
    }

    @Override
    public l4.a_2 b(l4.a_2 options) {
        // Goes to K_2 rather than super.b, so options merged through b, K_2 or applyOptions all
        // take one path.
        return (CylaDorRequestBuilder) super.K_2(options);
    }

    public CylaDorRequestBuilder<TranscodeType> applyOptions(l4.a_2<?> other) {
        return (CylaDorRequestBuilder<TranscodeType>) super.K_2(other);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> clone() {
        return (CylaDorRequestBuilder<TranscodeType>) super.clone();
    }

    public CylaDorRequestBuilder<TranscodeType> overrideDimensions(int width, int height) {
        return (CylaDorRequestBuilder<TranscodeType>) super.v(width, height);
    }

    public CylaDorRequestBuilder<TranscodeType> setPlaceholderRes(int resourceId) {
        return (CylaDorRequestBuilder<TranscodeType>) super.w(resourceId);
    }

    public CylaDorRequestBuilder<TranscodeType> setSizeMultiplier(float sizeMultiplier) {
        return (CylaDorRequestBuilder<TranscodeType>) super.C(sizeMultiplier);
    }

    @Override
    public l4.a_2 g_4() {
        // Returns clone(), so g_4 also yields a builder of this class.
        return clone();
    }

    public CylaDorRequestBuilder<TranscodeType> setSkipMemoryCache(boolean skipMemoryCache) {
        return (CylaDorRequestBuilder<TranscodeType>) super.D(skipMemoryCache);
    }

    @Override
    public l4.a_2 h(Class resourceClass) {
        return (CylaDorRequestBuilder) super.h(resourceClass);
    }

    public CylaDorRequestBuilder<TranscodeType> setThumbnailMultiplier(float thumbnailMultiplier) {
        return (CylaDorRequestBuilder<TranscodeType>) super.Z(thumbnailMultiplier);
    }

    /**
     * Two or more transformations are wrapped in one d_2 and applied through H with true. Exactly
     * one goes through G, which calls H with true as well. An empty array calls z() and returns
     * this unchanged. A null array fails on length.
     */
    @SuppressWarnings("unchecked")
    public CylaDorRequestBuilder applyTransformations(h_2... transformations) {
        l4.a_2 result;
        if (transformations.length > 1) {
            result = H(new d_2<>(transformations), true);
        } else if (transformations.length == 1) {
            result = G(transformations[0]);
        } else {
            z();
            result = this;
        }
        return (CylaDorRequestBuilder) result;
    }

    @Override
    public l4.a_2 j(k_2 strategy) {
        return (CylaDorRequestBuilder) super.j(strategy);
    }

    /**
     * Only narrows the generic return type of the parent's a0.
     */
    public CylaDorRequestBuilder<TranscodeType> a0(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (CylaDorRequestBuilder<TranscodeType>) super.a0(transitionOptions);
    }

    @Override
    public l4.a_2 k(l_2 strategy) {
        return (CylaDorRequestBuilder) super.k(strategy);
    }

    @Override
    public l4.a_2 l(int resourceId) {
        return (CylaDorRequestBuilder) super.l(resourceId);
    }

    @Override
    public l4.a_2 q() {
        // Sets y on this instance and returns it without calling the parent's q.
        y = true;
        return this;
    }

    @Override
    public l4.a_2 r() {
        return (CylaDorRequestBuilder) super.r();
    }

    @Override
    public l4.a_2 s() {
        return (CylaDorRequestBuilder) super.s();
    }

    @Override
    public l4.a_2 t() {
        return (CylaDorRequestBuilder) super.t();
    }

    @Override
    public l4.a_2 v(int width, int height) {
        return (CylaDorRequestBuilder) super.v(width, height);
    }

    @Override
    public l4.a_2 w(int resourceId) {
        return (CylaDorRequestBuilder) super.w(resourceId);
    }

    @Override
    public l4.a_2 x(Drawable drawable) {
        return (CylaDorRequestBuilder) super.x(drawable);
    }

    @Override
    public l4.a_2 y(Priority priority) {
        return (CylaDorRequestBuilder) super.y(priority);
    }
}
