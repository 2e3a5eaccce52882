/*
 * Binds saved picture-comprehension records into history rows showing the prompt text, a time
 * label, the result text and the picture decoded from its stored Base64 string. The time label is
 * HH:mm for records from the current day and MM-dd HH:mm otherwise. The day test compares the
 * record time and the current time, each formatted as a yyyy-MM-dd string.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.database.entity.PicComprehendHistoryBean;
import com.cynemex.ai7.util.DateUtil;

import java.util.Date;
import java.util.List;

public class PicComprehendHistoryRecordAdapter extends BaseRecyclerAdapter<PicComprehendHistoryBean> {

    public PicComprehendHistoryRecordAdapter(Context context,List<PicComprehendHistoryBean> items) {
        super(context,items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PicComprehendHistoryBean record=getItems().get(position);
        TextView textView=holder.rootView.findViewById(R.id.tvContext);
        textView.setText(record.getContext());
        TextView timeView=holder.rootView.findViewById(R.id.tvTimes);

        try{
            // Both days are reduced to yyyy-MM-dd strings before comparing, so only the calendar
            // day counts. For example, a record made at 09:05 today shows "09:05", while one made
            // at 09:05 on an earlier day shows its month and day followed by 09:05.
            String recordDay=DateUtil.format(DateUtil.toDate(record.getTime()),"yyyy-MM-dd");
            boolean isToday= DateUtil.isSameDay(DateUtil.format(DateUtil.toDate(System.currentTimeMillis()),"yyyy-MM-dd"),recordDay);
            if(isToday){
                timeView.setText(DateUtil.format(new Date(record.getTime()),"HH:mm"));
            }else {
                timeView.setText(DateUtil.format(DateUtil.toDate(record.getTime()),"MM-dd HH:mm"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        TextView resultView=holder.rootView.findViewById(R.id.tvResult);
        resultView.setText(record.getResult());

        ImageView imgView=holder.rootView.findViewById(R.id.imgSet);
        String base64 =record.getImgBase64();
        // The string is decoded to raw bytes and then to a Bitmap. BitmapFactory returns null for
        // bytes it cannot read, and setImageBitmap(null) leaves the image view empty.
        byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        imgView.setImageBitmap(bitmap);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history_record_pic_comprehend, parent, false);
        return new ViewHolder(view);
    }
}
