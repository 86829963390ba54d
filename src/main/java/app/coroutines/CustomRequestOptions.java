/*
 * Narrows the return type of Glide's chainable RequestOptions methods to CustomRequestOptions, so
 * a chain of calls keeps the subtype. Each override passes its arguments unchanged to the parent
 * method and, apart from lock, casts what comes back. None adds behaviour of its own.
 * AppRequestManager.setRequestOptions stores only instances of this class, converting any other
 * options through apply, so the manager always holds this type.
 */
package app.coroutines;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each cast below assumes the parent returns an object of this class; if it returned another
 * options class, the override would throw ClassCastException.
 */
public final class CustomRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public CustomRequestOptions optionalCenterCrop() {
        return (CustomRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public CustomRequestOptions optionalCenterInside() {
        return (CustomRequestOptions) super.optionalCenterInside();
    }

    @Override
    public CustomRequestOptions optionalCircleCrop() {
        return (CustomRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public CustomRequestOptions override(int width, int height) {
        return (CustomRequestOptions) super.override(width, height);
    }

    @Override
    public CustomRequestOptions placeholder(Drawable drawable) {
        return (CustomRequestOptions) super.placeholder(drawable);
    }

    @Override
    public CustomRequestOptions priority(Priority priority) {
        return (CustomRequestOptions) super.priority(priority);
    }

    /**
     * The type parameter Y ties the value's type to the option's, so a mismatched value is
     * rejected at compile time.
     */
    @Override
    public <Y> CustomRequestOptions set(Option<Y> option, Y value) {
        return (CustomRequestOptions) super.set(option, value);
    }

    @Override
    public CustomRequestOptions signature(Key key) {
        return (CustomRequestOptions) super.signature(key);
    }

    @Override
    public CustomRequestOptions sizeMultiplier(float value) {
        return (CustomRequestOptions) super.sizeMultiplier(value);
    }

    @Override
    public CustomRequestOptions skipMemoryCache(boolean enabled) {
        return (CustomRequestOptions) super.skipMemoryCache(enabled);
    }

    @Override
    public CustomRequestOptions transform(Transformation<Bitmap> transformation) {
        return (CustomRequestOptions) super.transform(transformation);
    }

    @Override
    public CustomRequestOptions useAnimationPool(boolean enabled) {
        return (CustomRequestOptions) super.useAnimationPool(enabled);
    }

    /**
     * Copies the settings of the given options into this instance. AppRequestManager calls new
     * CustomRequestOptions().apply(plain), which yields an instance of this class carrying the
     * settings of plain.
     */
    @Override
    public CustomRequestOptions apply(BaseRequestOptions<?> options) {
        return (CustomRequestOptions) super.apply(options);
    }

    @Override
    public CustomRequestOptions autoClone() {
        return (CustomRequestOptions) super.autoClone();
    }

    /**
     * The cast relies on the parent's clone keeping the runtime class, so the copy is still a
     * CustomRequestOptions.
     */
    @Override
    public CustomRequestOptions clone() {
        return (CustomRequestOptions) super.clone();
    }

    @Override
    public CustomRequestOptions decode(Class<?> type) {
        return (CustomRequestOptions) super.decode(type);
    }

    @Override
    public CustomRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (CustomRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public CustomRequestOptions dontAnimate() {
        return (CustomRequestOptions) super.dontAnimate();
    }

    @Override
    public CustomRequestOptions downsample(DownsampleStrategy strategy) {
        return (CustomRequestOptions) super.downsample(strategy);
    }

    @Override
    public CustomRequestOptions error(int value) {
        return (CustomRequestOptions) super.error(value);
    }

    /**
     * Ignores the parent's return value and returns this, so no cast is needed here; the lock
     * applies to this same instance.
     */
    @Override
    public CustomRequestOptions lock() {
        super.lock();
        return this;
    }
}
