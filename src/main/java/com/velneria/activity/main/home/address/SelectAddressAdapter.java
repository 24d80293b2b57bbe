/*
 * Shows a list of BaiduPoiAddrInfo entries, each row giving a place name and its address, and
 * reports taps as row positions through OnClickListener. The caller's list is kept by reference,
 * so its current size and order decide what is shown.
 */
package com.velneria.activity.main.home.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.BaiduPoiAddrInfo;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.AViewHolder> {
    private Context mContext;
    private List<BaiduPoiAddrInfo> poiItems;
    private OnClickListener mOnclick;

    public interface OnClickListener {
        void onClickItem(int position);
    }

    public SelectAddressAdapter(Context context, List<BaiduPoiAddrInfo> items, OnClickListener onclick) {
        mContext = context;
        poiItems = items;
        mOnclick = onclick;
    }


    @Override
    public AViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, and uses parent only
        // for layout params without attaching to it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_select_address, parent, false);
        return new AViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AViewHolder holder, final int position) {
        holder.tvName.setText(poiItems.get(position).getName());
        holder.tvAddress.setText(poiItems.get(position).getAddress());
        // The whole row is the tap target. The listener receives the position captured at bind
        // time, and a null listener makes taps do nothing.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnclick != null) mOnclick.onClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the held list on each call, so the list passed to the constructor must
        // not be null.
        return poiItems.size();
    }

    class AViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.item_root)
        LinearLayout itemRoot;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        AViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
