/*
 * Feeds a RecyclerView with the claim photos a user is picking, showing the newest image first
 * and, while fewer than maxImageCount images exist, a leading add tile at position 0. getItemCount
 * and getItemViewType decide the tile layout from imageList's size. onBindViewHolder maps each
 * adapter position back to a list index and hands it to fillImage, which draws either a server
 * bitmap or a Glide-loaded path. Taps go to the host through PickUploadInterface, whose removal
 * and preview callbacks receive list indices.
 */
package com.zenmeno.instago.claims;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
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

public class PickerRecyclerViewAdapater extends RecyclerView.Adapter<PickerRecyclerViewAdapater.AViewHolder> {

    /**
     * View type of the add tile; TYPE_FILL marks a tile that shows one image.
     */
    private final static int TYPE_BLANK = 0;
    private final static int TYPE_FILL = 1;
    private Context mContext;
    private List<String> imageList;
    private PickUploadInterface mPickInterface;
    private int maxImageCount;
    /**
     * Scratch list index recomputed on every bind; its value only matters inside the current
     * onBindViewHolder call.
     */
    private int reverseP = 0;
    /**
     * Bitmaps for the first hasUploadfromServer list indices, used by fillImage instead of loading
     * imageList's path.
     */
    private List<Bitmap> imgsFromServer;
    /**
     * While true, onBindViewHolder binds nothing, so a recycled row keeps its previous content
     * until the adapter is notified again.
     */
    private boolean isScrolling = false;
    /**
     * List indices below this value get no remove button in onBindViewHolder.
     */
    private int hasUpload;
    /**
     * List indices below this value are drawn from imgsFromServer rather than imageList.
     */
    private int hasUploadfromServer;

    /**
     * The context must implement PickUploadInterface or the cast throws ClassCastException. Both
     * lists are kept by reference, so the caller's later changes appear on the next bind.
     */
    public PickerRecyclerViewAdapater(Context mContext, List<String> imageList, List<Bitmap> imgsFromServer, int maxMuban) {
        this.imageList = imageList;
        this.mContext = mContext;
        this.mPickInterface = (PickUploadInterface) mContext;
        this.maxImageCount = maxMuban;
        this.imgsFromServer = imgsFromServer;
    }

    /**
     * The fragment must implement PickUploadInterface, and its activity is used for inflation and
     * Glide, so it needs to be attached when this runs.
     */
    public PickerRecyclerViewAdapater(Fragment fragment,  List<String> imageList, List<Bitmap> imgsFromServer, int maxMuban) {
        this.imageList = imageList;
        this.mContext = fragment.getActivity();
        this.mPickInterface = (PickUploadInterface) fragment;
        this.maxImageCount = maxMuban;
        this.imgsFromServer = imgsFromServer;
    }



    @Override
    public AViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_claimimage_upload, parent, false);
        AViewHolder holder = new AViewHolder(view);
        return holder;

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
    public void onBindViewHolder(AViewHolder holder, int position) {

        if(!isScrolling) {
            // The holder's position is captured final for the click listeners below, so each
            // listener reports the index that was current when the row was bound.
            final int adapterPosition = holder.getAdapterPosition();

            final int itemViewType = getItemViewType(adapterPosition);
            switch (itemViewType) {
                case TYPE_BLANK:
                    holder.image.setVisibility(View.GONE);
                    holder.imageRemove.setVisibility(View.GONE);
                    holder.rlAddCount.setVisibility(View.VISIBLE);
                    // With the add tile present, getItemCount() - 1 equals imageList.size(), so 2
                    // images and a max of 9 give 上传照片(2/9).
                    holder.tvAddCount.setText("上传照片(" + (getItemCount() - 1) + "/" + maxImageCount + ")");
                    holder.rlAddCount.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mPickInterface != null) {
                                mPickInterface.pickImage(v);
                            }
                        }
                    });

                    return;

                case TYPE_FILL:
                    holder.rlAddCount.setVisibility(View.GONE);
                
                    // images are listed in reverse order, so map the adapter position back to the list index
                    if (imageList != null && imageList.size() < maxImageCount) {
                        // Position 0 is the add tile, so index = size - position: with 3 images,
                        // positions 1, 2, 3 map to indices 2, 1, 0, newest first.
                        reverseP = imageList.size() - adapterPosition;
                        fillImage(holder.image, imageList, reverseP);
                        // position > size - hasUpload is the same as index < hasUpload; with 3
                        // images and hasUpload 1, only position 3 (index 0) hides the button.
                        // INVISIBLE keeps the button's layout space.
                        if (adapterPosition > imageList.size() - hasUpload) {
                            holder.imageRemove.setVisibility(View.INVISIBLE);
                        } else {
                            holder.imageRemove.setVisibility(View.VISIBLE);
                            holder.imageRemove.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mPickInterface != null) {
                                        mPickInterface.removeImage(imageList.size() - adapterPosition);
                                    }
                                }
                            });
                        }

                    } else if (imageList != null && imageList.size() >= maxImageCount) {
                        // No add tile here, so index = size - 1 - position: with 5 images and a
                        // max of 5, position 0 shows index 4 and position 4 shows index 0. With 6
                        // images only indices 5 to 1 are reachable, since getItemCount caps at the
                        // max.
                        reverseP = imageList.size() - 1 - adapterPosition;
                        fillImage(holder.image, imageList, reverseP);
                        // The offset moved by one, so >= is used; the button is again hidden
                        // exactly when the index is below hasUpload.
                        if (adapterPosition >= imageList.size() - hasUpload) {
                            holder.imageRemove.setVisibility(View.INVISIBLE);
                        } else {
                            holder.imageRemove.setVisibility(View.VISIBLE);
                            holder.imageRemove.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mPickInterface != null) {
                                        mPickInterface.removeImage(imageList.size() - 1 - adapterPosition);
                                    }
                                }
                            });
                        }
                    } else {
                        reverseP = 0;
                    }
                    holder.rposition = reverseP;
                    holder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int imagePostion = 0;
                            // Repeats the bind's position-to-index mapping so showLarge receives
                            // the index of the tapped image.
                            if (imageList != null && imageList.size() < maxImageCount) {
                                imagePostion = imageList.size() - adapterPosition;
                            } else if (imageList != null && imageList.size() >= maxImageCount) {
                                imagePostion = imageList.size() - 1 - adapterPosition;
                            }
                            mPickInterface.showLarge(imagePostion);

                        }
                    });
                    break;

            }
        }
    }

    /**
     * An index past the end of either list sets nothing, so a recycled view keeps whatever image
     * it showed before.
     */
    private void fillImage(ImageView image, List<String> imageList, int position) {
        if (position < hasUploadfromServer) {
            if (position < imgsFromServer.size()) {
                image.setImageBitmap(imgsFromServer.get(position));
            }
        } else {
            if (position < imageList.size()) {
                Glide.with(mContext).load(imageList.get(position)
                ).placeholder(R.mipmap.bg_default_210).into(image);
            }
        }

    }




    @Override
    public int getItemCount() {
        // One extra slot for the add tile until the limit is reached: 3 images with a max of 9
        // give 4 tiles, and 9 or more images give exactly 9.
        return imageList.size() < maxImageCount ? imageList.size() + 1 : maxImageCount;
    }

    @Override
    public int getItemViewType(int position) {
        // At or over the limit there is no add tile, so every position is an image.
        if (imageList.size() >= maxImageCount) {
            return TYPE_FILL;
        }
        if (position == 0) {
            return TYPE_BLANK;
        } else {
            return TYPE_FILL;
        }
    }

    class AViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView imageRemove;
        RelativeLayout rlAddCount;
        TextView tvAddCount;
        int rposition;

        AViewHolder(View itemView) {
            super(itemView);
            image = (ImageView)itemView.findViewById(R.id.image);
            imageRemove = (ImageView)itemView.findViewById(R.id.imageremove);
            rlAddCount = (RelativeLayout)itemView.findViewById(R.id.rl_add_count);
            tvAddCount = (TextView)itemView.findViewById(R.id.tv_add_count);
        }

    }

    /**
     * Host callbacks; removeImage and showLarge receive imageList indices, not adapter positions.
     */
    public interface PickUploadInterface {
        void pickImage(View view);

        void removeImage(int imagePosition);

        void showLarge(int imagePostion);
    }
}
