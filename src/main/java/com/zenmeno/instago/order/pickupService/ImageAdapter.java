/*
 * Shows each image URL in a RecyclerView row, loaded with Glide over a placeholder, and opens
 * LargeImageActivity with the tapped row's URL in the "url" extra. A scroll flag set from outside
 * lets the caller skip image loading while the list moves.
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

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private List<String> imgUrlList;
    private Context mContext;
    /**
     * One Intent is built in the constructor and reused for every tap, so each click overwrites
     * its "url" extra before starting the activity.
     */
    private Intent intent;
    private boolean isScrolling = false;

    public ImageAdapter(Context context, List<String> list) {
        mContext = context;
        imgUrlList = list;
        intent = new Intent(context, LargeImageActivity.class);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivClaim;

        public ViewHolder(View view) {
            super(view);
            ivClaim = (ImageView) view.findViewById(R.id.iv_claim);
            ivClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition() gives NO_POSITION (-1) while the item is being removed
                    // or layout is pending, and get(-1) would throw, so such a tap is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String url = imgUrlList.get(position);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_claimimage_justshow, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // While the flag is set nothing is loaded, so a recycled holder keeps the image it showed
        // before.
        if (!isScrolling)
            Glide.with(mContext).load(imgUrlList.get(position)).placeholder(R.mipmap.bg_car_image_small).into(holder.ivClaim);
    }

    @Override
    public int getItemCount() {
        return imgUrlList.size();
    }

    /**
     * Affects only later binds; it does not rebind rows already on screen.
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

}
