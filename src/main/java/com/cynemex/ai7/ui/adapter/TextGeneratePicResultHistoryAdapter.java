/*
 * Shows a list of image strings using the same row layout as the fresh result grid, and reads each
 * string one of two ways depending on mode. Mode 0 decodes the string as Base64 into a bitmap. Any
 * other mode treats it as a URL and hands it to ImageLoadUtils.loadUrlImage. Row taps report the
 * position to the listener passed in the constructor.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hongmu.qiannengcz.R;

import java.util.List;

import app.util.AppUtils;
import app.util.ImageLoadUtils;

public class TextGeneratePicResultHistoryAdapter extends BaseRecyclerAdapter<String> {
    public OnImageClickListener listener;
    /**
     * 0 selects Base64 decoding, and any other value selects URL loading. The constructor always
     * overwrites this default.
     */
    public  int mode=0;
    public TextGeneratePicResultHistoryAdapter(Context context, List<String> items, OnImageClickListener listener,int mode) {
        super(context, items);
        this.listener = listener;
        this.mode=mode;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String image = getItems().get(position);
        holder.rootView.findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so the constructor's listener must not be null.
                listener.onImageClick(position);
            }
        });
        ImageView imageView = holder.rootView.findViewById(R.id.imgSet);
        // Mode is read on every bind, so changing it affects only rows bound afterwards.
        if (mode==0){
            imageView.setImageBitmap(AppUtils.decodeBase64Bitmap(image));
        }else {
            ImageLoadUtils.loadUrlImage(getContext(),image,imageView,6);
        }
    }
    @Override
    public long getItemId(int pos) {
        return pos;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_textgenra_pic_result, parent, false);
        return new ViewHolder(view);
    }

    public interface OnImageClickListener {
        void onImageClick(int index);
    }
}
