/*
 * Shows a list of image URLs in a RecyclerView. Each URL is loaded into its item's ImageView with
 * Glide, and tapping an image opens LargeImageActivity with that URL. The caller can suspend
 * loading through setScrolling; while that flag is set, binding does nothing.
 */
package com.zenmeno.instago.order.pickupService;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.tenant.LargeImageActivity;

import java.util.List;

public class ShowImgsAdapter extends RecyclerView.Adapter<ShowImgsAdapter.CommonViewHolder> {

    private List<String> imgInfoList;
    private Context mContext;
    private boolean isScrolling = false;
    /**
     * One Intent is created up front and reused for every tap; each click overwrites its "url"
     * extra before starting the activity.
     */
    Intent intent;

    public ShowImgsAdapter(Context context, List<String> imgInfoList) {
        this.mContext = context;
        this.imgInfoList = imgInfoList;
        intent = new Intent(context, LargeImageActivity.class);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_claimimage_justshow, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // While scrolling is flagged, no image request is made, so a recycled row keeps whatever
        // it last showed until it is bound again.
        if (!isScrolling) {
            Glide.with(mContext)
                    .load(imgInfoList.get(position))
                    .placeholder(R.mipmap.bg_car_image_small)
                    .into(holder.iv);

        }
    }

    @Override
    public int getItemCount() {
        return imgInfoList.size();
    }

    class CommonViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public CommonViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv_claim);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // A holder can be tapped after its item was removed or before layout settles;
                    // without this check, NO_POSITION (-1) would be used to index the list.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String url = imgInfoList.get(position);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    public void setScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

}
