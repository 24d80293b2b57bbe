/*
 * Binds a list of coupon records to list rows. Each row shows an issuer label, a badge with the
 * amount or discount rate and its use type, a title, a validity period, a remark that can be
 * expanded, a stackability tag, and red or gray styling chosen by the record's isEnabled value.
 * Rows are recycled through a ViewHolder kept on the view's tag. Taps on the action button and on
 * the whole row go to a single OnItemViewClickListener along with the position and view id; a tap
 * on the description area flips the record's open flag in the shared list and redraws.
 * updateListView swaps in a new list and rebinds.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class AllCouponAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference from the caller; the description toggle writes the open flag straight into
     * these records.
     */
    private List<CouponCenterData> mList;
    /**
     * Drawables and colours are resolved once in the constructor so getView does no resource
     * lookups per row; grayColor, redColorBg and grayColorBg are declared further down and filled
     * the same way.
     */
    private Drawable redCircle;
    private Drawable grayCircle;
    private int grayText;
    private int redColor;

    public AllCouponAdapter(List<CouponCenterData> mList, Context context) {
        mContext = context;
        this.mList = mList;
        grayText = context.getResources().getColor(R.color.text_light_gray);
        redColor = ContextCompat.getColor(context, R.color.text_red);
        redColorBg = ContextCompat.getColor(context, R.color.part_count_red);
        grayColor = ContextCompat.getColor(context, R.color.text_gray_light);
        grayColorBg = ContextCompat.getColor(context, R.color.text_gray_light2);
        grayCircle = context.getResources().getDrawable(R.drawable.circle_gray_shape);
        redCircle = context.getResources().getDrawable(R.drawable.circle_red_shape);
    }

    /**
     * Replaces the list reference and rebinds every visible row; later toggles and clicks then act
     * on the new list.
     */
    public void updateListView(List<CouponCenterData> mList) {
        this.mList = mList;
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
        // The position doubles as the id, so an id follows the slot rather than the coupon across
        // list updates.
        return position;
    }

    /**
     * Binds one row in order: issuer label, badge, isEnabled styling with the frozen-coupon
     * button, click listeners, title, validity, description state, selection mark and stackability
     * tag.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views cached in a ViewHolder set as the tag; recycled rows read that holder back.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_all_coupon, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.iv_coupon_image = (TextView) convertView.findViewById(R.id.iv_coupon_image);
            holder.tv_get_right_now = (TextView) convertView.findViewById(R.id.tv_get_right_now);
            holder.tv_coupon_description = (TextView) convertView.findViewById(R.id.tv_coupon_description);
            holder.tv_coupon_description_hide = (TextView) convertView.findViewById(R.id.tv_coupon_description_hide);
            holder.lly_offer_description = (RelativeLayout) convertView.findViewById(R.id.lly_offer_description);
            holder.img_offer_description = (ImageView) convertView.findViewById(R.id.img_offer_description);
            holder.img_select = (ImageView) convertView.findViewById(R.id.img_select);
            holder.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl1);
            holder.tv_overlie = (TextView) convertView.findViewById(R.id.tv_overlie);
            holder.tvFinishAction = (TextView) convertView.findViewById(R.id.tvFinishAction);
            holder.tvThawIns = (TextView) convertView.findViewById(R.id.tvThawIns);
            holder.tvNickName=(TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.tvNoUseReasonT=(TextView) convertView.findViewById(R.id.tvNoUseReasonT);
            holder.tvNoUseReason=(TextView) convertView.findViewById(R.id.tvNoUseReason);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String stewardNickName= mList.get(position).getStewardNickName();
        // A non-empty nickname gives "商家券-" plus the name, cut to 12 characters plus "..."; with
        // the 4-character prefix, a 10-character nickname makes 14 characters and is shortened to
        // 12.
        if (stewardNickName!=null
                &&!stewardNickName.isEmpty()){
            String name="商家券"+"-"+stewardNickName;
            if (name.length()>12){
                String tittle =name.substring(0,12);
                tittle=tittle+"...";
                holder.tvNickName.setText(tittle);
            }else {
                holder.tvNickName.setText(name);
            }
        }else {
            holder.tvNickName.setText("示例平台券");
        }
        String strUseType = "";
        // Unknown use types leave the label empty; the value must not be null, since switching on
        // a null String throws NullPointerException.
        switch (mList.get(position).getCouponUseType()) {
            case "1":
                strUseType = "抵租金";
                break;
            case "2":
                strUseType = "抵保险";
                break;
            case "3":
                strUseType = "抵代驾";
                break;
        }
        // Any discount type other than "1" or "2" leaves the badge text empty.
        Spannable spButtonText = new SpannableString("");
        if ("1".equals(mList.get(position).getCouponDiscountType())) {
            // 折扣类型 1：抵价 2：折扣
            String strDiscount = "";
            strDiscount = "¥ " + StringUtil.subZeroAndDot(mList.get(position).getCouponProfitAmount()) + "\n" + strUseType;
            spButtonText = new SpannableString(strDiscount);

            // For amount "20" and use type "抵租金" the text is "¥ 20\n抵租金", length 8: "¥" at 0..1
            // gets 14sp, the amount at 2..4 (8 - 3 - 1) gets 26sp and the use type at 5..8 gets
            // 12sp, while the space and newline keep the default size.
            spButtonText.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // 在下面设置 字号
            // 前面是字体大小
            spButtonText.setSpan(new AbsoluteSizeSpan(26, true), 2, strDiscount.length() - strUseType.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spButtonText.setSpan(new AbsoluteSizeSpan(12, true), strDiscount.length() - strUseType.length(), strDiscount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if ("2".equals(mList.get(position).getCouponDiscountType())) {
            String strDiscount = mList.get(position).getCouponProfitAmount();
            // The rate string must parse as a decimal, otherwise the BigDecimal constructor throws
            // NumberFormatException.
            BigDecimal minitialMoney = new BigDecimal(strDiscount);
            minitialMoney = minitialMoney.multiply(new BigDecimal(10));
            // Rate times 10, rounded half up to one decimal without trailing zeros: "0.85" gives
            // 8.5, shown as "8.5折".
            BigDecimal setScale = minitialMoney.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros();
            // 在下面设置 字号
            // 前面是字体大小
            strDiscount = setScale.toPlainString() + "折\n" + strUseType;
            // toPlainString keeps whole results as plain digits: "0.8" becomes 8.0, stripped to 8
            // and shown as "8折"; "1" becomes 10.0, stripped to 1E+1 and still shown as "10".
            spButtonText = new SpannableString(strDiscount);
            // For "8.5折\n抵租金" (length 8) the rate at 0..3 gets 26sp and the newline plus use type
            // at 4..8 get 12sp, leaving "折" at the default size.
            spButtonText.setSpan(new AbsoluteSizeSpan(26, true), 0, strDiscount.length() - strUseType.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spButtonText.setSpan(new AbsoluteSizeSpan(12, true), strDiscount.length() - strUseType.length() - 1, strDiscount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.iv_coupon_image.setText(spButtonText);

        // isEnabled "1" applies the red badge and normal text colours, and "2" grays the row and
        // handles the unusable reason and frozen state; an empty or other value changes none of
        // these views.
        if (!TextUtils.isEmpty(mList.get(position).getIsEnabled())) {
            switch (mList.get(position).getIsEnabled()) {
                case "1":
                    holder.iv_coupon_image.setBackground(redCircle);
                    holder.iv_coupon_image.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.text_black));
                    holder.tv_time.setTextColor(grayText);
                    holder.tv_coupon_description.setTextColor(grayText);
                    holder.tv_coupon_description_hide.setTextColor(grayText);
                    break;
                case "2":
                    holder.tvNickName.setTextColor(grayColor);
                    holder.iv_coupon_image.setBackground(grayCircle);
                    holder.iv_coupon_image.setTextColor(grayColor);
                    holder.tv_title.setTextColor(grayColor);
                    holder.tv_time.setTextColor(grayColor);
                    holder.tv_coupon_description.setTextColor(grayColor);
                    holder.tv_coupon_description_hide.setTextColor(grayColor);
                    // The reason and its caption are shown only when a reason is present.
                    if (mList.get(position).getNoUseReason().isEmpty()){
                        holder.tvNoUseReasonT.setVisibility(View.GONE);
                        holder.tvNoUseReason.setVisibility(View.GONE);
                    }else {
                        holder.tvNoUseReasonT.setVisibility(View.VISIBLE);
                        holder.tvNoUseReason.setVisibility(View.VISIBLE);
                        holder.tvNoUseReason.setText(mList.get(position).getNoUseReason());
                    }
                    //冻结券的处理
                    CouponCenterData couponCenterData=mList.get(position);
                    // Gameplay "2" with isThaw "0" shows the action button, enabled on a green
                    // background only once isArriveUnlockTime is "1"; with any other isThaw value
                    // the hint is still set but the button is gray and disabled.
                    if ("2".equals(couponCenterData.getGameplay())){
                        if ("0".equals(couponCenterData.getIsThaw())){
                            UnsedCouponAdapter.setHintText(holder.tvFinishAction,holder.tvThawIns, mList.get(position));
                            holder.tvFinishAction.setVisibility(View.VISIBLE);
                            holder.tvThawIns.setVisibility(View.VISIBLE);
                            holder.tv_get_right_now.setVisibility(View.VISIBLE);
                            if ("1".equals(mList.get(position).isArriveUnlockTime)){
                                holder.tv_get_right_now.setBackgroundResource(R.drawable.coupon_list_btn_green);
                                holder.tv_get_right_now.setEnabled(true);
                            }else {
                                holder.tv_get_right_now.setBackgroundResource(R.drawable.coupon_list_btn_gary);
                                holder.tv_get_right_now.setEnabled(false);
                                holder.tvFinishAction.setVisibility(View.GONE);
                            }
                        }else {
                            UnsedCouponAdapter.setHintText(holder.tvFinishAction,holder.tvThawIns, mList.get(position));
                            holder.tv_get_right_now.setBackgroundResource(R.drawable.coupon_list_btn_gary);
                            holder.tv_get_right_now.setEnabled(false);
                            holder.tvFinishAction.setVisibility(View.GONE);
                        }

                    }else {
                        // Coupons with any other gameplay hide the action button and both hint
                        // texts.
                        holder.tv_get_right_now.setVisibility(View.GONE);
                        holder.tv_get_right_now.setEnabled(false);
                        holder.tvThawIns.setVisibility(View.GONE);
                        holder.tvFinishAction.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        // Listeners are set on every bind so the captured position matches the row now shown in a
        // recycled view.
        holder.tv_get_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.tv_get_right_now);
                }
            }
        });

        String strTitle = mList.get(position).getCouponTitle();
        // Titles longer than 10 characters are cut to the first 10 plus "...", so a 12-character
        // title is shown as 13 characters.
        if (strTitle.length() > 10) {
            String tittle = strTitle.substring(0, 10);
            tittle = tittle + "...";
            holder.tv_title.setText(tittle);
        } else {
            holder.tv_title.setText(strTitle);
        }

        String strTime = TimeUtils.getStringToString(mList.get(position).getCouponStartTime()) + "至" + TimeUtils.getStringToString(mList.get(position).getCouponEndTime());

        // 只剩下“至”时说明没有固定起止时间，改为显示领取后的有效天数
        if (strTime.length()==1){
            // The range comes from the coupon's valid start and end day fields, so 1 and 30 show
            // "领取后第1天到第30天有效".
            holder.tv_time.setText("领取后第" + mList.get(position).getCouponValidStartDay() + "天到第" + mList.get(position).getCouponValidEndDay() + "天有效");
        }else {
            holder.tv_time.setText(strTime);
        }

        holder.tv_coupon_description.setText(mList.get(position).getRemark());
        holder.tv_coupon_description_hide.setText(mList.get(position).getRemark());
        // The open flag picks which of the two description views, both holding the same remark, is
        // visible, and swaps the arrow icon to match.
        if (mList.get(position).isOpen()) {
            holder.img_offer_description.setImageResource(R.mipmap.item_open);
            holder.tv_coupon_description.setVisibility(View.GONE);
            holder.tv_coupon_description_hide.setVisibility(View.VISIBLE);
        } else {
            holder.img_offer_description.setImageResource(R.mipmap.item_close);
            holder.tv_coupon_description.setVisibility(View.VISIBLE);
            holder.tv_coupon_description_hide.setVisibility(View.GONE);
        }
        if (mList.get(position).isSelected()){
            holder.img_select.setVisibility(View.VISIBLE);
        }else {
            holder.img_select.setVisibility(View.GONE);
        }
        holder.lly_offer_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is written into the shared record and all rows are redrawn, so the
                // expanded state survives view recycling.
                if (mList.get(position).isOpen()) {
                    mList.get(position).setOpen(false);
                } else {
                    mList.get(position).setOpen(true);
                }
                notifyDataSetChanged();
            }
        });
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.rl1);
                }
            }
        });
        // couponIsSum "1" labels the coupon as not stackable in gray; otherwise it is labelled
        // stackable, and red colours are applied only when isEnabled is "1".
        if ("1".equals(mList.get(position).getCouponIsSum())){
            holder.tv_overlie.setText("不可叠加");
            holder.tv_overlie.setTextColor(grayColor);
            holder.tv_overlie.setBackgroundColor(grayColorBg);
        }else {
            holder.tv_overlie.setText("可叠加");
            if (!TextUtils.isEmpty(mList.get(position).getIsEnabled())) {
                if ("1".equals(mList.get(position).getIsEnabled())) {
                    holder.tv_overlie.setTextColor(redColor);
                    holder.tv_overlie.setBackgroundColor(redColorBg);
                }
            }

        }

        return convertView;
    }

    private int grayColor;
    private int redColorBg;
    private int grayColorBg;

    /**
     * Caches a row's child views on its tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView iv_coupon_image;
        TextView tv_get_right_now;
        TextView tv_coupon_description;
        TextView tv_coupon_description_hide;
        RelativeLayout lly_offer_description;
        RelativeLayout rl_item;
        ImageView img_offer_description;
        ImageView img_select;
        /**
         * 是否叠加
         */
        TextView tv_overlie;
        TextView tvFinishAction;
        TextView tvThawIns;
        /**
         * 商家昵称，为空显示，平台券
         */
        TextView tvNickName;

        TextView tvNoUseReasonT,tvNoUseReason;
    }

    private OnItemViewClickListener mOnItemClickListener;

    /**
     * Only one listener is kept and a later call replaces it; passing null stops click forwarding,
     * since both click handlers check for null.
     */
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the row position and the id of the tapped view: R.id.tv_get_right_now for the
     * action button or R.id.rl1 for the whole row.
     */
    public interface OnItemViewClickListener {
        void onClick(int position, int viewId);
    }
}
