package app.coroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;


/**
 * Request manager whose builders are ImageRequestBuilder and whose stored options are always
 * CustomRequestOptions.
 */
public class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Creates the subtype builder. The casts in asBitmap, asDrawable, loadFromResourceId and load throw
     * ClassCastException if the parent hands back any other builder class.
     */
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }

    /**
     * Typed wrapper over super.load with no extra handling of the id.
     */
    public ImageRequestBuilder<Drawable> loadFromResourceId(Integer id) {
        return (ImageRequestBuilder) super.load(id);
    }

    @Override
    public ImageRequestBuilder<Drawable> load(String str) {
        return (ImageRequestBuilder) super.load(str);
    }

    /**
     * Options that are already CustomRequestOptions pass through unchanged; all others are copied
     * into a new instance via apply(options).
     */
    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options of another type are wrapped so that the custom type is always stored
        if (options instanceof CustomRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new CustomRequestOptions().apply(options));
        }
    }
}
