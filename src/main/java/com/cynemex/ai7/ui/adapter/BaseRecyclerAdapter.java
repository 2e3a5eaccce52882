/*
 * Base for list-backed RecyclerView adapters. It holds the item list and context and answers the
 * item count. Subclasses supply inflation and binding. They all share the nested ViewHolder, whose
 * root view is used for findViewById lookups at bind time.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    public List<T> items;
    public Context context;

    /**
     * Keeps the caller's list reference as given, so later changes to that list show up here, but
     * the view only redraws when someone calls notify.
     */
    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Copies into a new ArrayList, so later edits to the caller's list no longer reach the
     * adapter. A null argument throws from the ArrayList constructor.
     */
    public void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public Context getContext(){
        return this.context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with no list shows zero rows instead of
        // failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public abstract BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position);

    /**
     * Shared holder that only remembers its inflated root. Subclasses look up child views from it
     * on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        public View getRootView() {
            return rootView;
        }
    }
}
