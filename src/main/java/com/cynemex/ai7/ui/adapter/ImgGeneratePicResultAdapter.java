/*
 * Grid adapter for generated-image URLs. Each cell loads its URL into imgSet through
 * ImageLoadUtils, and a tap on the cell reports its position to the listener given at
 * construction.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hongmu.qiannengcz.R;

import java.util.List;

import app.util.ImageLoadUtils;

public class ImgGeneratePicResultAdapter extends BaseRecyclerAdapter<String>{
    public OnImageClickListener listener;

    public ImgGeneratePicResultAdapter(Context context, List<String> items,OnImageClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = getItems().get(position);
        holder.rootView.findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must receive
                // one.
                listener.onImageClick(position);
            }
        });

        ImageView imgSet = holder.rootView.findViewById(R.id.imgSet);
        // Loading is delegated to ImageLoadUtils with the adapter's context.
        ImageLoadUtils.loadUrlImage(getContext(),url,imgSet,6);
    }

    /**
     * Uses the position as the id, so an item's id changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_textgenra_pic_result, parent, false);
        return new BaseRecyclerAdapter.ViewHolder(view);
    }


    /**
     * Receives the index of the tapped image within items.
     */
    public interface OnImageClickListener {
        void onImageClick(int position);
    }
}
