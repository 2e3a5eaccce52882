/*
 * Shows selectable styles, each with a name and a drawable found by the resource name in the
 * style's img field. Only one row is selected at a time, tracked by selectedPosition, which starts
 * at 0. The selected row gets the shapebg_style_s2 background and a visible check image. Tapping a
 * row moves the selection and rebinds both the old and the new row, and getSelectedName reports
 * the chosen style's name.
 */
package com.cynemex.ai7.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.entity.StylesBean;

import java.util.List;

import app.util.ImageLoadUtils;

public class StyleAdapter extends BaseRecyclerAdapter<StylesBean>  {
    /**
     * Holds the index of the selected row. It starts at 0, so the first style counts as selected
     * until a tap changes it.
     */
    public int selectedPosition;

    public StyleAdapter(Context context, List<StylesBean> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextView nameView;
        StylesBean style = getItems().get(position);
        holder.rootView.findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the new and the previous positions are rebound, so the old row loses its
                // highlight and check image. Tapping the row that is already selected notifies the
                // same position twice.
                int previousPosition=selectedPosition;
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
                notifyItemChanged(previousPosition);
            }
        });
        nameView=holder.rootView.findViewById(R.id.tvSet);
        nameView.setText(style.name);
        nameView.setBackgroundResource(selectedPosition==position?R.drawable.shapebg_style_s2:R.drawable.shapebg_style_s1);
        holder.rootView.findViewById(R.id.imgSelecetestyles).setVisibility(selectedPosition==position?View.VISIBLE:View.GONE);

        ImageView imageView =holder.rootView.findViewById(R.id.imgSet);
        // getIdentifier turns the img string into a drawable id within this app's package. A name
        // with no matching drawable gives 0.
        ImageLoadUtils.loadResImage(getContext(),getContext().getResources().getIdentifier(style.img, "drawable", getContext().getPackageName()),imageView,6);
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }
//    选中的名称
    public String getSelectedName(){
        // Looks for selectedPosition among the valid indices. When it lies outside 0..size-1, the
        // first style's name is returned instead; for example, selectedPosition 5 with 3 styles
        // gives item 0's name. With an empty list, that fallback throws.
        for(int i=0;i<getItems().size();i++){
            if(selectedPosition==i){
                return getItems().get(selectedPosition).name;
            }

        }
        return getItems().get(0).name;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_style, parent, false);
        return new ViewHolder(view);
    }
}
