package app.coroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Each override narrows the return type to ImageRequestBuilder, so chained calls keep this
 * subtype.
 */
public class ImageRequestBuilder<TranscodeType> extends f.b.a.i_2<TranscodeType> implements Cloneable {
    /**
     * Arguments go straight to the parent; glide, requestManager, transcodeClass and context are
     * not stored again here.
     */
    public ImageRequestBuilder(f.b.a.c glide, f.b.a.j_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The casts here and below throw ClassCastException if the parent ever returns a builder of
     * another class.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> o0(f.b.a.s.e_2<TranscodeType> listener) {
        return (ImageRequestBuilder) super.o0(listener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(f.b.a.s.a<?> options) {
        return (ImageRequestBuilder) super.a(options);
    }

    /**
     * The cast relies on super.clone keeping the runtime class, so the copy is still an
     * ImageRequestBuilder.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> e(Class<?> type) {
        return (ImageRequestBuilder) super.e(type);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> f(f.b.a.o.n.j_2 strategy) {
        return (ImageRequestBuilder) super.f(strategy);
    }

    /**
     * Named wrapper over super.g() with the narrowed return type; g itself is not overridden.
     */
    public ImageRequestBuilder<TranscodeType> applyBaseOption() {
        return (ImageRequestBuilder) super.g();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> h() {
        return (ImageRequestBuilder) super.h();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> i(f.b.a.o.p.d.k_2 strategy) {
        return (ImageRequestBuilder) super.i(strategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> j(int value) {
        return (ImageRequestBuilder) super.j(value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> B0(f.b.a.s.e_2<TranscodeType> listener) {
        return (ImageRequestBuilder) super.B0(listener);
    }

    /**
     * The source overloads (Uri, Integer, Object, String) all keep the narrowed return type, so
     * chains stay typed whichever source is used.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> C0(Uri uri) {
        return (ImageRequestBuilder) super.C0(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> D0(Integer value) {
        return (ImageRequestBuilder) super.D0(value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> E0(Object source) {
        return (ImageRequestBuilder) super.E0(source);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> F0(String source) {
        return (ImageRequestBuilder) super.F0(source);
    }

    /**
     * Returns this and ignores the parent's result, so the same builder instance always comes
     * back.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> T() {
        super.T();
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> U() {
        return (ImageRequestBuilder) super.U();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> V() {
        return (ImageRequestBuilder) super.V();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> W() {
        return (ImageRequestBuilder) super.W();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> Z(int width, int height) {
        return (ImageRequestBuilder) super.Z(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a0(Drawable drawable) {
        return (ImageRequestBuilder) super.a0(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> b0(f.b.a.h_2 priority) {
        return (ImageRequestBuilder) super.b0(priority);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> f0(f.b.a.o.g_2<Y> option, Y value) {
        return (ImageRequestBuilder) super.f0(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> g0(f.b.a.o.f_2 key) {
        return (ImageRequestBuilder) super.g0(key);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> h0(float value) {
        return (ImageRequestBuilder) super.h0(value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> i0(boolean enabled) {
        return (ImageRequestBuilder) super.i0(enabled);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> j0(f.b.a.o.l_2<Bitmap> transformation) {
        return (ImageRequestBuilder) super.j0(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> n0(boolean enabled) {
        return (ImageRequestBuilder) super.n0(enabled);
    }
}
