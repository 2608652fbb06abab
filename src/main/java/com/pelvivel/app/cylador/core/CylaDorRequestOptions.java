/*
 * Narrows the return type of Glide's RequestOptions so option chains stay typed as
 * CylaDorRequestOptions. Each method calls the parent implementation and casts its result; frame
 * alone goes through this class's set, and lock returns this directly. The class adds no fields,
 * so cloning, locking and option storage are all the parent's.
 */
package com.pelvivel.app.cylador.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.Priority;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CylaDorRequestOptions extends RequestOptions {

    @Override
    public CylaDorRequestOptions set(Option option, Object value) {
        // Each cast here relies on the parent returning this instance or a copy of the same
        // runtime class; a result of another class would throw ClassCastException.
        return (CylaDorRequestOptions) super.set(option, value);
    }

    @Override
    public CylaDorRequestOptions signature(Key key) {
        return (CylaDorRequestOptions) super.signature(key);
    }

    @Override
    public CylaDorRequestOptions sizeMultiplier(float multiplier) {
        return (CylaDorRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public CylaDorRequestOptions skipMemoryCache(boolean skip) {
        return (CylaDorRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public CylaDorRequestOptions transform(Transformation transformation) {
        return (CylaDorRequestOptions) super.transform(transformation);
    }

    @Override
    public CylaDorRequestOptions useAnimationPool(boolean enabled) {
        return (CylaDorRequestOptions) super.useAnimationPool(enabled);
    }

    public CylaDorRequestOptions applyOptions(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        // Same parent call as apply below; this form takes the wildcard BaseRequestOptions<?> and
        // sits alongside the raw-typed override.
        return (CylaDorRequestOptions) super.apply(other);
    }

    @Override
    public CylaDorRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions other) {
        return (CylaDorRequestOptions) super.apply(other);
    }

    @Override
    public CylaDorRequestOptions autoClone() {
        // With Glide, later changes to an auto-cloning locked instance act on a copy, and the
        // casts in this class need that copy to keep this class.
        return (CylaDorRequestOptions) super.autoClone();
    }

    @Override
    public CylaDorRequestOptions clone() {
        // Delegates to the parent's clone, which copies this class.
        return (CylaDorRequestOptions) super.clone();
    }

    @Override
    public CylaDorRequestOptions centerCrop() {
        // The non-optional crops here and the optional variants further down map to different
        // parent methods; swapping one for the other changes how unsupported resource types are
        // handled.
        return (CylaDorRequestOptions) super.centerCrop();
    }

    @Override
    public CylaDorRequestOptions circleCrop() {
        return (CylaDorRequestOptions) super.circleCrop();
    }

    @Override
    public CylaDorRequestOptions decode(Class resourceClass) {
        return (CylaDorRequestOptions) super.decode(resourceClass);
    }

    @Override
    public CylaDorRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        // The strategy is forwarded unchanged; this class keeps no copy of it.
        return (CylaDorRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public CylaDorRequestOptions downsample(DownsampleStrategy strategy) {
        return (CylaDorRequestOptions) super.downsample(strategy);
    }

    @Override
    public CylaDorRequestOptions error(int resourceId) {
        return (CylaDorRequestOptions) super.error(resourceId);
    }

    @Override
    public CylaDorRequestOptions fitCenter() {
        return (CylaDorRequestOptions) super.fitCenter();
    }

    @Override
    public CylaDorRequestOptions frame(long frameTimeMicros) {
        // Stores the frame time as option VideoDecoder.TARGET_FRAME through set, the same path any other
        // option takes.
        return (CylaDorRequestOptions) set(VideoDecoder.TARGET_FRAME, frameTimeMicros);
    }

    @Override
    public CylaDorRequestOptions lock() {
        // Locks this instance through the parent's lock and returns it.
        super.lock();
        return this;
    }

    @Override
    public CylaDorRequestOptions optionalCenterCrop() {
        return (CylaDorRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public CylaDorRequestOptions optionalCenterInside() {
        return (CylaDorRequestOptions) super.optionalCenterInside();
    }

    @Override
    public CylaDorRequestOptions optionalCircleCrop() {
        return (CylaDorRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public CylaDorRequestOptions override(int width, int height) {
        // Width and height go to the parent unchanged; no range checks happen in this class.
        return (CylaDorRequestOptions) super.override(width, height);
    }

    @Override
    public CylaDorRequestOptions placeholder(int resourceId) {
        return (CylaDorRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public CylaDorRequestOptions placeholder(Drawable drawable) {
        return (CylaDorRequestOptions) super.placeholder(drawable);
    }

    @Override
    public CylaDorRequestOptions priority(Priority priority) {
        return (CylaDorRequestOptions) super.priority(priority);
    }
}
