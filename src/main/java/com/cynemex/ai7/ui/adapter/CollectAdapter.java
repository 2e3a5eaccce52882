/*
 * Shows CreationListInfo rows with title, introduction, icon and a checkbox, and switches
 * behaviour on the public selectMode flag. Outside select mode a row tap is handed to the
 * registered listener. Inside it, the tap flips the item's own selected flag and rebinds that row.
 * Because the flag lives on the item and is reapplied on every bind, selections survive scrolling
 * and view recycling. Callers toggle selectMode themselves and must refresh the list for the
 * checkboxes to appear or hide.
 */
package com.cynemex.ai7.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.database.entity.CreationListInfo;

public class CollectAdapter extends BaseRecyclerAdapter<CreationListInfo>{
    public boolean selectMode; // 是否是选择状态
    public OnChatItemClickListener listener;

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        CreationListInfo info = getItems().get(position);
        TextView textView = holder.rootView.findViewById(R.id.tvContext);
        textView.setText(info.getIntroduction());

        TextView title = holder.rootView.findViewById(R.id.title);
        title.setText(info.getTitle());

        ImageView imgHeader = holder.rootView.findViewById(R.id.imgHeader);
        // When messageContent equals the "???" marker, the image string must be a numeric resource
        // id, and parseInt throws if it is not. Otherwise it is looked up as a drawable name in
        // this package, and getIdentifier yields 0 when no such drawable exists.
        if (info.getMessageContent() != null && info.getMessageContent().equals("???")) {
            imgHeader.setImageResource(Integer.parseInt(info.getImage()));
        } else {
            imgHeader.setImageResource(textView.getResources().getIdentifier(info.getImage(), "drawable", textView.getContext().getPackageName()));
        }

        holder.getRootView().findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!selectMode){
                    if(listener!=null){
                        // Looks the item up again by the position captured at bind time rather
                        // than using info.
                        listener.onChatItemClick(getItems().get(position));
                    }
                }else{
                    // Stores the choice on the item itself, and notifyItemChanged rebinds the row
                    // so the checkbox image below is redrawn.
                    info.setSeleted(!info.isSeleted());
                    notifyItemChanged(position);
                }

            }
        });


        ImageView imgClickBox = holder.rootView.findViewById(R.id.imgClickBox);
        // Both the image and the visibility are set on every bind because recycled holders keep
        // whatever the previous row left.
        imgClickBox.setImageResource(info.isSeleted() ? R.mipmap.checkboxs_1:R.mipmap.checkboxn_1);
        if(selectMode){
            holder.rootView.findViewById(R.id.imgClickBox).setVisibility(View.VISIBLE);
        }else{
            holder.rootView.findViewById(R.id.imgClickBox).setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_collect, parent, false);
        return new BaseRecyclerAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(OnChatItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Context and list start as null; getItemCount then reports 0 until setItems supplies a list,
     * and rows take their context from the list they are shown in.
     */
    protected CollectAdapter() {
        super(null, null);
    }


    /**
     * Receives the tapped item, and only when the adapter is not in select mode.
     */
    public interface OnChatItemClickListener{
        void onChatItemClick(CreationListInfo info);
    }
}
