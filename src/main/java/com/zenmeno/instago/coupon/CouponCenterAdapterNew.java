/*
 * Binds a list of coupon records to reusable list rows for a coupon-claiming list. getView reuses
 * row views through a ViewHolder kept in the row tag, then fills in each record's merchant label,
 * face value and use, title, validity period, description and stacking badge. Whether a row's
 * description is expanded is stored in each record's selected flag. A click flips that flag and
 * notifyDataSetChanged redraws every row from the data, and updateListView swaps in a whole new
 * list the same way. The claim button only reports the row position and its own view id to a
 * listener set through setOnItemClickListener, which may be absent.
 */
package com.zenmeno.instago.coupon;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CouponCenterAdapterNew extends BaseAdapter {

    private Context mContext;
    private List<CouponCenterData> mList;
    private OnItemViewClickListener mOnItemClickListener;
    /**
     * Colours are resolved once in the constructor and reused for the stacking badge: red text on
     * a red background for stackable coupons, gray on gray for the rest.
     */
    private int redColor ;
    private int grayColor ;
    private int redColorBg ;
    private int grayColorBg ;


    /**
     * Keeps the passed reference rather than copying items, so later changes the caller makes to
     * that list show up on the next redraw; ExpiredCouponFragment passes its own listData each
     * time.
     */
    public void updateListView(List<CouponCenterData> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public CouponCenterAdapterNew(List<CouponCenterData> list, Context context) {
        this.mContext = context;
        this.mList = list;
        redColor = ContextCompat.getColor(context, R.color.text_red);
        redColorBg = ContextCompat.getColor(context, R.color.part_count_red);
        grayColor = ContextCompat.getColor(context, R.color.text_gray_light);
        grayColorBg = ContextCompat.getColor(context, R.color.text_gray_light2);
    }

    @Override
    public int getCount() {
        // The list must be non-null, since a null list makes this throw; an empty list simply
        // gives zero rows.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so a record's id changes when items before it are added
        // or removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View convertView;
        // A fresh row is inflated and its child views are looked up once, then cached in the tag.
        // Recycled rows skip the lookups and only get their contents and listeners set again
        // below.
        if (view == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_unsed_coupon, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_coupon_image = (TextView) convertView.findViewById(R.id.iv_coupon_image);
            holder.tv_get_right_now = (TextView) convertView.findViewById(R.id.tv_get_right_now);
            holder.tv_coupon_description = (TextView) convertView.findViewById(R.id.tv_coupon_description);
            holder.tv_coupon_description_hide = (TextView) convertView.findViewById(R.id.tv_coupon_description_hide);
            holder.lly_offer_description = (LinearLayout) convertView.findViewById(R.id.lly_offer_description);
            holder.img_offer_description = (ImageView) convertView.findViewById(R.id.img_offer_description);
            holder.tv_transfrom = (TextView) convertView.findViewById(R.id.tv_transfrom);
            holder.tv_overlie = (TextView) convertView.findViewById(R.id.tv_overlie);
            holder.tvNickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            convertView = view;
        }
        //赋值
        String nickName = mList.get(i).getStewardNickName();
        // A merchant coupon shows the prefix, a dash and the nickname, cut to 12 characters. For
        // example, a 10-character nickname gives 14 characters, so the first 12 are kept and an
        // ellipsis is added. A null or empty nickname falls back to the platform coupon label.
        if (nickName != null && !nickName.isEmpty()) {
            String temp = "商家券" + "-" + nickName;
            if(temp.length()>12){
                String n = temp.substring(0,12);
                holder.tvNickName.setText(n+"...");
            }else{
                holder.tvNickName.setText(temp);
            }
        } else {
            holder.tvNickName.setText("立行租车平台券");
        }
        //1 抵租金，2 抵保险，3 抵代驾
        String couponUseType;
        String typeStr;
        // Any code other than the three listed leaves the use label empty; a null code makes the
        // string switch throw NullPointerException.
        switch (mList.get(i).getCouponUseType()) {
            case "1":
                typeStr = "抵租金";
                break;
            case "2":
                typeStr = "抵保险";
                break;
            case "3":
                typeStr = "抵代驾";
                break;
            default:
                typeStr = "";
                break;
        }
        SpannableString spannableString;
        if("1".equals(mList.get(i).getCouponDiscountType())){
            //1满减券
            couponUseType = "¥ " + StringUtil.subZeroAndDot(mList.get(i).getCouponProfitAmount()) + "\n" + typeStr;
            spannableString = new SpannableString(couponUseType);
            // The span offsets assume the text is sign, space, amount, newline, use label. For
            // amount 50 and a 3-character label the text is 8 long: the sign gets 14dp on [0,1),
            // the amount 26dp on [2,4), the label 12dp on [5,8), and the space and newline keep
            // the default size.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(26, true), 2, couponUseType.length() - typeStr.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), couponUseType.length() - typeStr.length(), couponUseType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }else if("2".equals(mList.get(i).getCouponDiscountType())){
            // The rate arrives as a fraction and is shown tenfold with one decimal. For example,
            // 0.85 becomes 8.5, and 0.9 becomes 9.0, then 9 after stripTrailingZeros. A value of 1
            // becomes 10.0, strips to 1E+1, and toPlainString still prints 10. A non-numeric
            // amount makes the BigDecimal constructor throw NumberFormatException.
            String mms = mList.get(i).getCouponProfitAmount();
            BigDecimal b1 = new BigDecimal(mms);
            BigDecimal b2 = new BigDecimal(10);
            BigDecimal bb = b1.multiply(b2);
            couponUseType = bb.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "折" + "\n" + typeStr;
            spannableString = new SpannableString(couponUseType);
            // Here the 26dp span covers only the number. For 8.5 with a 3-character label the text
            // is 8 long: [0,3) is the number, the discount character at 3 keeps the default size,
            // and [4,8), newline included, is 12dp.
            spannableString.setSpan(new AbsoluteSizeSpan(26, true), 0, couponUseType.length() - typeStr.length() - 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), couponUseType.length() - typeStr.length() - 1, couponUseType.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }else{
            // Any other discount type, including null, shows an empty face value.
            spannableString = new SpannableString("");
        }
        holder.iv_coupon_image.setText(spannableString);
        String title = mList.get(i).getCouponTitle();
        int length = title.length();
        // Titles over 10 characters keep the first 10 plus an ellipsis; a null title would throw
        // on length().
        if (length > 10) {
            String showTitle = title.substring(0, 10);
            holder.tv_title.setText(showTitle + "...");
        } else {
            holder.tv_title.setText(title);
        }

        String startTime = mList.get(i).getCouponStartTime();
        String endTime = mList.get(i).getCouponEndTime();
        String time;
        // With a start time, both dates go through TimeUtils and are joined by the word for "to".
        // Without one, the validity is relative: from day N to day M after claiming.
        if (!TextUtils.isEmpty(startTime)) {
            startTime = TimeUtils.getStringToString(startTime);
            endTime = TimeUtils.getStringToString(endTime);
            time = startTime + "至" + endTime;
        } else {
            time = "领取后第" + mList.get(i)
                    .getCouponValidStartDay() + "天到第" + mList.get(i)
                    .getCouponValidEndDay() + "天有效";
        }
        holder.tv_time.setText(time);
        holder.tv_coupon_description.setText(mList.get(i).getRemark());
        holder.tv_coupon_description_hide.setText(mList.get(i).getRemark());

        // Selected means expanded: the open icon shows and the second description view replaces
        // the first. Both views hold the same remark set above, so expanding only switches which
        // one is visible.
        if (mList.get(i).isSelected()) {
            holder.img_offer_description.setImageResource(R.mipmap.item_open);
            holder.tv_coupon_description.setVisibility(View.GONE);
            holder.tv_coupon_description_hide.setVisibility(View.VISIBLE);
        } else {
            holder.img_offer_description.setImageResource(R.mipmap.item_close);
            holder.tv_coupon_description.setVisibility(View.VISIBLE);
            holder.tv_coupon_description_hide.setVisibility(View.GONE);
        }

        // Listeners are set on every bind because a recycled row still holds the listener of its
        // previous position; the captured final i points at this row's record.
        holder.lly_offer_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mList.get(i).isSelected()) {
                    mList.get(i).setSelected(false);
                } else {
                    mList.get(i).setSelected(true);
                }
                // The toggle only becomes visible through this full redraw, because row views are
                // changed only inside getView.
                notifyDataSetChanged();
            }
        });

        holder.tv_get_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap on the claim button is ignored.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onClick(i, R.id.tv_get_right_now);
            }
        });

        // The transfer view is always hidden and the button always shows the claim label, so
        // recycled rows never keep another state.
        holder.tv_transfrom.setVisibility(View.GONE);
        holder.tv_get_right_now.setText("立即领取");
        // Only the value 1 marks a coupon as not stackable; any other value, including null, shows
        // it as stackable in red.
        if ("1".equals(mList.get(i).getCouponIsSum())) {
            holder.tv_overlie.setText("不可叠加");
            holder.tv_overlie.setTextColor(grayColor);
            holder.tv_overlie.setBackgroundColor(grayColorBg);
        } else {
            holder.tv_overlie.setText("可叠加");
            holder.tv_overlie.setTextColor(redColor);
            holder.tv_overlie.setBackgroundColor(redColorBg);
        }

        return convertView;

    }

    /**
     * Caches the row's child views in the row tag so that findViewById runs once per inflated row.
     */
    static class ViewHolder {
        ImageView img_offer_description;
        /**
         * 券面额及用途
         */
        TextView iv_coupon_image;
        /**
         * 券标题
         */
        TextView tv_title;
        /**
         * 时间
         */
        TextView tv_time;
        /**
         * 立即领取
         */
        TextView tv_get_right_now;
        /**
         * 优惠详情-说明
         */
        TextView tv_coupon_description;
        /**
         * 优惠详情-说明
         */
        TextView tv_coupon_description_hide;
        /**
         * 优惠详情
         */
        LinearLayout lly_offer_description;
        /**
         * 转让
         */
        TextView tv_transfrom;
        /**
         * 叠加
         */
        TextView tv_overlie;
        TextView tvNickName;
    }

    public void setOnItemClickListener(OnItemViewClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    /**
     * Receives the row position and the id of the tapped view; this adapter only ever sends the
     * claim button's id.
     */
    public interface OnItemViewClickListener {
        void onClick(int position, int id);
    }
}
