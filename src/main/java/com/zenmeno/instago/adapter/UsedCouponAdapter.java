/*
 * Lists used coupons in a ListView through a BaseAdapter that reuses row views. getView fills the
 * amount, title, use time and remark for a row, and shows either the short or the full remark
 * according to the item's selected flag. Tapping the remark strip flips that flag on the
 * CouponCenterData itself and refreshes the whole list, so the expanded state lives in the data,
 * not in the views. A tap on tv_get_right_now is passed on with the row position to the listener
 * set by setOnItemClickListener.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.utils.TimeUtils;

import java.util.List;

public class UsedCouponAdapter extends BaseAdapter {

    private Context mContext;
    private List<CouponCenterData> mList;
    private OnItemViewClickListener mOnItemClickListener;


    /**
     * The list must be non-null before the adapter is shown, since getCount calls size on it
     * directly.
     */
    public UsedCouponAdapter(List<CouponCenterData> mList, Context context) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Replaces the list reference and redraws; each item's expanded state comes with the new
     * list's items.
     */
    public void updateListView(List<CouponCenterData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int i) {
        return mList.get(i);
    }

    /**
     * The row position doubles as the item id.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its views looked up once, with the holder stored as the tag. A
        // recycled row reuses that holder, so every field below is set on each call to overwrite
        // values from its previous item.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.itme_used_coupon, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_coupon_image = (TextView) convertView.findViewById(R.id.iv_coupon_image);
            holder.tv_get_right_now = (TextView) convertView.findViewById(R.id.tv_get_right_now);
            holder.tv_coupon_description = (TextView) convertView.findViewById(R.id.tv_coupon_description);
            holder.tv_coupon_description_hide = (TextView) convertView.findViewById(R.id.tv_coupon_description_hide);
            holder.lly_offer_description = (LinearLayout) convertView.findViewById(R.id.lly_offer_description);
            holder.img_offer_description = (ImageView) convertView.findViewById(R.id.img_offer_description);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Built as "¥ " plus the amount, e.g. "¥ 20" for an amount of 20: index 0 is the symbol,
        // index 1 the space, and index 2 onward the number.
        String couponAmount = "¥ "+mList.get(position).getCouponAmount();
        Spannable span = new SpannableString(couponAmount);
        //开始位置默认从0开始
        span.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //第一个参数表示大小，第二个参数表示sp还是px,true表示sp（不发生形变），false表示px
        //从0开始  包前不包后   setSpan从第几个到第几个
        span.setSpan(new AbsoluteSizeSpan(26, true), 2, couponAmount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // With the two spans, the symbol is drawn at 15sp and the digits at 26sp, while the space
        // at index 1 keeps the view's default size.
        holder.iv_coupon_image.setText(span);
        holder.tv_title.setText(mList.get(position).getCouponTitle());
        // When the use time is empty, tv_time is cleared for this row.
        if (!TextUtils.isEmpty(mList.get(position).getCouponUseTime())){
            // The stored use time goes through TimeUtils.getStringToString before the 已使用 suffix
            // is appended.
            String time = TimeUtils.getStringToString(mList.get(position).getCouponUseTime())+" 已使用";
            holder.tv_time.setText(time);
        } else {
            holder.tv_time.setText("");
        }
        holder.tv_coupon_description.setText(mList.get(position).getRemark());

        // Both remark views hold the same text; only their visibility differs, and that is set
        // below from the selected flag.
        holder.tv_coupon_description_hide.setText(mList.get(position).getRemark());
        // Selected means expanded: the open arrow and the _hide view are shown and the plain
        // description is gone. Unselected is the reverse.
        if (mList.get(position).isSelected()) {
            holder.img_offer_description.setImageResource(R.mipmap.item_open);
            holder.tv_coupon_description.setVisibility(View.GONE);
            holder.tv_coupon_description_hide.setVisibility(View.VISIBLE);
        } else {
            holder.img_offer_description.setImageResource(R.mipmap.item_close);
            holder.tv_coupon_description.setVisibility(View.VISIBLE);
            holder.tv_coupon_description_hide.setVisibility(View.GONE);
        }
        // Listeners are attached again on every call, so a recycled row acts on its current
        // position, captured through the final parameter.
        holder.lly_offer_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).isSelected()) {
                    mList.get(position).setSelected(false);
                } else {
                    mList.get(position).setSelected(true);
                }
                // The toggle changes only the data, so a full refresh is what redraws the row in
                // its new state.
                notifyDataSetChanged();
            }
        });
        holder.tv_get_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.tv_get_right_now);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the looked-up views of one row. iv_coupon_image is a TextView and shows the styled
     * amount.
     */
    static class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_get_right_now;
        TextView tv_coupon_description;
        TextView tv_coupon_description_hide;
        TextView iv_coupon_image;
        LinearLayout lly_offer_description;
        ImageView img_offer_description;

    }


    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemViewClickListener {
        void onClick(int position, int addressType);

    }
}
