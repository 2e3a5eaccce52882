/*
 * Binds saved text-to-image history records, each row showing the prompt text, a time label and a
 * nested two-column grid of the record's images. Every bind builds a fresh
 * TextGeneratePicResultHistoryAdapter in mode 0, so the image strings are decoded as Base64.
 * Tapping an image stores the record's image list on the application instance as detailImages,
 * then opens ImageDetailsActivity with that image's index.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.MyApplication;
import com.cynemex.ai7.database.entity.TextGenerateHistoryBean;
import com.cynemex.ai7.ui.ImageDetailsActivity;
import com.cynemex.ai7.util.DateUtil;

import java.util.Date;
import java.util.List;

public class TextGeneratePicHistoryRecordAdapter extends BaseRecyclerAdapter<TextGenerateHistoryBean> {

    public TextGeneratePicHistoryRecordAdapter(Context context, List<TextGenerateHistoryBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextGenerateHistoryBean record = getItems().get(position);
        TextView textView = holder.rootView.findViewById(R.id.tvContext);
        textView.setText(record.getContext());
        TextView timeView = holder.rootView.findViewById(R.id.tvTimes);
        try {
            // Uses the same day test as the picture-comprehension history: records from today show
            // only HH:mm, and older ones show MM-dd HH:mm.
            String recordDay = DateUtil.format(DateUtil.toDate(record.getTime()), "yyyy-MM-dd");
            boolean isToday = DateUtil.isSameDay(DateUtil.format(DateUtil.toDate(System.currentTimeMillis()), "yyyy-MM-dd"), recordDay);
            if (isToday) {
                timeView.setText(DateUtil.format(new Date(record.getTime()), "HH:mm"));
            } else {
                timeView.setText(DateUtil.format(DateUtil.toDate(record.getTime()), "MM-dd HH:mm"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = holder.rootView.findViewById(R.id.recyclerView);
        // A new inner adapter is built on each bind, so a recycled row shows this record's images
        // instead of the images of the record it last held. Passing mode 0 makes the inner adapter
        // read each string as Base64.
        TextGeneratePicResultHistoryAdapter textGeneratePicResultHistoryAdapter = new TextGeneratePicResultHistoryAdapter(getContext(), record.getMImgList(), new TextGeneratePicResultHistoryAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(int index) {
                // The list goes onto the application object before the activity starts, because
                // startActivity is given only the index and a 0.
                MyApplication.getInstance().detailImages = record.getMImgList();
                ImageDetailsActivity.startActivity(getContext(),index,0);
            }
        },0);
        recyclerView.setAdapter(textGeneratePicResultHistoryAdapter);
        // Span count 2 lays the images out two per row; for example, five images fill three rows,
        // with the last row holding one image.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history_record_text_generate_pic, parent, false);
        return new ViewHolder(view);
    }
}
