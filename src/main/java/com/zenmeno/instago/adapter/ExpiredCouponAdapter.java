/*
 * Binds expired CouponCenterData items to rows showing the coupon amount, title, expiry time and
 * remark. getView inflates a new row on every call, so nothing from an earlier bind carries over.
 * The amount is drawn with two text sizes. The description area expands or collapses through the
 * item's selected flag followed by notifyDataSetChanged. Taps on tv_get_right_now go to the
 * listener set via setOnItemClickListener.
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

public class ExpiredCouponAdapter extends BaseAdapter {
    private Context mContext;
    private List<CouponCenterData> mList;

    /**
     * The list is kept by reference and must be non-null, since getCount calls size on it.
     */
    public ExpiredCouponAdapter(List<CouponCenterData> list, Context mContext) {
        this.mContext = mContext;
        this.mList = list;
    }

    /**
     * Replaces the list reference without copying and triggers a full rebind.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new holder and a new row from the layout; the tag is set, but this
        // adapter never reads it back.
        final ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expired_conpon, null);
        holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        //优惠金额
        holder.iv_coupon_image = (TextView) convertView.findViewById(R.id.iv_coupon_image);
        holder.tv_get_right_now = (TextView) convertView.findViewById(R.id.tv_get_right_now);
        holder.tv_coupon_description = (TextView) convertView.findViewById(R.id.tv_coupon_description);
        holder.tv_coupon_description_hide = (TextView) convertView.findViewById(R.id.tv_coupon_description_hide);
        holder.lly_offer_description = (LinearLayout) convertView.findViewById(R.id.lly_offer_description);
        holder.img_offer_description = (ImageView) convertView.findViewById(R.id.img_offer_description);
        convertView.setTag(holder);
        //优惠金额
        String money = "¥ " + mList.get(position).getCouponAmount();
        // For an amount of "50" the text is "¥ 50" (length 4): span 0–1 makes "¥" 15dp, the space
        // at index 1 gets no size span, and span 2–4 makes "50" 26dp.
        Spannable span = new SpannableString(money);
        // 设置字号，第二个参数表示是否为dp,true表示使用dp
        span.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(26, true), 2, money.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        holder.iv_coupon_image.setText(span);
        holder.tv_title.setText(mList.get(position).getCouponTitle());

        // With an empty or null end time, tv_time keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(mList.get(position).getCouponEndTime())) {
            // The end time is reformatted by TimeUtils.getStringToString and followed by the "已失效"
            // suffix.
            String time = TimeUtils.getStringToString(mList.get(position).getCouponEndTime()) + " 已失效";
            holder.tv_time.setText(time);
        }
        holder.tv_coupon_description.setText(mList.get(position).getRemark());
        holder.tv_coupon_description_hide.setText(mList.get(position).getRemark());
        // The flag is read from the data item, so the expanded state stays with the coupon across
        // rebinds; selected shows item_open and the hide view, unselected shows item_close and the
        // plain view.
        if (mList.get(position).isSelected()) {
            holder.img_offer_description.setImageResource(R.mipmap.item_open);
            holder.tv_coupon_description.setVisibility(View.GONE);
            holder.tv_coupon_description_hide.setVisibility(View.VISIBLE);
        } else {
            holder.img_offer_description.setImageResource(R.mipmap.item_close);
            holder.tv_coupon_description.setVisibility(View.VISIBLE);
            holder.tv_coupon_description_hide.setVisibility(View.GONE);
        }
        holder.lly_offer_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).isSelected()) {
                    mList.get(position).setSelected(false);
                } else {
                    mList.get(position).setSelected(true);
                }
                // Redrawing makes the next getView show the other description view and icon for
                // this item.
                notifyDataSetChanged();
            }
        });
        holder.tv_get_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tapped row's position and the button id; does nothing until a
                // listener is set.
                if (mOnItemClickListener != null) mOnItemClickListener.onClick(position, R.id.tv_get_right_now);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView iv_coupon_image;
        TextView tv_get_right_now;
        TextView tv_coupon_description;
        TextView tv_coupon_description_hide;
        LinearLayout lly_offer_description;
        ImageView img_offer_description;
    }

    /**
     * Same shape as the callback in CouponCenterAdapter but a separate type, so a listener written
     * for one adapter cannot be passed to the other.
     */
    public interface OnItemViewClickListener {
        void onClick(int position, int resId);
    }

    private OnItemViewClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
