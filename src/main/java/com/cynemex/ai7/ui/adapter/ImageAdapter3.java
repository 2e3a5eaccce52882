/*
 * ViewPager adapter that loads each page's image from a URL with Glide. Each page is created as an
 * empty ImageView and filled when the bitmap arrives asynchronously, and that bitmap is also
 * recorded in bitmapCache under the page index. Destroying a page removes its view and its cache
 * entry. Taps report the page index to the listener, and the page count follows the urls list.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageAdapter3 extends PagerAdapter {

    public Context context;
    public List<String> urls;
    /**
     * Keeps the loaded bitmap of each live page by index; an entry goes when its page is destroyed.
     */
    public Map<Integer, Bitmap> bitmapCache = new HashMap<>();
    public OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public ImageAdapter3(Context context, List<String> urls, OnImageClickListener listener) {
        this.context = context;
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);

        // The load is asynchronous, so the page is added blank and shows its image only once the
        // bitmap is ready.
        Glide.with(context).asBitmap().load(urls.get(position)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Records the bitmap for this index before showing it.
                bitmapCache.put(position, resource);
                imageView.setImageBitmap(resource);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check and must be non-null.
                listener.onImageClick(position);
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
        // Drops the bitmap of the page leaving the pager so the map only covers current pages.
        bitmapCache.remove(position);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
