package app.coroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import f.b.a.p.q;

/**
 * Request manager whose builders are ImageRequestBuilder and whose stored options are always
 * CustomRequestOptions.
 */
public class AppRequestManager extends f.b.a.j_2 {
    public AppRequestManager(f.b.a.c glide, f.b.a.p.l_2 lifecycle, q requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    /**
     * Creates the subtype builder. The casts in m, n, loadFromResourceId and t throw
     * ClassCastException if the parent hands back any other builder class.
     */
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> l(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(g, this, resourceClass, h);
    }

    @Override
    public ImageRequestBuilder<Bitmap> m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public ImageRequestBuilder<Drawable> n() {
        return (ImageRequestBuilder) super.n();
    }

    /**
     * Typed wrapper over super.s with no extra handling of the id.
     */
    public ImageRequestBuilder<Drawable> loadFromResourceId(Integer id) {
        return (ImageRequestBuilder) super.s(id);
    }

    @Override
    public ImageRequestBuilder<Drawable> t(String str) {
        return (ImageRequestBuilder) super.t(str);
    }

    /**
     * Options that are already CustomRequestOptions pass through unchanged; all others are copied
     * into a new instance via a(options).
     */
    @Override
    public void y(f.b.a.s.f_2 options) {
        // Options of another type are wrapped so that the custom type is always stored
        if (options instanceof CustomRequestOptions) {
            super.y(options);
        } else {
            super.y(new CustomRequestOptions().a(options));
        }
    }
}
