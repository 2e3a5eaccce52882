package transition;

import com.bumptech.glide.request.transition.Transition;

/** Glide's Transition as BitmapTarget hands it to the app. */
public interface ImageTransition<R> extends Transition<R> {
}
