/*
 * ViewPager adapter whose pages are ImageViews decoded from raw base64 strings in the images list.
 * Tapping a page passes its index to the listener. Views are added to and removed from the
 * container by the pager lifecycle, and the returned view itself serves as the page key.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.util.AppUtils;

public class ImageAdapter2 extends PagerAdapter {

    public Context context;
    public List<String> images;
    public OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public ImageAdapter2(Context context, List<String> images, OnImageClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        // Each string must be base64 image data, and it is decoded again every time the page is
        // built.
        imageView.setImageBitmap(AppUtils.decodeBase64Bitmap(images.get(position)));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so a listener is required.
                listener.onImageClick(position);
            }
        });
        // Returning the added view lets isViewFromObject match it by reference.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
