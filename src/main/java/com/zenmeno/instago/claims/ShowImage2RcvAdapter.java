/*
 * Displays claim pictures as grid thumbnails loaded by Glide from each DataBean's claimPicUrl, and
 * opens LargeImageActivity with the tapped picture's URL. The list is held by reference, so the
 * activity's clear-and-addAll updates appear once it calls notifyDataSetChanged.
 */
package com.zenmeno.instago.claims;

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

public class ShowImage2RcvAdapter extends RecyclerView.Adapter<ShowImage2RcvAdapter.ViewHolder> {

    private Context mContext;
    private List<ShowImgsResult.DataBean> imgInfoList;
    private boolean isScrolling = false;
    /**
     * One Intent is built once and reused for every tap; its url extra is overwritten before each
     * startActivity.
     */
    Intent intent;

    public ShowImage2RcvAdapter(Context context, List<ShowImgsResult.DataBean> results) {
        this.mContext = context;
        this.imgInfoList = results;
        intent = new Intent(mContext, LargeImageActivity.class);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_claimimage_justshow, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Nothing loads while scrolling, and a recycled row keeps its previous image until the
        // next notifyDataSetChanged.
        if (!isScrolling) {
            Glide.with(mContext).load(imgInfoList.get(position).getClaimPicUrl()).placeholder(R.mipmap.bg_car_image_small).into(holder.ivClaim);
        }
    }

    @Override
    public int getItemCount() {
        return imgInfoList.size();
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivClaim;

        public ViewHolder(View itemView) {
            super(itemView);
            ivClaim = (ImageView) itemView.findViewById(R.id.iv_claim);
            ivClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at tap time rather than bind time; NO_POSITION,
                    // for example during a removal, would make get() fail, so that tap is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String url = imgInfoList.get(position).getClaimPicUrl();
                    intent.putExtra("url", url);
                    // Starting an activity from a non-Activity context without
                    // FLAG_ACTIVITY_NEW_TASK throws, so mContext is expected to be an Activity.
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
