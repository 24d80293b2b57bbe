/*
 * Lists brands in a RecyclerView and shows an item's letters as a header only above the first item
 * whose letters start with that character. Rows are bound from the list given at construction or
 * by updateList, and a row tap reports its current position to the listener, if one was set.
 */
package com.zenmeno.instago.rentCar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

/**
 * 可租车辆品牌列表, 按首字母分组: 同一字母只在第一个品牌上方显示字母标题
 */
public class VehCarBrandAdapter extends RecyclerView.Adapter<VehCarBrandAdapter.ViewHolder> {
    /**
     * Checked as each row is bound, so a listener set later only applies to rows bound after that.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Kept by reference; items sharing a first letter need to sit next to each other, since only
     * the first match gets a header.
     */
    private List<VehicleBrandModel.DataBean> mDatas;

    public VehCarBrandAdapter(List<VehicleBrandModel.DataBean> datas) {
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tenant_brand_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each item's letters must be non-empty, as the first character is read here and in
        // getPositionForSection.
        String letters = mDatas.get(position).getLetters();
        // Example: with letters A, A, B at positions 0 to 2, the search gives 0 for A and 2 for B,
        // so positions 0 and 2 show a header and position 1 hides it.
        if (position == getPositionForSection(letters.charAt(0))) {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(letters);
        } else {
            holder.tag.setVisibility(View.GONE);
        }
        holder.name.setText(mDatas.get(position).getVehicleBrand());
        if (mOnItemClickLitener != null) {
            // A new listener is set on each bind; getLayoutPosition reads the position at tap
            // time, so it stays right after items move.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(holder.getLayoutPosition());
                }
            });
        }
    }

    /**
     * 首字母为 section 的第一个品牌的位置, 没有时为 -1
     */
    public int getPositionForSection(int section) {
        // A linear scan from the start, so each bind costs up to the list's size; the char is
        // compared to the int section by its code value.
        for (int i = 0; i < getItemCount(); i++) {
            if (mDatas.get(i).getLetters().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void updateList(List<VehicleBrandModel.DataBean> list) {
        // Replaces the reference and redraws every row.
        this.mDatas = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tag;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            tag = (TextView) itemView.findViewById(R.id.tag);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
