/*
 * Binds a list of CouponCenterData items to coupon rows for a list view, reusing row views through
 * a ViewHolder stored as each row's tag. Each getView call fills in the name, title, validity text
 * and remark. It styles the claim button from getIsCanUse and isWhetherReceive, and shows one of
 * two description views based on the item's selected flag. Tapping the description bar flips that
 * flag on the data item and redraws the list. Tapping the claim button reports the row position
 * and button id to the listener set via setOnItemClickListener.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.CouponCenterData;

import java.util.List;

public class CouponCenterAdapter extends BaseAdapter {
    private Context mContext;
    private List<CouponCenterData> mList;
    private int clickPosition = -1;

    /**
     * Callback for taps inside a row; resId says which view was tapped, and getView only ever
     * sends R.id.tv_get_right_now.
     */
    public interface OnItemViewClickListener {
        void onClick(int position, int resId);
    }

    private OnItemViewClickListener mOnItemClickListener;

    /**
     * The list is kept by reference and must be non-null, since getCount calls size on it.
     */
    public CouponCenterAdapter(List<CouponCenterData> list, Context mContext) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * Swaps in the given list reference and asks attached views to rebind; no copy is made, so
     * later changes to the caller's list show on the next redraw.
     */
    public void updateListView(List<CouponCenterData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just row indexes, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no row is available for reuse, so one is inflated and its child
        // views are looked up once; otherwise the holder saved in the tag supplies them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_center, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_couponName = (TextView) convertView.findViewById(R.id.tv_couponName);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_coupon_image = (ImageView) convertView.findViewById(R.id.iv_coupon_image);
            holder.tv_get_right_now = (TextView) convertView.findViewById(R.id.tv_get_right_now);
            // Captures the button's text, colors and background as inflated, so every later bind
            // can reset the button to them before restyling.
            holder.defaultText = holder.tv_get_right_now.getText();
            holder.defaultTextColors = holder.tv_get_right_now.getTextColors();
            holder.defaultBackground = holder.tv_get_right_now.getBackground();
            holder.tv_coupon_description = (TextView) convertView.findViewById(R.id.tv_coupon_description);
            holder.tv_coupon_description_hide = (TextView) convertView.findViewById(R.id.tv_coupon_description_hide);
            holder.lly_offer_description = (LinearLayout) convertView.findViewById(R.id.lly_offer_description);
            holder.img_offer_description = (ImageView) convertView.findViewById(R.id.img_offer_description);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only "1" and "2" restyle the button. For an empty or other value it shows the layout's
        // default text and style.
        holder.tv_get_right_now.setText(holder.defaultText);
        holder.tv_get_right_now.setTextColor(holder.defaultTextColors);
        holder.tv_get_right_now.setBackground(holder.defaultBackground);
        // The resets above come first because a recycled row may still carry the style set for
        // another coupon; without them, an item with an empty or unknown status would inherit that
        // style.
        if (!TextUtils.isEmpty(mList.get(position).getIsCanUse())) {
            switch (mList.get(position).getIsCanUse()) {
                case "1":
                    // With status "1", the received flag picks between the gray background with
                    // "已领取" and the red border with "立即领取".
                    if (mList.get(position).isWhetherReceive()) {
                        holder.tv_get_right_now.setText("已领取");
                        holder.tv_get_right_now.setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.tv_get_right_now.setBackground(mContext.getResources().getDrawable(R.drawable.gray_rounded_border));
                    } else {
                        holder.tv_get_right_now.setText("立即领取");
                        holder.tv_get_right_now.setTextColor(mContext.getResources().getColor(R.color.text_red));
                        holder.tv_get_right_now.setBackground(mContext.getResources().getDrawable(R.drawable.red_rounded_border));
                    }
                    break;
                // Status "2" keeps the "立即领取" text but uses the gray background with white text.
                case "2":
                    holder.tv_get_right_now.setText("立即领取");
                    holder.tv_get_right_now.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_get_right_now.setBackground(mContext.getResources().getDrawable(R.drawable.gray_rounded_border));
                    break;
            }
        }
        holder.tv_couponName.setText(mList.get(position).getCouponName());
        holder.tv_title.setText(mList.get(position).getCouponTitle());
        String time = "有效期:" + mList.get(position).getValidDesc();
        holder.tv_time.setText(time);
        holder.tv_coupon_description.setText(mList.get(position).getRemark());
        holder.tv_coupon_description_hide.setText(mList.get(position).getRemark());
        // The selected flag lives on the data item, not on the row, so the expanded state survives
        // scrolling and recycling; selected shows the item_open icon and
        // tv_coupon_description_hide, unselected shows item_close and tv_coupon_description.
        if (mList.get(position).isSelected()) {
            holder.img_offer_description.setImageResource(R.mipmap.item_open);
            holder.tv_coupon_description.setVisibility(View.GONE);
            holder.tv_coupon_description_hide.setVisibility(View.VISIBLE);
        } else {
            holder.img_offer_description.setImageResource(R.mipmap.item_close);
            holder.tv_coupon_description.setVisibility(View.VISIBLE);
            holder.tv_coupon_description_hide.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, so a recycled row reports its current position
        // rather than the one it was first inflated for.
        holder.lly_offer_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).isSelected()) {
                    mList.get(position).setSelected(false);
                } else {
                    mList.get(position).setSelected(true);
                }
                // Redraws all rows so the next getView pass applies the flipped flag's visibility
                // and icon.
                notifyDataSetChanged();
            }
        });
        holder.tv_get_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens if no listener has been set.
                if (mOnItemClickListener != null) mOnItemClickListener.onClick(position, R.id.tv_get_right_now);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's child views plus the button's inflated defaults, kept per row in the view's
     * tag.
     */
    static class ViewHolder {
        TextView tv_couponName;
        TextView tv_title;
        TextView tv_time;
        ImageView iv_coupon_image;
        TextView tv_get_right_now;
        TextView tv_coupon_description;
        TextView tv_coupon_description_hide;
        LinearLayout lly_offer_description;
        ImageView img_offer_description;
        CharSequence defaultText;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
