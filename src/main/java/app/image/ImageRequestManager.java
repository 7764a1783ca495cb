package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.d.a.i_2;
import c.d.a.j_2;
import c.d.a.o.h_2;
import c.d.a.o.m_2;

public class ImageRequestManager extends j_2 {
    public ImageRequestManager(c.d.a.c_2 glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public i_2 h(Class resourceClass) {
        return new ImageRequest<>(a, this, resourceClass, b);
    }

    /**
     * Bitmap requests start from h(Bitmap.class) with j_2.l applied on top.
     */
    @Override
    public i_2 i() {
        return (ImageRequest) h(Bitmap.class).a(j_2.l);
    }

    @Override
    public i_2 j() {
        return (ImageRequest) h(Drawable.class);
    }

    /**
     * Builds on j(), so model requests always load as Drawable.
     */
    @Override
    public i_2 l(Object model) {
        i_2 request = (ImageRequest) j();
        request.F = model;
        request.I = true;
        return request;
    }

    @Override
    public void o(c.d.a.r.e options) {
        // super.o always receives an ImageOptions; other options are first copied into a fresh
        // one.
        if (options instanceof ImageOptions) {
            super.o(options);
        } else {
            super.o(new ImageOptions().applyOptions(options));
        }
    }
}
