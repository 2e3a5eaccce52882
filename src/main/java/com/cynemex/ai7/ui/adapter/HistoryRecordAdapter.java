/*
 * Lists CreationListInfo history entries as expandable rows. The title, time, description and icon
 * are bound first. Actions are then wired to the optional OnHistoryActionListener: open, copy and
 * delete. The descriptions list runs parallel to items and is read at the same position, so it
 * must be set and at least as long as items. A row tap flips the item's selected flag, which
 * decides whether the detail section is expanded and which arrow is shown.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.ai7.MyApplication;
import com.cynemex.ai7.database.entity.CreationListInfo;
import com.cynemex.ai7.util.DateUtil;

import java.util.Date;
import java.util.List;

import app.util.AppUtils;

public class HistoryRecordAdapter extends BaseRecyclerAdapter<CreationListInfo> {
    public OnHistoryActionListener listener;
    /**
     * Description text per row, indexed like items. It is set by callers.
     */
    public List<String> descriptions;

    public HistoryRecordAdapter(Context context, List<CreationListInfo> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        CreationListInfo info = getItems().get(position);
        TextView textView = holder.rootView.findViewById(com.hongmu.qiannengcz.R.id.title);
        textView.setText(info.getTitle());

        TextView tvTime = holder.rootView.findViewById(com.hongmu.qiannengcz.R.id.tvTime);
        // Any failure in formatting the time, reading descriptions or resolving the icon is
        // printed and skips the rest of this block for the row. The click wiring below still runs.
        try {
            String todayDate = DateUtil.formatDate(DateUtil.toDate(System.currentTimeMillis()), "yyyy-MM-dd");//今日日期
            String targetDate = DateUtil.formatDate(DateUtil.toDate(info.getHistoryTime()), "yyyy-MM-dd");//目标日期
            // Compares both instants as yyyy-MM-dd strings. An entry from today shows only the
            // time, such as 09:30, and an older one gets a MM-dd prefix before the time.
            if(DateUtil.isSameDay(todayDate,targetDate)){
                tvTime.setText(DateUtil.formatDate(new Date(info.getHistoryTime()),"HH:mm"));
            }else{
                tvTime.setText(DateUtil.formatDate(DateUtil.toDate(info.getHistoryTime()), "MM-dd HH:mm"));
            }

            TextView tvContext = holder.rootView.findViewById(com.hongmu.qiannengcz.R.id.tvContext);
            tvContext.setText(descriptions.get(position));


            ImageView imgHeader = holder.rootView.findViewById(com.hongmu.qiannengcz.R.id.imgHeader);
            // The icon is chosen by the application from the entry's title.
            imgHeader.setImageResource(MyApplication.getInstance().getIconResId(info.getTitle()));
        }catch (Exception e){
            e.printStackTrace();
        }


        holder.rootView.findViewById(com.hongmu.qiannengcz.R.id.tvAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Opens the entry that sits at the position captured when the row was bound.
                    listener.onChatItemClick(getItems().get(position));
                }
            }
        });

        holder.rootView.findViewById(com.hongmu.qiannengcz.R.id.ivCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs outside the try above, so a descriptions list shorter than items throws
                // here when copy is tapped.
                AppUtils.copyWithToast(getContext(),descriptions.get(position));
            }
        });


        holder.rootView.findViewById(com.hongmu.qiannengcz.R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Passes both the bound position and the item. Removing the entry and
                    // notifying are left to the listener.
                    listener.onItemDeleteClick(position,getItems().get(position));
                }
            }
        });



        holder.getRootView().findViewById(com.hongmu.qiannengcz.R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding works only once a listener is registered. Without one, taps on the row
                // do nothing.
                if(listener!=null){
                    info.setSeleted(!info.isSeleted());
                    // Rebinding the row applies the new flag to the section visibility and the
                    // arrow below.
                    notifyItemChanged(position);
                }
            }
        });
        holder.getRootView().findViewById(com.hongmu.qiannengcz.R.id.linSelectedVisible).setVisibility(info.isSeleted() ? View.VISIBLE:View.GONE);
        ImageView imgarrow = holder.rootView.findViewById(com.hongmu.qiannengcz.R.id.imgarrow);
        imgarrow.setImageResource(info.isSeleted() ? com.hongmu.qiannengcz.R.mipmap.downarrow:com.hongmu.qiannengcz.R.mipmap.arrowright_icon);
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(com.hongmu.qiannengcz.R.layout.adapter_history_record, parent, false);
        return new BaseRecyclerAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(OnHistoryActionListener listener) {
        this.listener = listener;
    }

    /**
     * Open and delete callbacks, for the tvAll and ivDelete views respectively.
     */
    public interface OnHistoryActionListener{
        void onChatItemClick(CreationListInfo info);
        void onItemDeleteClick(int position,CreationListInfo info);
    }

}
