/*
 * ViewPager adapter for generated images. Each page is a fresh ImageView whose bitmap is decoded
 * from the b64_image string of the matching TGPInnerBean, and a tap reports the page index to the
 * listener. Pages are created and destroyed on demand by the pager, and the page count follows the
 * images list.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cynemex.ai7.entity.TextGeneratePicBean;

import java.util.List;

import app.util.AppUtils;

public class ImageAdapter extends PagerAdapter {

    public Context context;
    public List<TextGeneratePicBean.TGPInnerBean> images;
    public OnImageClickListener listener;

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    public ImageAdapter(Context context, List<TextGeneratePicBean.TGPInnerBean> images, OnImageClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        // Decodes on every instantiation on the calling thread, so nothing decoded is kept between
        // pages.
        imageView.setImageBitmap(AppUtils.decodeBase64Bitmap(images.get(position).b64_image));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be supplied to the
                // constructor.
                listener.onImageClick(position);
            }
        });
        // The view must be added to the container here and returned, since isViewFromObject
        // matches pages by identity with this object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem.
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
