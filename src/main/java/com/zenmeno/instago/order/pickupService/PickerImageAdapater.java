/*
 * Backs an image-upload list in which position 0 is an add-photo tile while fewer than
 * maxImageCount images are held, and the other tiles show imageList in reverse, last entry first.
 * Taps go to the host Context, which must implement PickUploadInterface, for picking, removing or
 * enlarging, always by imageList index. hasUpload sets how many of the lowest indices get no
 * remove button, and hasUploadfromServer how many lowest indices are drawn from the supplied
 * bitmaps rather than loaded by URL. setScrolling suspends binding entirely.
 */
package com.zenmeno.instago.order.pickupService;

import android.content.Context;
import android.graphics.Bitmap;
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

public class PickerImageAdapater extends RecyclerView.Adapter<PickerImageAdapater.AViewHolder> {

    private List<String> imageList;
    private Context mContext;
    /**
     * Count of lowest imageList indices whose tiles hide the remove button; 0 until set.
     */
    private int hasUpload;
    /**
     * Count of lowest imageList indices drawn from imgsFromServer instead of loading the URL.
     */
    private int hasUploadfromServer;
    public final int MAX_IMAGE_COUNT = 30;//上传照片最多30张
    private int maxImageCount;
    private static final int TYPE_BLANK = 0;
    private static final int TYPE_FILL = 1;
    /**
     * Last mapped list index, overwritten on every filled-tile bind and copied into
     * holder.rposition.
     */
    private int reverseP = 0;
    private boolean isScrolling = false;
    private PickUploadInterface mPickInterface;

    private List<Bitmap> imgsFromServer;

    /**
     * The cast throws ClassCastException unless context implements PickUploadInterface; both lists
     * are stored as given, not copied.
     */
    public PickerImageAdapater(Context context, List<String> list, List<Bitmap> bmpList, int maxImageCount) {
        imageList = list;
        mContext = context;
        mPickInterface = (PickUploadInterface) context;
        this.maxImageCount = maxImageCount;
        this.imgsFromServer = bmpList;
    }

    @Override
    public AViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_upload, parent, false);
        AViewHolder viewHolder = new AViewHolder(view);
        return viewHolder;
    }

    class AViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView imageRemove;
        TextView tvAddCount;
        RelativeLayout rlAddCount;

        int rposition; // 转换了imageList下标

        AViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            imageRemove = (ImageView) view.findViewById(R.id.imageremove);
            tvAddCount = (TextView) view.findViewById(R.id.tv_add_count);
            rlAddCount = (RelativeLayout) view.findViewById(R.id.rl_add_count);
        }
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

    public void setScrolling(boolean isScrolling) {
        this.isScrolling = isScrolling;
    }

    public void setHasUploadfromServer(int hasUploadfromServer) {
        this.hasUploadfromServer = hasUploadfromServer;
    }

    @Override
    public void onBindViewHolder(AViewHolder holder, int position) {
        if (!isScrolling) { // 不会在滚动的时候去加载图片
            // Uses the holder's adapter position instead of the position argument; the click
            // listeners below capture this p. When scrolling, the holder keeps its earlier tile
            // type, image and listeners.
            int p = holder.getAdapterPosition();
            int type = getItemViewType(p);
            switch (type) {
                // 空白item
                case TYPE_BLANK:
                    holder.image.setVisibility(View.GONE);
                    holder.imageRemove.setVisibility(View.GONE);
                    holder.rlAddCount.setVisibility(View.VISIBLE);
                    // On this tile getItemCount() - 1 equals imageList.size(). The limit shown is
                    // maxImageCount, the same limit the grid uses.
                    holder.tvAddCount.setText("上传照片(" + (getItemCount() - 1) + "/" + maxImageCount + ")");
                    holder.rlAddCount.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (mPickInterface != null) {
                                mPickInterface.pickImage(v);
                            }
                        }
                    });
                    break;
                // 有图片的item
                case TYPE_FILL:

                    holder.tvAddCount.setVisibility(View.GONE);

                    if (imageList != null && imageList.size() < maxImageCount) {

                        // With the add tile at 0, tile p shows index size - p: for size 3, p=1
                        // gives 2 and p=3 gives 0.
                        reverseP = imageList.size() - p;

                        fillImage(holder.image, imageList, reverseP);

                        // 从服务器获取的不可删除，用本地替换的可删除
                        if (p <= imageList.size() - hasUpload) { // 从上到下 p是累加的
                            holder.imageRemove.setVisibility(View.VISIBLE);
                            holder.imageRemove.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (mPickInterface != null) {
                                        // The index is recomputed from the list size at click time
                                        // with the p captured at bind time.
                                        mPickInterface.removeImage(imageList.size() - p);
                                    }

                                }
                            });

                        } else {
                            // 不走到item 但是要看到位置以便删除
                            holder.imageRemove.setVisibility(View.INVISIBLE);
                        }

                    } else if (imageList != null && imageList.size() >= maxImageCount) {

                        // No add tile here, so tile p shows index size - 1 - p: for size 30, p=0
                        // gives 29 and p=29 gives 0. With more than maxImageCount images, only the
                        // highest maxImageCount indices appear.
                        reverseP = imageList.size() - 1 - p;

                        fillImage(holder.image, imageList, reverseP);
                        // 从服务器获取的不可删除，用本地替换的可删除
                        if (p < imageList.size() - hasUpload) { // 从上到下 p是累加的
                            holder.imageRemove.setVisibility(View.VISIBLE);
                            holder.imageRemove.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (mPickInterface != null) {
                                        mPickInterface.removeImage(imageList.size() - 1 - p);
                                    }

                                }
                            });

                        } else {
                            // 不走到item 但是要看到位置以便删除
                            holder.imageRemove.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        reverseP = 0;
                    }

                    holder.rposition = reverseP;

                    holder.image.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Repeats the bind-time mapping using the size at click time; stays 0
                            // if imageList is null.
                            int lPosition = 0;

                            if (imageList != null && imageList.size() < maxImageCount) {
                                lPosition = imageList.size() - p;
                            } else if (imageList != null && imageList.size() >= maxImageCount) {
                                lPosition = imageList.size() - 1 - p;
                            }

                            mPickInterface.showLarge(lPosition);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Indices below hasUploadfromServer take the bitmap at the same index, the rest load the URL
     * over a default placeholder; an index past the list it would read leaves the view unchanged.
     */
    private void fillImage(ImageView view, List<String> list, int position) {
        if (position < hasUploadfromServer) {
            if (position < imgsFromServer.size()) {
                view.setImageBitmap(imgsFromServer.get(position));
            }
        } else {
            if (position < list.size()) {
                Glide.with(mContext).load(list.get(position)).placeholder(R.mipmap.bg_default_210).into(view);
            }
        }
    }

    /**
     * With a limit of 30, 3 images give 4 tiles and 30 or more give exactly 30, so the add tile
     * disappears at the limit.
     */
    @Override
    public int getItemCount() {
        // 如果图片数量小于最大数量， 则将“上传照片”图片显示出来
        return imageList.size() < maxImageCount ? imageList.size() + 1 : maxImageCount;
    }

    /**
     * Matches getItemCount: position 0 is the add tile only while below the limit.
     */
    @Override
    public int getItemViewType(int position) {
        if (imageList.size() >= maxImageCount) {
            return TYPE_FILL;
        } else if (position == 0) {
            return TYPE_BLANK;
        } else {
            return TYPE_FILL;
        }
    }


    /**
     * Implemented by the Context given to the constructor; showLarge and removeImage receive
     * imageList indices, not adapter positions.
     */
    public interface PickUploadInterface {
        void showLarge(int position);

        void removeImage(int position);

        void pickImage(View view);
    }
}
