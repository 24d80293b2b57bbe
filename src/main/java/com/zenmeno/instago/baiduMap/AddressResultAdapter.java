/*
 * Shows a list of place results, each row giving a name and an address, and reports row taps by
 * index. The list passed in is read directly for the count and for each row, so it must not be
 * null. The first row gets a distinct icon and, unless formSearchResult is set, a tip line. Taps
 * go to the listener given to the constructor, which may be null.
 */
package com.zenmeno.instago.baiduMap;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.BaiduPoiAddrInfo;

import java.util.List;

public class AddressResultAdapter extends RecyclerView.Adapter<AddressResultAdapter.AViewHolder> {

    private List<BaiduPoiAddrInfo> poiItems;
    private Context mContext;
    /**
     * Read only when row 0 is bound, so it must be set before the list is shown or refreshed for
     * it to take effect.
     */
    private boolean formSearchResult;

    public boolean isFormSearchResult() {
        return formSearchResult;
    }

    public void setFormSearchResult(boolean formSearchResult) {
        this.formSearchResult = formSearchResult;
    }

    public AddressResultAdapter(Context mContext, List<BaiduPoiAddrInfo> poiItems, OnClickListener onclick) {
        this.mContext = mContext;
        this.poiItems = poiItems;
        mOnclick = onclick;
    }

    @Override
    public AViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_map_location, parent, false);
        AViewHolder aViewHolder = new AViewHolder(view);
        return aViewHolder;
    }

    @Override
    public void onBindViewHolder(AViewHolder holder, int position) {
        holder.tvLocDetail.setText(poiItems.get(position).getAddress());
        holder.tvLocTitle.setText(poiItems.get(position).getName());
        // Rows are recycled, so both branches set the icon and the tip visibility; otherwise a
        // reused first-row view would keep its green icon and tip on another row.
        if (position == 0) {
            holder.ivIconLoc.setImageResource(R.mipmap.item_locate_green);
            if (formSearchResult) {
                holder.tvTipStr.setVisibility(View.GONE);
            } else {
                holder.tvTipStr.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivIconLoc.setImageResource(R.mipmap.item_locate_black);
            holder.tvTipStr.setVisibility(View.GONE);
        }
        // A fresh listener is set on every bind and reports the position this row had when it was
        // bound.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null) {
                    mOnclick.onClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return poiItems.size();
    }

    class AViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon_loc)
        ImageView ivIconLoc;
        @BindView(R.id.tv_tip_str)
        TextView tvTipStr;
        @BindView(R.id.tv_locTitle)
        TextView tvLocTitle;
        @BindView(R.id.tv_locDetail)
        TextView tvLocDetail;
        @BindView(R.id.item_root)
        ConstraintLayout itemRoot;

        AViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class, which throws if any
            // of the five ids is missing from the row layout.
            ButterKnife.bind(this, view);
        }

    }

    private OnClickListener mOnclick;

    public interface OnClickListener {
        public void onClickItem(int position);
    }
}
