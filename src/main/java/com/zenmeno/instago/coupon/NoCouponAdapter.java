/*
 * Feeds a list view with coupon rows built from a list of CouponCenterData. getView reuses a
 * recycled row through the ViewHolder kept in its tag, or inflates a new one, then fills in the
 * issuer label, a value badge with mixed font sizes, the validity period, the remark, the status
 * text and a stacking label. Each item's selected flag is shared state: tapping the description
 * header flips it and redraws the list, so the expanded or collapsed remark is rebuilt on the next
 * bind. Taps on the claim button go to an optional listener, together with the row position and
 * the view id.
 */
package com.zenmeno.instago.coupon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class NoCouponAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is held by reference and replaced whole by updateListView; getCount reads its size,
     * so a null list throws.
     */
    private List<CouponCenterData> mList;

    /**
     * Swaps the reference without copying the list, then asks the attached view to rebind its
     * rows.
     */
    public void updateListView(List<CouponCenterData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public NoCouponAdapter(List<CouponCenterData> list, Context c) {
        mContext = c;
        this.mList=list;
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
        // The id is just the slot index, so it names a position, not a particular coupon.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;
        final ViewHolder holder;
        // A new row is inflated only when there is no recycled view to reuse; the holder goes into
        // the tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            rowView = LayoutInflater.from(mContext).inflate(R.layout.item_no_coupon, null);
            holder.tv_title = rowView.findViewById(R.id.tv_title);
            holder.tv_time = rowView.findViewById(R.id.tv_time);
            holder.iv_coupon_image = rowView.findViewById(R.id.iv_coupon_image);
            holder.tv_get_right_now = rowView.findViewById(R.id.tv_get_right_now);
            holder.tv_coupon_description = rowView.findViewById(R.id.tv_coupon_description);
            holder.tv_coupon_description_hide = rowView.findViewById(R.id.tv_coupon_description_hide);
            holder.lly_offer_description = rowView.findViewById(R.id.lly_offer_description);
            holder.img_offer_description = rowView.findViewById(R.id.img_offer_description);
            holder.tv_overlie = rowView.findViewById(R.id.tv_overlie);
            holder.tvNickName = rowView.findViewById(R.id.tv_nick_name);
            rowView.setTag(holder);

        } else {
            rowView = convertView;
            holder = (ViewHolder) rowView.getTag();
        }

        // A null or empty steward nickname marks a platform coupon; otherwise the nickname is
        // shown with a merchant prefix.
        String couponType=mList.get(position).getStewardNickName();
        if(couponType==null || couponType.isEmpty()){
            holder.tvNickName.setText("示例出行平台券");
        }else{
            holder.tvNickName.setText("商家券-"+couponType);
        }

        //优惠券使用类型
        SpannableString spannableImages = new SpannableString("");
        String couponUseType=mList.get(position).getCouponUseType();
        String txt="";
        // A switch on a String throws NullPointerException when the value is null; any code other
        // than 1 to 3 leaves txt empty.
        switch (couponUseType){
            case "1":
                txt = "抵租金";
                break;
            case "2":
                txt = "抵保险";
                break;
            case "3":
                txt = "抵代驾";
                break;
        }

        //优惠券折扣类型
        if("1".equals(mList.get(position).getCouponDiscountType())){
            // Fixed-amount badge. For "20" with 抵租金, str is "¥ 20\n抵租金" (length 8): ¥ at 0 gets
            // 14sp, span 2 to 8-3-1=4 covers "20" at 26sp, the newline at index 4 is skipped, and
            // 5 to 8 sets the label at 12sp.
            String str = "¥ "+StringUtil.subZeroAndDot(mList.get(position).getCouponProfitAmount())+"\n"+txt;
            spannableImages = new SpannableString(str);
            spannableImages.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小 true表示前面的数字是sp为单位
            spannableImages.setSpan(new AbsoluteSizeSpan(26, true), 2, str.length() - txt.length() -1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小 true表示前面的数字是sp为单位
            spannableImages.setSpan(new AbsoluteSizeSpan(12, true), str.length() - txt.length(), str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小 true表示前面的数字是sp为单位

        }else if("2".equals(mList.get(position).getCouponDiscountType())){
            String couponProfitAmount=mList.get(position).getCouponProfitAmount();
            // Discount coupons store a fraction: the amount times ten, rounded half up to one
            // decimal without trailing zeros, is the number shown before 折, so "0.85" gives 8.50
            // and shows "8.5折". A null or non-numeric amount throws here.
            BigDecimal  bigDecimal=new BigDecimal(couponProfitAmount).multiply(new BigDecimal(10));
            String tmp = bigDecimal.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();

            // For 8.5 with 抵保险, str has length 8, so the 26sp span runs from 0 to 4 and covers
            // "8.5折", and the label takes indices 5 to 8.
            String str = tmp+"折"+"\n"+txt;
            spannableImages = new SpannableString(str);
            spannableImages.setSpan(new AbsoluteSizeSpan(26, true), 0, str.length() - txt.length()-1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小 true表示前面的数字是sp为单位
            spannableImages.setSpan(new AbsoluteSizeSpan(12, true), str.length() - txt.length(), str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//设置字体大小 true表示前面的数字是sp为单位
        }
        // A discount type other than 1 or 2 leaves the badge as the empty string.
        holder.iv_coupon_image.setText(spannableImages);
        holder.tv_title.setText(mList.get(position).getCouponTitle());
        // Start and end times are formatted one by one and joined with 至.
        String time = TimeUtils.getStringToString(mList.get(position).getCouponStartTime()) + "至" + TimeUtils.getStringToString(mList.get(position).getCouponEndTime());
        holder.tv_time.setText(time);
        holder.tv_coupon_description.setText(mList.get(position).getRemark());
        holder.tv_coupon_description_hide.setText(mList.get(position).getRemark());
        // The selected flag means the remark is expanded: it shows the second remark view and the
        // open icon in place of the default view.
        if(mList.get(position).isSelected()){
            holder.img_offer_description.setImageResource(R.mipmap.item_open);
            holder.tv_coupon_description.setVisibility(View.GONE);
            holder.tv_coupon_description_hide.setVisibility(View.VISIBLE);
        }else {
            holder.img_offer_description.setImageResource(R.mipmap.item_close);
            holder.tv_coupon_description.setVisibility(View.VISIBLE);
            holder.tv_coupon_description_hide.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so the captured final position always matches the
        // row now shown. Since the flag lives on the model, the expanded state survives view
        // recycling.
        holder.lly_offer_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mList.get(position).isSelected()){
                    mList.get(position).setSelected(false);
                }else {
                    mList.get(position).setSelected(true);
                }
                NoCouponAdapter.this.notifyDataSetChanged();
            }
        });
        // The tap passes on the position and this button's id; it is dropped when no listener is
        // set.
        holder.tv_get_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onClick(position, R.id.tv_get_right_now);
                }
            }
        });

        if("3".equals(mList.get(position).getCouponStatus())){//已失效
            holder.tv_get_right_now.setText("已失效");
        }else if("4".equals(mList.get(position).getCouponStatus())){//已使用
            holder.tv_get_right_now.setText("已使用");
        }

        // Only "1" means the coupon cannot be combined; any other value, null included, is shown
        // as stackable.
        if("1".equals(mList.get(position).getCouponIsSum())){
            holder.tv_overlie.setText("不可叠加");
        }else {
            holder.tv_overlie.setText("可叠加");
        }

        return rowView;
    }
    /**
     * Holds the row's child views so a recycled row can be bound without looking them up again.
     */
    static class ViewHolder {
        TextView tv_title,tv_time,iv_coupon_image,tv_get_right_now,tv_coupon_description,tv_coupon_description_hide,tv_overlie,tvNickName;
        ImageView img_offer_description;
        LinearLayout lly_offer_description;
    }

    /**
     * Gets the row position and the id of the view that was tapped.
     */
    public interface OnItemViewClickListener{
        void onClick(int position, int id);
    }

    private OnItemViewClickListener mOnItemClickListener;

    /**
     * Passing null turns off forwarding of claim-button taps.
     */
    public void setOnItemClickListener(OnItemViewClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
