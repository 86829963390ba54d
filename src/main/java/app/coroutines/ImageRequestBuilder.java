/*
 * Narrows the return type of Glide's RequestBuilder methods to ImageRequestBuilder, so a request
 * can be chained from load through options without losing the subtype. Each override forwards its
 * arguments to the parent method unchanged and, apart from lock, casts the result.
 * AppRequestManager.as creates instances of this class, which is what its own casts to
 * ImageRequestBuilder depend on. applyBaseOption is the one method under a new name rather than an
 * override.
 */
package app.coroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Every cast in this class throws ClassCastException if the parent ever returns a builder of
 * another class.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * All four arguments go straight to RequestBuilder; AppRequestManager.as passes itself as
     * requestManager and the requested resource class as transcodeClass.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Adds the listener alongside any already set, while listener below replaces the ones already
     * set.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder) super.addListener(listener);
    }

    /**
     * Accepts any BaseRequestOptions, so a CustomRequestOptions from AppRequestManager can be
     * applied here as well as plain RequestOptions.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (ImageRequestBuilder) super.apply(options);
    }

    /**
     * The cast relies on the parent's clone keeping the runtime class, so the copy can be
     * configured further without changing this builder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> decode(Class<?> type) {
        return (ImageRequestBuilder) super.decode(type);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ImageRequestBuilder) super.diskCacheStrategy(strategy);
    }

    /**
     * Named wrapper over super.disallowHardwareConfig() with the narrowed return type; that method
     * itself is not overridden.
     */
    public ImageRequestBuilder<TranscodeType> applyBaseOption() {
        return (ImageRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        return (ImageRequestBuilder) super.dontAnimate();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (ImageRequestBuilder) super.downsample(strategy);
    }

    /**
     * The int is passed through as the resource id for the error drawable; no check is made on it
     * here.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> error(int value) {
        return (ImageRequestBuilder) super.error(value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (ImageRequestBuilder) super.listener(listener);
    }

    /**
     * The four load overloads differ only in the model type (Uri, Integer, Object, String); each
     * forwards to the parent overload with the same argument, and overload choice happens at
     * compile time from the argument's static type.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer value) {
        return (ImageRequestBuilder) super.load(value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object source) {
        return (ImageRequestBuilder) super.load(source);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String source) {
        return (ImageRequestBuilder) super.load(source);
    }

    /**
     * Returns this rather than casting the parent's result, since lock acts on this same builder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> lock() {
        super.lock();
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder) super.optionalCircleCrop();
    }

    /**
     * Width and height are passed on as given; no range check happens in this class.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder) super.override(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (ImageRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ImageRequestBuilder) super.priority(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ImageRequestBuilder) super.set(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> signature(Key key) {
        return (ImageRequestBuilder) super.signature(key);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(float value) {
        return (ImageRequestBuilder) super.sizeMultiplier(value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean enabled) {
        return (ImageRequestBuilder) super.skipMemoryCache(enabled);
    }

    /**
     * Takes only Bitmap transformations, matching the parent method it overrides.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder) super.transform(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean enabled) {
        return (ImageRequestBuilder) super.useAnimationPool(enabled);
    }
}
