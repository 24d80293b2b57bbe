/*
 * Shows picked photos in a RecyclerView grid, newest first, with an add cell at adapter position 0
 * until the list reaches maxImageCount. getItemCount and getItemViewType decide whether the add
 * cell exists. onBindViewHolder maps each adapter position back to a list index, and fillImage
 * loads that index from the server URL list or the local path list. Taps on the add cell, the
 * remove icon and a photo are not handled here: they go to the hosting context through
 * PickUploadInterface, carrying list indices. Callers keep hasUpload and hasUploadfromServer in
 * step with the lists, since both decide which images are locked and where each one loads from.
 */
package com.zenmeno.instago.order.pickupService;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;

import java.util.List;

public class PickupImgsAdapter extends RecyclerView.Adapter<PickupImgsAdapter.AViewHolder> {
    private static final int TYPE_BLANK = 0; //空格子
    private static final int TYPE_FILL = 1; //有图片的格子
    private Context mContext;
    private List<String> imageList;
    private List<String> imgsFromServer;
    /**
     * Same object as mContext, cast in the constructor; every user action is forwarded through it.
     */
    private PickUploadInterface mPickInterface;
    private int maxImageCount;
    public final int MAX_IMAGE_COUNT = 30;
    /**
     * Count of entries at the start of imageList that get no remove icon.
     */
    private int hasUpload;
    /**
     * Indices below this count load from imgsFromServer instead of imageList.
     */
    private int hasUploadfromServer; // 来自服务器的已上传数量
    private int reverseP = 0;
    /**
     * While true, onBindViewHolder returns without touching the holder, so a bound view keeps what
     * it showed before.
     */
    private boolean isScrolling = false;

    public PickupImgsAdapter(Context context, List<String> list, List<String> imgsFromServer, int maxCount) {
        this.imageList = list;
        this.mContext = context;
        // The context must implement PickUploadInterface, otherwise this cast throws
        // ClassCastException when the adapter is built.
        this.mPickInterface = (PickUploadInterface) context;
        this.maxImageCount = maxCount;
        this.imgsFromServer = imgsFromServer;
    }

    @Override
    public AViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_image_upload, parent, false);
        return new AViewHolder(view);
    }

    public int getHasUpload() {
        return hasUpload;
    }

    public void setHasUpload(int hasUpload) {
        this.hasUpload = hasUpload;
    }

    public int getHasUploadfromServer() {
        return hasUploadfromServer;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public void setHasUploadfromServer(int hasUploadfromServer) {
        this.hasUploadfromServer = hasUploadfromServer;
    }

    @Override
    public void onBindViewHolder(AViewHolder holder, int itemPosition) {

        if (!isScrolling) {

            // Read once here and captured by the click listeners below, so each listener acts on
            // the slot bound here.
            final int position = holder.getAdapterPosition();
            final int type = getItemViewType(position);
            switch (type) {
                case TYPE_FILL:
                    holder.tvAddCount.setVisibility(View.GONE);
                    if (imageList != null && imageList.size() < maxImageCount) {
                        // The add cell occupies position 0, so positions 1..size map backwards
                        // onto the list: with 3 images, position 1 shows index 2 and position 3
                        // shows index 0.
                        reverseP = imageList.size() - position;
                        fillImage(holder.image, imageList, reverseP);
                        // Only positions up to size - hasUpload get a remove icon, so the first
                        // hasUpload list entries, drawn last, stay locked; with size 3 and
                        // hasUpload 1, positions 1 and 2 are removable and position 3 is not.
                        if (position <= (imageList.size() - hasUpload)) {
                            holder.imageRemove.setVisibility(View.VISIBLE);

                            holder.imageRemove.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mPickInterface != null) {
                                        // The index is recomputed from the list size at click
                                        // time, not taken from reverseP.
                                        mPickInterface.removeImage(imageList.size() - position);
                                    }
                                }
                            });
                        } else {
                            holder.imageRemove.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (imageList != null && imageList.size() >= maxImageCount) {
                            // Without the add cell, positions start at 0, hence the extra -1; a
                            // list longer than maxImageCount shows only its newest entries, e.g.
                            // size 32 with max 30 shows indices 31 down to 2.
                            reverseP = imageList.size() - 1 - position;
                            fillImage(holder.image, imageList, reverseP);
                            // Strict < because positions start at 0 in this layout.
                            if (position < (imageList.size() - hasUpload)) {
                                holder.imageRemove.setVisibility(View.VISIBLE);
                                holder.imageRemove.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mPickInterface != null) {
                                            mPickInterface.removeImage(imageList.size() - 1 - position);
                                        }
                                    }
                                });
                            } else {
                                holder.imageRemove.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            reverseP = 0;
                        }
                    }
                    holder.rposition = reverseP;
                    holder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int rPos;
                            // Same mapping as at bind time, redone on click so showLarge gets the
                            // index that matches the current list size.
                            if (imageList != null && (imageList.size()) < maxImageCount) {
                                rPos = imageList.size() - position;
                            } else if (imageList != null && imageList.size() >= maxImageCount) {
                                rPos = (imageList.size() - 1) - position;
                            } else {
                                rPos = 0;
                            }
                            mPickInterface.showLarge(rPos);
                        }
                    });
                    break;
                case TYPE_BLANK:
                    holder.image.setVisibility(View.GONE);
                    holder.imageRemove.setVisibility(View.GONE);
                    holder.rlAddCount.setVisibility(View.VISIBLE);
                    // The add cell exists only while getItemCount is size + 1, so the number shown
                    // is the count of images picked.
                    holder.tvAddCount.setText("上传照片(" + (getItemCount() - 1) + "/" + maxImageCount + ")");
                    holder.rlAddCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mPickInterface != null) {
                                mPickInterface.pickImage(view);
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Picks the source by index: below hasUploadfromServer the server URL is used, otherwise the
     * local path; an index outside the chosen list loads nothing and the view keeps its old image.
     */
    private void fillImage(ImageView imageView, List<String> imageList, int __rPosition) {

        //已上传到服务器的图片用服务器地址，其余用本地路径
        if (__rPosition < hasUploadfromServer) {
            if (__rPosition < imgsFromServer.size()) {
                Glide.with(mContext)
                        .load(imgsFromServer.get(__rPosition))
                        .placeholder(R.mipmap.bg_default_210)
                        .into(imageView);
            }
        } else if (__rPosition < imageList.size()) {
            Glide.with(mContext)
                    .load(imageList.get(__rPosition))
                    .placeholder(R.mipmap.bg_default_210)
                    .into(imageView);
        }
    }

    @Override
    public int getItemCount() {

        // One extra slot for the add cell while below the cap; at or above the cap the count is
        // clamped to maxImageCount.
        return imageList.size() < maxImageCount ? imageList.size() + 1 : maxImageCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Once the cap is reached, the add cell disappears and every position shows a photo.
        if (imageList.size() >= maxImageCount) {
            return TYPE_FILL;
        }
        if (position == 0) {
            return TYPE_BLANK;

        } else {
            return TYPE_FILL;
        }
    }

    /**
     * Implemented by the hosting context; the positions passed to removeImage and showLarge are
     * indices into imageList, not adapter positions.
     */
    public interface PickUploadInterface {

        void pickImage(View view);

        void removeImage(int position);

        void showLarge(int position);
    }

    class AViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView imageRemove;
        /**
         * The list index last computed for this holder at bind time.
         */
        int rposition;
        RelativeLayout rlAddCount;
        TextView tvAddCount;

        AViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            imageRemove = (ImageView) itemView.findViewById(R.id.imageremove);
            tvAddCount = (TextView) itemView.findViewById(R.id.tv_add_count);
            rlAddCount = (RelativeLayout) itemView.findViewById(R.id.rl_add_count);
        }
    }

}
