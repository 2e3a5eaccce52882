/*
 * Single-choice list of strings such as size options. The index of the chosen row is kept in
 * selectedPosition. A tap makes that row the selection and redraws every row, so the chosen one
 * shows as selected with white text and the others grey.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hongmu.qiannengcz.R;

import java.util.List;

public class DistinguishabilityAdapter extends BaseRecyclerAdapter<String>{
    public DistinguishabilityAdapter(Context context, List<String> items, int selectedPosition) {
        super(context, items);
        this.selectedPosition = selectedPosition;
    }

    /**
     * Index of the highlighted row. Any value matching no position, for example -1, leaves every
     * row unhighlighted.
     */
    public int selectedPosition;


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView sizeView = holder.rootView.findViewById(R.id.rootSearchHistory);

        sizeView.setText(getItems().get(position));

        sizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full refresh is used because both the old and the new selected rows must
                // rebind.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });

        // The selected state and the text colour are both recomputed on each bind, since recycled
        // views keep the last styling.
        sizeView.setSelected(selectedPosition == position);
        sizeView.setTextColor(Color.parseColor(selectedPosition == position?"#ffffff":"#999999"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_stability, parent, false);
        return new BaseRecyclerAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(OnSelectListener listener) {

    }


    public interface OnSelectListener {
    }

}
