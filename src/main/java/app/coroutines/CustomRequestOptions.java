package app.coroutines;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Each override narrows the return type to CustomRequestOptions, so chained calls keep this
 * subtype without casts at the call site.
 */
public final class CustomRequestOptions extends f.b.a.s.f_2 implements Cloneable {
    /**
     * The casts here and below hold only while the parent returns an instance of this class;
     * anything else throws ClassCastException.
     */
    @Override
    public CustomRequestOptions U() {
        return (CustomRequestOptions) super.U();
    }

    @Override
    public CustomRequestOptions V() {
        return (CustomRequestOptions) super.V();
    }

    @Override
    public CustomRequestOptions W() {
        return (CustomRequestOptions) super.W();
    }

    @Override
    public CustomRequestOptions Z(int width, int height) {
        return (CustomRequestOptions) super.Z(width, height);
    }

    @Override
    public CustomRequestOptions a0(Drawable drawable) {
        return (CustomRequestOptions) super.a0(drawable);
    }

    @Override
    public CustomRequestOptions b0(f.b.a.h_2 priority) {
        return (CustomRequestOptions) super.b0(priority);
    }

    @Override
    public <Y> CustomRequestOptions f0(f.b.a.o.g_2<Y> option, Y value) {
        return (CustomRequestOptions) super.f0(option, value);
    }

    @Override
    public CustomRequestOptions g0(f.b.a.o.f_2 key) {
        return (CustomRequestOptions) super.g0(key);
    }

    @Override
    public CustomRequestOptions h0(float value) {
        return (CustomRequestOptions) super.h0(value);
    }

    @Override
    public CustomRequestOptions i0(boolean enabled) {
        return (CustomRequestOptions) super.i0(enabled);
    }

    @Override
    public CustomRequestOptions j0(f.b.a.o.l_2<Bitmap> transformation) {
        return (CustomRequestOptions) super.j0(transformation);
    }

    @Override
    public CustomRequestOptions n0(boolean enabled) {
        return (CustomRequestOptions) super.n0(enabled);
    }

    @Override
    public CustomRequestOptions a(f.b.a.s.a<?> options) {
        return (CustomRequestOptions) super.a(options);
    }

    @Override
    public CustomRequestOptions b() {
        return (CustomRequestOptions) super.b();
    }

    /**
     * The cast succeeds only if super.clone keeps the runtime class, so the copy stays a
     * CustomRequestOptions.
     */
    @Override
    public CustomRequestOptions clone() {
        return (CustomRequestOptions) super.clone();
    }

    @Override
    public CustomRequestOptions e(Class<?> type) {
        return (CustomRequestOptions) super.e(type);
    }

    @Override
    public CustomRequestOptions f(f.b.a.o.n.j_2 strategy) {
        return (CustomRequestOptions) super.f(strategy);
    }

    @Override
    public CustomRequestOptions h() {
        return (CustomRequestOptions) super.h();
    }

    @Override
    public CustomRequestOptions i(f.b.a.o.p.d.k_2 strategy) {
        return (CustomRequestOptions) super.i(strategy);
    }

    @Override
    public CustomRequestOptions j(int value) {
        return (CustomRequestOptions) super.j(value);
    }

    /**
     * This returns this and ignores the parent's result, so the caller always gets this same
     * instance back.
     */
    @Override
    public CustomRequestOptions T() {
        super.T();
        return this;
    }
}
