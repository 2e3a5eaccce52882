/*
 * Shows a list of AI chat entries, one adapter_chat row each, with the chat's name and content
 * text. Tapping a row hands that row's entry to the listener registered through
 * setOnItemClickListener, if one has been set.
 */
package com.cynemex.ai7.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.entity.AiChatBean;

public class NotifyChatAdapter extends BaseRecyclerAdapter<AiChatBean>  {
    /**
     * Stays null until setOnItemClickListener runs, and taps are ignored while it is null.
     */
    public OnItemClickListener listener;

    protected NotifyChatAdapter() {
        super(null, null);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView nameView=holder.rootView.findViewById(R.id.name);
        AiChatBean aiChatBean = getItems().get(position);
        // TextUtils.isEmpty is true for both null and "", so an unnamed chat still gets the fixed
        // heading "新对话".
        if(TextUtils.isEmpty(aiChatBean.name)){
            nameView.setText("新对话");
        }else{
            nameView.setText(aiChatBean.name);
        }

        TextView contentView=holder.rootView.findViewById(R.id.tvContent);
        contentView.setText(aiChatBean.content);
        View rootView=holder.getRootView().findViewById(R.id.rootSearchHistory);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // The entry is fetched again by the position captured when this row was bound,
                    // not kept from the bind.
                    listener.onItemClick(getItems().get(position));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_chat, parent, false);
        return new ViewHolder(view);
    }
    public interface OnItemClickListener{
        void onItemClick(AiChatBean bean);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
