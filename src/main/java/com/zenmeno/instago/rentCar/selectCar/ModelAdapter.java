/*
 * Lists car model names as plain strings, coloring the row whose position equals
 * SelectCarActivity.selectModel with text_green and every other row with text_black. Both colors
 * are resolved once in the constructor. Tapping a row's root layout passes its current adapter
 * position to the registered OnItemClickInterface and rebinds every row so the coloring follows
 * the selection.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;

import java.util.List;

public class ModelAdapter extends RecyclerView.Adapter<ModelAdapter.ViewHolder> {
    List<String> list;
    Context context;
    int green;
    int gray;

    public ModelAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
        green = ContextCompat.getColor(context,R.color.text_green);
        // The field named gray holds the text_black color.
        gray = ContextCompat.getColor(context,R.color.text_black);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_car_model, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCarModel.setText(list.get(position));

        // A fresh listener is set on each bind, and mInterface is read at click time, so a
        // listener registered after binding still takes effect; with none registered a tap does
        // nothing.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when tapped instead of using the bound position, which can be
                // stale after items move.
                final int pos = holder.getAdapterPosition();
                if(mInterface!=null){
                    mInterface.onClick(pos);
                    notifyDataSetChanged();
                }
            }
        });
        if(SelectCarActivity.selectModel==position){
            holder.tvCarModel.setTextColor(green);
        }else{
            holder.tvCarModel.setTextColor(gray);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    OnItemClickInterface mInterface;
    public void setOnItemClickInterface(OnItemClickInterface mInterface){
        this.mInterface = mInterface;
    }

    interface OnItemClickInterface {
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCarModel;
        LinearLayout root;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
