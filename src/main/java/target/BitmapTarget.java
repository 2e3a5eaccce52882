package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import transition.ImageTransition;

/** Glide target that hands the loaded resource to onResourceReady(T, ImageTransition); clearing does nothing. */
public abstract class BitmapTarget<T> extends CustomTarget<T> {
    public abstract void onResourceReady(T resource, ImageTransition<? super T> transition);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        ImageTransition<T> bridge = transition == null ? null : transition::transition;
        onResourceReady(resource, bridge);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
