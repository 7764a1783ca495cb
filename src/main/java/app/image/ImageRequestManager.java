package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequestManager extends RequestManager {
    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> ImageRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Bitmap requests start from as(Bitmap.class) with the bitmap decode options applied on top.
     */
    @Override
    public ImageRequest<Bitmap> asBitmap() {
        return (ImageRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequest<Drawable> asDrawable() {
        return (ImageRequest<Drawable>) as(Drawable.class);
    }

    /**
     * Builds on asDrawable(), so model requests always load as Drawable.
     */
    @Override
    public ImageRequest<Drawable> load(Object model) {
        ImageRequest<Drawable> request = asDrawable();
        request.load(model);
        return request;
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // super.setRequestOptions always receives an ImageOptions; other options are first copied
        // into a fresh one.
        if (options instanceof ImageOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new ImageOptions().applyOptions(options));
        }
    }
}
