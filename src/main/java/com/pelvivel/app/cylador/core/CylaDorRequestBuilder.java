/*
 * Narrows the return type of Glide's RequestBuilder so that calls on a CylaDorRequestBuilder chain
 * without dropping back to the parent type. Each method calls the matching parent method, or one
 * of this class's own load overloads, and casts the result, so all request state (model, options,
 * listener, lock flag) lives in the parent. The load aliases route through the load overloads
 * here, and applyTransformations chooses between a plain transform and a MultiTransformation by
 * array length. Nothing here adds state or reorders calls, so the parent's rules on call order and
 * locking apply unchanged.
 */
package com.pelvivel.app.cylador.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import java.io.File;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Each override casts the parent's result back to this class so chains keep the builder type. The
 * named methods such as overrideDimensions and setPlaceholderRes are typed aliases for the
 * parent's methods.
 */
public class CylaDorRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Passes all four arguments straight to RequestBuilder; transcodeClass is a raw Class, so its
     * agreement with TranscodeType is not checked at compile time.
     */
    public CylaDorRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> set(Option option, Object value) {
        // Every cast in this class holds only while the parent returns this instance or a copy
        // with the same runtime class; any other result would fail here with ClassCastException.
        return (CylaDorRequestBuilder) super.set(option, value);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key key) {
        return (CylaDorRequestBuilder) super.signature(key);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        return (CylaDorRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (CylaDorRequestBuilder) super.skipMemoryCache(skip);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> transform(Transformation transformation) {
        // Both the one-element and many-element cases of applyTransformations end up in this
        // override.
        return (CylaDorRequestBuilder) super.transform(transformation);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> useAnimationPool(boolean enabled) {
        return (CylaDorRequestBuilder) super.useAnimationPool(enabled);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> listener(RequestListener listener) {
        // The listener parameter is raw, so its resource type is not checked against TranscodeType
        // when compiling.
        return (CylaDorRequestBuilder) super.listener(listener);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> apply(BaseRequestOptions options) {
        return (CylaDorRequestBuilder) super.apply(options);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        // The parent's load(Bitmap) also applies diskCacheStrategyOf(NONE). The Uri, File,
        // Object and String variants add nothing.
        return (CylaDorRequestBuilder) super.load(bitmap);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> load(Uri uri) {
        return (CylaDorRequestBuilder) super.load(uri);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> load(File file) {
        return (CylaDorRequestBuilder) super.load(file);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (CylaDorRequestBuilder) super.load(resourceId);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> load(Object model) {
        return (CylaDorRequestBuilder) super.load(model);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> load(String string) {
        return (CylaDorRequestBuilder) super.load(string);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> thumbnail(float multiplier) {
        return (CylaDorRequestBuilder) super.thumbnail(multiplier);
    }

    public CylaDorRequestBuilder<TranscodeType> applyOptions(BaseRequestOptions<?> other) {
        // Same parent call as apply above; this name takes the wildcard BaseRequestOptions<?> and
        // returns the generic rather than the raw builder type.
        return (CylaDorRequestBuilder<TranscodeType>) super.apply(other);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> clone() {
        // The cast requires the parent's clone to return an object of this same runtime class.
        return (CylaDorRequestBuilder<TranscodeType>) super.clone();
    }

    public CylaDorRequestBuilder<TranscodeType> overrideDimensions(int width, int height) {
        // Same result as the override(width, height) method below; both end in the parent's
        // override.
        return (CylaDorRequestBuilder<TranscodeType>) super.override(width, height);
    }

    public CylaDorRequestBuilder<TranscodeType> setPlaceholderRes(int resourceId) {
        // Same effect as placeholder(int) further down.
        return (CylaDorRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    public CylaDorRequestBuilder<TranscodeType> setSizeMultiplier(float sizeMultiplier) {
        // Identical to the sizeMultiplier override above.
        return (CylaDorRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    public CylaDorRequestBuilder<TranscodeType> setSkipMemoryCache(boolean skipMemoryCache) {
        // Identical to the skipMemoryCache override above.
        return (CylaDorRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> decode(Class resourceClass) {
        return (CylaDorRequestBuilder) super.decode(resourceClass);
    }

    public CylaDorRequestBuilder<TranscodeType> setThumbnailMultiplier(float thumbnailMultiplier) {
        // Identical to thumbnail(float) above.
        return (CylaDorRequestBuilder<TranscodeType>) super.thumbnail(thumbnailMultiplier);
    }

    /**
     * Two or more transformations are wrapped in one MultiTransformation and applied through
     * transform. Exactly one goes through transform as well. An empty array calls
     * selfOrThrowIfLocked() and returns this unchanged. A null array fails on length.
     */
    @SuppressWarnings("unchecked")
    public CylaDorRequestBuilder applyTransformations(Transformation... transformations) {
        BaseRequestOptions result;
        // For example, an array holding a crop and a rounding step yields one MultiTransformation
        // containing both, so a single transform call records them together.
        if (transformations.length > 1) {
            result = transform(new MultiTransformation<>(transformations));
        } else if (transformations.length == 1) {
            result = transform(transformations[0]);
        } else {
            // Keeps the parent's lock check in the empty case, so an empty call is checked the
            // same way a real change is.
            selfOrThrowIfLocked();
            result = this;
        }
        // result is declared as BaseRequestOptions so all three branches fit one variable; the raw
        // cast means the return type loses TranscodeType.
        return (CylaDorRequestBuilder) result;
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (CylaDorRequestBuilder) super.diskCacheStrategy(strategy);
    }

    /**
     * Only narrows the generic return type of the parent's transition.
     */
    public CylaDorRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (CylaDorRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (CylaDorRequestBuilder) super.downsample(strategy);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> error(int resourceId) {
        return (CylaDorRequestBuilder) super.error(resourceId);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> lock() {
        // Locks this instance through the parent's lock and returns it.
        super.lock();
        return this;
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (CylaDorRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> optionalCenterInside() {
        return (CylaDorRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (CylaDorRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> override(int width, int height) {
        // The public override that overrideDimensions duplicates; both call the same parent
        // method, so they give the same result.
        return (CylaDorRequestBuilder) super.override(width, height);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (CylaDorRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (CylaDorRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public CylaDorRequestBuilder<TranscodeType> priority(Priority priority) {
        return (CylaDorRequestBuilder) super.priority(priority);
    }

    public CylaDorRequestBuilder<TranscodeType> loadModel(Object model) {
        // Resolves to the load(Object) override above, which already casts, so no cast is needed
        // here.
        return load(model);
    }

    public CylaDorRequestBuilder<TranscodeType> loadFromPath(String path) {
        // loadFromPath and loadFromString both reach load(String), so a path string is treated
        // exactly like any other string model.
        return load(path);
    }

    public CylaDorRequestBuilder<TranscodeType> loadFromString(String string) {
        return load(string);
    }

    public CylaDorRequestBuilder<TranscodeType> loadFromUri(Uri uri) {
        return load(uri);
    }

    public CylaDorRequestBuilder<TranscodeType> loadFromResource(Integer resourceId) {
        // Resolves to load(Integer); the boxed id is passed on without a null check.
        return load(resourceId);
    }
}
