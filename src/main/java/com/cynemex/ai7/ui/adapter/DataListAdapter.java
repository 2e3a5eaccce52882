/*
 * Adapter for search results over CreationListInfo. Callers fill the public items list and keyword
 * directly, then notify. Each row shows a drawable found by the item's image name and its title,
 * with the first case-insensitive match of keyword coloured green. A tap passes the bound item to
 * the listener given at construction.
 */
package com.cynemex.ai7.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.database.entity.CreationListInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.ItemViewHolder> {
    /**
     * Starts empty rather than null. Nothing here notifies on change, so whoever replaces or edits
     * it must call a notify method.
     */
    public List<CreationListInfo> items = new ArrayList<>();
    public final OnItemClickListener listener;
    /**
     * Search text to highlight. It may be null, in which case titles are shown plain.
     */
    public String keyword;

    public interface OnItemClickListener {
        void onItemClick(CreationListInfo item);
    }

    public DataListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Resolves the icon and title views once per holder so binding does not search the layout
     * again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public ItemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tvNames);
        }
    }

    @NonNull
    @NotNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_internall_list, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Tolerates a null listener by ignoring the tap.
     */
    private void onItemClicked(CreationListInfo item, View view) {
        if (null != listener) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ItemViewHolder holder, int position) {
        CreationListInfo item = items.get(position);
        // Resolves the item's image string as a drawable name in this package. An unknown name
        // gives 0.
        holder.icon.setImageResource(holder.itemView.getContext().getResources().getIdentifier(item.getImage(),"drawable",holder.itemView.getContext().getPackageName()));

        // If keyword is null, or the title lacks it (indexOf gives -1), setSpan throws and the
        // catch shows the title without colour.
        try {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(item.getTitle());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0ABD82"));
            // Example: title "Weekly Report" with keyword "rep" lowercases to "weekly report", and
            // indexOf gives 7. End becomes 10, so "Rep" is coloured.
            int start = item.getTitle().toLowerCase().indexOf(keyword.toLowerCase());
            int end = start + keyword.length();
            stringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   //设置颜色
            holder.title.setText(stringBuilder);
        } catch (Exception e) {
            e.printStackTrace();
            holder.title.setText(item.getTitle());
        }

        // Captures the item bound here, so a click reports that item even if positions shift
        // later.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, v));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
