/*
 * Shows freshly generated images in adapter_textgenra_pic_result rows, each decoded from the
 * b64_image field of a result entry. Tapping a row passes its position to the listener given to
 * the constructor, so the host can look up which image was chosen.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.entity.TextGeneratePicBean;

import java.util.List;

import app.util.AppUtils;

public class TextGeneratePicResultAdapter extends BaseRecyclerAdapter<TextGeneratePicBean.TGPInnerBean> {
    /**
     * Set only by the constructor. It must be non-null, because the tap handler calls it without a
     * check.
     */
    public OnImageClickListener listener;
    public TextGeneratePicResultAdapter(Context context, List<TextGeneratePicBean.TGPInnerBean> items, OnImageClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextGeneratePicBean.TGPInnerBean image = getItems().get(position);
        holder.rootView.findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound position rather than the item, so the listener has to
                    // index into the same list it gave this adapter.
                    listener.onImageClick(position);
                }
            });
        ImageView imageView = holder.rootView.findViewById(R.id.imgSet);
        imageView.setImageBitmap(AppUtils.decodeBase64Bitmap(image.b64_image));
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
