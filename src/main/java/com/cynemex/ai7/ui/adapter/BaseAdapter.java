/*
 * Abstract RecyclerView adapter, generic over item type T and holder type VH, with a
 * selection-listener setter typed by T.
 */
package com.cynemex.ai7.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import listener.SelectStateListener;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public void setOnSelectStateListener(SelectStateListener<T> onSelectStateListener) {
    }
}
