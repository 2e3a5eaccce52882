/*
 * Lists image-generation history entries. Each row shows the prompt text and a time that is
 * today-relative or month-day. Below that sits a two-column grid of the entry's images, driven by
 * a nested TextGeneratePicResultHistoryAdapter. Tapping an image first stores that entry's image
 * list on the application object's detailImages. It then opens ImageDetailsActivity at the tapped
 * index.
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
import com.cynemex.ai7.database.entity.ImageGenerateHistoryBean;
import com.cynemex.ai7.ui.ImageDetailsActivity;
import com.cynemex.ai7.util.DateUtil;

import java.util.Date;
import java.util.List;

public class ImgGeneratePicHistoryRecordAdapter extends BaseRecyclerAdapter<ImageGenerateHistoryBean>{
    public ImgGeneratePicHistoryRecordAdapter(Context context, List<ImageGenerateHistoryBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageGenerateHistoryBean imageGenerateHistoryBean = getItems().get(position);


        TextView tvContext = holder.rootView.findViewById(R.id.tvContext);
        tvContext.setText(imageGenerateHistoryBean.getContext());

        TextView timeView = holder.rootView.findViewById(R.id.tvTimes);
        // Date errors are printed, and the time view is left as it was.
        try {
            String todayDate = DateUtil.formatDate(DateUtil.toDate(System.currentTimeMillis()), "yyyy-MM-dd");//今日日期
            String targetDate = DateUtil.formatDate(DateUtil.toDate(imageGenerateHistoryBean.getTime()), "yyyy-MM-dd");//目标日期
            // Compares dates as yyyy-MM-dd strings. An entry from today shows HH:mm, and anything
            // older shows MM-dd HH:mm.
            if(DateUtil.isSameDay(todayDate,targetDate)){
                timeView.setText(DateUtil.formatDate(new Date(imageGenerateHistoryBean.getTime()),"HH:mm"));
            }else{
                timeView.setText(DateUtil.formatDate(DateUtil.toDate(imageGenerateHistoryBean.getTime()), "MM-dd HH:mm"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        // A new nested adapter is built on every bind, so each recycled row gets the images of its
        // current entry.
        TextGeneratePicResultHistoryAdapter adapter = new TextGeneratePicResultHistoryAdapter(getContext(), imageGenerateHistoryBean.getMImgList(),
                new TextGeneratePicResultHistoryAdapter.OnImageClickListener() {
                    @Override
                    public void onImageClick(int index) {
                        // The list must be stored before the activity starts, because only the
                        // index is passed to it directly.
                        MyApplication.getInstance().detailImages = imageGenerateHistoryBean.getMImgList();
                        ImageDetailsActivity.startActivity(getContext(),index,1);
                    }
                } , 1);

        RecyclerView recyclerView = holder.rootView.findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        // The grid layout manager is replaced on each bind, with two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history_record_img_generate_pic, parent, false);
        return new BaseRecyclerAdapter.ViewHolder(view);
    }
}
