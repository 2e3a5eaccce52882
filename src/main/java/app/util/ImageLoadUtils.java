/*
 * Two entry points, one for drawable resources and one for URLs, share the same transform chain.
 * The image is first centre-cropped to the view, then its corners are rounded with a radius that
 * RoundedCornersTransformation converts from dp to px.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Glide loads cropped to the view with corners rounded by radius dp. */
public class ImageLoadUtils {
    public static void loadResImage(Context context, int resId, ImageView view, int radius) {
        // The crop must come first so that the corners are rounded on the final cropped bitmap.
        Glide.with(context).load(resId).transform(new CenterCrop(), new RoundedCornersTransformation(context, radius)).into(view);
    }

    public static void loadUrlImage(Context context, String url, ImageView view, int radius) {
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCornersTransformation(context, radius)).into(view);
    }
}
