/*
 * Lists vehicle brands grouped by sort key, showing a header tag on each group's first row and
 * coloring the row that matches SelectCarActivity.selectBrand green and all others black.
 * onBindViewHolder uses getSectionForPosition and getPositionForSection to decide whether a row
 * opens a group. A click passes the row's current layout position to the registered listener, then
 * rebinds every row so the highlight is recomputed.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.car.VehicleBrand;
import com.zenmeno.instago.utils.ResourceUtils;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ViewHolder> {
    private OnItemClickLitener mOnItemClickLitener;
    private List<VehicleBrand> mDatas;
    private Context context;

    public BrandAdapter(List<VehicleBrand> datas) {
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.tenant_brand_item, parent, false);
        // Kept for the color lookups in onBindViewHolder; set here because a holder is always
        // created before it is bound.
        context = parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // show the section header only on the first item of each section
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(mDatas.get(position).sortKey + "");
        } else {
            holder.tag.setVisibility(View.GONE);
        }
        holder.name.setText(mDatas.get(position).getVehicleBrandName());
        // The click listener is attached only if a listener was registered before this row was
        // bound.
        if(mOnItemClickLitener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    notifyDataSetChanged();
                }
            });
        }
        if (SelectCarActivity.selectBrand == position) {
            holder.name.setTextColor(ResourceUtils.getColor(context, R.color.text_green));
        } else {
            holder.name.setTextColor(ResourceUtils.getColor(context, R.color.text_black));
        }
    }

    /**
     * Scans rows in order and returns the first whose sort key equals section, or -1 if none does;
     * every bind calls it, so its cost grows with list size.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (mDatas.get(i).sortKey == section) {
                return i;
            }
        }
        return -1;
    }

    public int getSectionForPosition(int position) {
        return mDatas.get(position).sortKey;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tag;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener{
        void onItemClick(int position);
    }

    public void updateList(List<VehicleBrand> list){
        this.mDatas=list;
        notifyDataSetChanged();
    }

    public Object getItem(int pos) {
        return mDatas.get(pos);
    }

}
