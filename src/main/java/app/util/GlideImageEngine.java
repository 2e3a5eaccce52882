/*
 * Adapts PictureSelector's ImageEngine callbacks to Glide through one shared instance. Full images
 * load either at natural size or capped by the bounds the picker passes. Grid cells load at 200 by
 * 200 and centre-cropped, and album covers go through ImageLoadUtils with 8 dp rounded corners.
 * Pause and resume pass straight to Glide's request manager for the context.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.engine.ImageEngine;

/** PictureSelector's image loading done with Glide. */
public class GlideImageEngine implements ImageEngine {
    private static final GlideImageEngine INSTANCE = new GlideImageEngine();

    public static GlideImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override caps the decoded size at the picker's maximum width and height.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        ImageLoadUtils.loadUrlImage(context, url, imageView, 8);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // override fixes the decode size at 200 px square before the crop, which keeps grid
        // thumbnails small in memory.
        Glide.with(context).load(url).override(200, 200).transform(new CenterCrop()).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
