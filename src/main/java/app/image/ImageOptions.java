/*
 * Subclasses Glide's RequestOptions only to narrow return types. Each override calls the same
 * method on the superclass and casts its result back, so a chain such as
 * override(...).priority(...) keeps the ImageOptions type and its extra method. The casts rely on
 * the superclass returning either this instance or a copy made through clone, which is an
 * ImageOptions too.
 */
package app.image;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls return this type.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {
    /**
     * Merges the other options into these. Because the result is cast back, other may be any
     * BaseRequestOptions type.
     */
    @Override
    public ImageOptions apply(BaseRequestOptions<?> other) {
        return (ImageOptions) super.apply(other);
    }

    /**
     * Locks these options so that later changes are made on a copy, and that copy keeps this
     * subclass.
     */
    @Override
    public ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }

    /**
     * The copy is made by the superclass, so it is an ImageOptions too.
     */
    @Override
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    public ImageOptions decode(Class<?> type) {
        return (ImageOptions) super.decode(type);
    }

    @Override
    public ImageOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public ImageOptions downsample(DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    /**
     * Marks these options locked and returns this same instance.
     */
    @Override
    public ImageOptions lock() {
        return (ImageOptions) super.lock();
    }

    @Override
    public ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @Override
    public ImageOptions priority(Priority value) {
        return (ImageOptions) super.priority(value);
    }

    /**
     * The value's type Y is tied to the option key, so a mismatched pair fails to compile.
     */
    @Override
    public <Y> ImageOptions set(Option<Y> key, Y value) {
        return (ImageOptions) super.set(key, value);
    }

    @Override
    public ImageOptions signature(Key value) {
        return (ImageOptions) super.signature(value);
    }

    /**
     * true makes the request bypass the in-memory cache; false leaves that cache in use.
     */
    @Override
    public ImageOptions skipMemoryCache(boolean flag) {
        return (ImageOptions) super.skipMemoryCache(flag);
    }

    @Override
    public ImageOptions useAnimationPool(boolean flag) {
        return (ImageOptions) super.useAnimationPool(flag);
    }

    /**
     * Typed entry to super.apply for generic options. ImageRequestManager.setRequestOptions uses
     * it to wrap options of another type.
     */
    public ImageOptions applyOptions(BaseRequestOptions<?> options) {
        return (ImageOptions) super.apply(options);
    }
}
