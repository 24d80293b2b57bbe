/*
 * Turns a list of coupon records into recycled Android list rows and reports button taps to a
 * caller through a position-and-view-id callback. getView reads each CouponCenterData and fills a
 * cached ViewHolder with the store label, the amount or discount text in mixed font sizes, the
 * title, the validity range, an expandable remark, the action button's text and state, and a
 * stackable tag. The expand toggle flips the record's own open flag and redraws the whole list, so
 * expansion state lives in the data rather than in the views. setHintText and two static builders
 * turn a record's unlock conditions and progress into text. setHintText and getThawInsStr also
 * store the first configured condition in the record's lockIndex while it is still -1.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class UnsedCouponAdapter extends BaseAdapter {


    /**
     * Rows are read from this list and the open flag is written back into its records.
     * updateListView replaces it. getCount calls size on it, so it must not be null.
     */
    private List<CouponCenterData> mList;
    private Context mContext;
    private OnItemViewClickListener mOnItemClickListener;

    /**
     * The four colours are resolved once in the constructor so getView does not look them up for
     * every row. The red pair styles stackable coupons and the gray pair styles non-stackable
     * ones.
     */
    private int redColor;
    private int redColorBg;
    private int grayColor;
    private int grayColorBg;

    public UnsedCouponAdapter(List<CouponCenterData> list, Context context) {
        mContext = context;
        mList = list;
        redColor = ContextCompat.getColor(mContext, R.color.text_red);
        redColorBg = ContextCompat.getColor(mContext, R.color.part_count_red);

        grayColor = ContextCompat.getColor(mContext, R.color.text_gray_light);
        grayColorBg = ContextCompat.getColor(mContext, R.color.text_gray_light2);
    }


    /**
     * Swaps in the new list reference and asks the list view to rebind every visible row against
     * it.
     */
    public void updateListView(List<CouponCenterData> list) {
        mList = list;
        notifyDataSetChanged();
    }


    public int getCount() {
        // One row per record, so an empty list shows no rows.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the record itself, so a caller can cast the result to CouponCenterData.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a record if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and view lookups happen only when no recycled view is offered. The holder is
        // then kept as the view's tag so later binds of that view skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_unsed_coupon, null);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.iv_coupon_image = (TextView) convertView.findViewById(R.id.iv_coupon_image);
            viewHolder.tv_get_right_now = (TextView) convertView.findViewById(R.id.tv_get_right_now);
            viewHolder.tv_coupon_description = (TextView) convertView.findViewById(R.id.tv_coupon_description);
            viewHolder.tv_coupon_description_hide = (TextView) convertView.findViewById(R.id.tv_coupon_description_hide);
            viewHolder.lly_offer_description = (LinearLayout) convertView.findViewById(R.id.lly_offer_description);
            viewHolder.img_offer_description = (ImageView) convertView.findViewById(R.id.img_offer_description);
            viewHolder.tv_transfrom = (TextView) convertView.findViewById(R.id.tv_transfrom);
            viewHolder.tv_overlie = (TextView) convertView.findViewById(R.id.tv_overlie);
            viewHolder.tvFinishAction = (TextView) convertView.findViewById(R.id.tvFinishAction);
            viewHolder.tvThawIns = (TextView) convertView.findViewById(R.id.tvThawIns);
            viewHolder.tvNickName = (TextView) convertView.findViewById(R.id.tv_nick_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null or empty nickname gives a fixed platform label. Otherwise a 4-character prefix is
        // added, and the result is cut to 12 characters plus "...". For example, a 10-character
        // name makes 14 characters, which shows as the prefix, the first 8 name characters and
        // "...".
        String stewardNickName = mList.get(position).getStewardNickName();
        if (stewardNickName == null || stewardNickName.isEmpty()) {
            viewHolder.tvNickName.setText("立行租车平台券");
        } else {
            String stewardNickName_temp = "商家券-" + stewardNickName;
            if (stewardNickName_temp.length() > 12) {
                String stewardNickName1 = stewardNickName_temp.substring(0, 12);
                viewHolder.tvNickName.setText(stewardNickName1 + "...");
            } else
                viewHolder.tvNickName.setText(stewardNickName_temp);
        }

        // Use types "1", "2" and "3" pick a short label shown under the amount. Any other value
        // leaves the label empty, so the amount text ends with a bare newline.
        String auditStatusMsg = "";
        switch (mList.get(position).getCouponUseType()) {
            case "1":
                auditStatusMsg = "抵租金";
                break;
            case "2":
                auditStatusMsg = "抵保险";
                break;
            case "3":
                auditStatusMsg = "抵代驾";
                break;


        }

        Spannable spannablePrice = null;
        // Discount type "1" is a fixed amount shown as currency sign, space, amount, newline and
        // label. Sizes are in dp: 14 for the sign, 22 for the amount and 12 for the label. For
        // example, amount "20" with a 3-character label gives 8 characters: the amount span covers
        // 2 to 4, which stops at the newline, and the label span covers 5 to 8.
        if ("1".equals(mList.get(position).getCouponDiscountType())) {
            String phoneDetailText = "¥ " + StringUtil.subZeroAndDot(mList.get(position).getCouponProfitAmount()) + "\n" + auditStatusMsg;
            spannablePrice = new SpannableString(phoneDetailText);
            spannablePrice.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannablePrice.setSpan(new AbsoluteSizeSpan(22, true), 2, phoneDetailText.length() - auditStatusMsg.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannablePrice.setSpan(new AbsoluteSizeSpan(12, true), phoneDetailText.length() - auditStatusMsg.length(), phoneDetailText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if ("2".equals(mList.get(position).getCouponDiscountType())) {
            String profitAmount = mList.get(position).getCouponProfitAmount();
            // Discount type "2" stores a fraction. It is multiplied by 10 and rounded half up to a
            // whole number, so "0.85" becomes 9 and "0.8" becomes 8. The value must be a decimal
            // string, otherwise the BigDecimal constructor throws.
            BigDecimal multiply = new BigDecimal(profitAmount).multiply(new BigDecimal(10)).setScale(0, RoundingMode.HALF_UP);
            String phoneDetailText = multiply.toString() + "折" + "\n" + auditStatusMsg;
            spannablePrice = new SpannableString(phoneDetailText);
            // For the text "9折\n" followed by a 3-character label (6 characters in all), the 22dp
            // span covers 0 to 1, which is the digits only. The 12dp span starts at index 2, the
            // newline. The discount character between them keeps the view's default size.
            spannablePrice.setSpan(new AbsoluteSizeSpan(22, true), 0, phoneDetailText.length() - auditStatusMsg.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannablePrice.setSpan(new AbsoluteSizeSpan(12, true), phoneDetailText.length() - auditStatusMsg.length() - 1, phoneDetailText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        } else {
            // Any other discount type sets empty text, which also clears whatever a recycled row
            // showed before.
            spannablePrice = new SpannableString("");
        }
        viewHolder.iv_coupon_image.setText(spannablePrice);


        String couponTitle = mList.get(position).getCouponTitle();
        // Titles longer than 10 characters are cut to 10 and followed by "...". A null title would
        // throw here.
        if (couponTitle.length() > 10) {
            String couponTitleText = couponTitle.substring(0, 10);
            viewHolder.tv_title.setText(couponTitleText + "...");
        } else
            viewHolder.tv_title.setText(couponTitle);

        // The start and end times are each formatted by TimeUtils.getStringToString and joined by
        // a fixed separator character.
        String time = TimeUtils.getStringToString(mList.get(position).getCouponStartTime()) + "至" + TimeUtils.getStringToString(mList.get(position).getCouponEndTime());
        viewHolder.tv_time.setText(time);

        // Both remark views always hold the same text. The record's open flag decides which of the
        // two is visible and which arrow icon is shown, so a redraw is enough to switch them.
        viewHolder.tv_coupon_description.setText(mList.get(position).getRemark());
        viewHolder.tv_coupon_description_hide.setText(mList.get(position).getRemark());
        if (mList.get(position).isOpen()) {
            viewHolder.img_offer_description.setImageResource(R.mipmap.item_open);
            viewHolder.tv_coupon_description.setVisibility(View.GONE);
            viewHolder.tv_coupon_description_hide.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_offer_description.setImageResource(R.mipmap.item_close);
            viewHolder.tv_coupon_description.setVisibility(View.VISIBLE);
            viewHolder.tv_coupon_description_hide.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind and captures this call's final position. A
        // recycled row therefore always toggles the record it currently shows.
        // notifyDataSetChanged reruns getView, which applies the flipped flag.
        viewHolder.lly_offer_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mList.get(position).isOpen()) {
                    mList.get(position).setOpen(false);
                } else {
                    mList.get(position).setOpen(true);
                }
                notifyDataSetChanged();
            }
        });

        // The tapped view's id is passed along so that one listener can tell the action button
        // from the transfer button.
        viewHolder.tv_get_right_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.tv_get_right_now);
                }
            }
        });

        // Only status "2" can show the transfer button, and only when the transfer flag is "2".
        // Statuses "3", "4" and "1" get their own labels. For any other status the button text is
        // not set here.
        if ("2".equals(mList.get(position).getCouponStatus())) {
            if ("2".equals(mList.get(position).getCouponIsTransfer())) {
                viewHolder.tv_transfrom.setVisibility(View.VISIBLE);
                // The transfer listener is attached only in this branch. In every other branch the
                // button is hidden.
                viewHolder.tv_transfrom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onClick(position, R.id.tv_transfrom);
                        }
                    }
                });
            } else {
                viewHolder.tv_transfrom.setVisibility(View.GONE);
            }
            viewHolder.tv_get_right_now.setText("去使用");
        } else {
            viewHolder.tv_transfrom.setVisibility(View.GONE);
            if ("3".equals(mList.get(position).getCouponStatus())) {
                viewHolder.tv_get_right_now.setText("已失效");
            } else if ("4".equals(mList.get(position).getCouponStatus())) {
                viewHolder.tv_get_right_now.setText("已使用");
            } else if ("1".equals(mList.get(position).getCouponStatus())) {
                viewHolder.tv_get_right_now.setText("立即领取");
            }
        }

        // This block runs after the status block, so for gameplay "2" with isThaw "0" its unlock
        // label replaces the status label. The button is enabled and green only when
        // isArriveUnlockTime is "1", and otherwise gray and disabled.
        if ("2".equals(mList.get(position).getGameplay())) {
            if ("0".equals(mList.get(position).getIsThaw())) {
                setHintText(viewHolder.tvFinishAction, viewHolder.tvThawIns, mList.get(position));
                viewHolder.tvFinishAction.setVisibility(View.VISIBLE);
                viewHolder.tvThawIns.setVisibility(View.VISIBLE);

                if ("1".equals(mList.get(position).isArriveUnlockTime)) {
                    viewHolder.tv_get_right_now.setBackgroundResource(R.drawable.coupon_list_btn_green);
                    viewHolder.tv_get_right_now.setEnabled(true);
                } else {
                    viewHolder.tv_get_right_now.setBackgroundResource(R.drawable.coupon_list_btn_gary);
                    viewHolder.tv_get_right_now.setEnabled(false);

                }
                viewHolder.tv_get_right_now.setText("去解锁");
            } else {
                // Every other case resets the green background, the enabled state and the hidden
                // hint views. This matters because a recycled row may still carry the locked
                // styling from another record.
                viewHolder.tv_get_right_now.setBackgroundResource(R.drawable.coupon_list_btn_green);
                viewHolder.tv_get_right_now.setEnabled(true);
                viewHolder.tvFinishAction.setVisibility(View.GONE);
                viewHolder.tvThawIns.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tv_get_right_now.setBackgroundResource(R.drawable.coupon_list_btn_green);
            viewHolder.tv_get_right_now.setEnabled(true);
            viewHolder.tvFinishAction.setVisibility(View.GONE);
            viewHolder.tvThawIns.setVisibility(View.GONE);
        }


        // Only "1" marks a coupon as not stackable. Any other value, null included, shows the red
        // stackable tag.
        if ("1".equals(mList.get(position).getCouponIsSum())) {
            viewHolder.tv_overlie.setText("不可叠加");
            viewHolder.tv_overlie.setTextColor(grayColor);
            viewHolder.tv_overlie.setBackgroundColor(grayColorBg);
        } else {
            viewHolder.tv_overlie.setText("可叠加");
            viewHolder.tv_overlie.setTextColor(redColor);
            viewHolder.tv_overlie.setBackgroundColor(redColorBg);
        }

        return convertView;
    }

    /**
     * Holds one row view's child views, looked up once when the row is inflated.
     */
    static class ViewHolder {
        TextView tv_title, tv_time;
        TextView iv_coupon_image;
        TextView tv_get_right_now;
        LinearLayout lly_offer_description;
        TextView tvFinishAction;  //已分享订单。。。
        TextView tvThawIns;  //分享订单。。。。。
        ImageView img_offer_description;
        TextView tv_coupon_description, tv_coupon_description_hide;
        TextView tv_transfrom;//转让
        TextView tv_overlie;//是否叠加
        TextView tvNickName;//店家名字
    }

    /**
     * Until a listener is set, or if null is set, taps on the action and transfer buttons do
     * nothing.
     */
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the row position and the id of the tapped view, either tv_get_right_now or
     * tv_transfrom.
     */
    public interface OnItemViewClickListener {
        void onClick(int position, int viewId);
    }


    /**
     * Walks eleven unlock conditions in a fixed order. A condition counts only when it is non-null
     * and not "0". Each one that counts adds its requirement to ins, joined by the "or" character,
     * and adds its progress to the done text, joined by commas, but only when that progress value
     * also counts. For example, conditionOrder "2", conditionReg "1" and shareOrderNum "1" give
     * the requirement text for two order shares or one friend registration plus the unlock suffix,
     * the done text for one order share, and lockIndex 0 if it was -1.
     */
    public static void setHintText(TextView done, TextView conditions, CouponCenterData data) {

        String ins = "";
        String conditionsTemp = "";
        if (data.getConditionOrder() != null && !"0".equals(data.getConditionOrder())) {
            ins = "分享订单" + data.getConditionOrder() + "次";
            if (data.getShareOrderNum() != null && !"0".equals(data.getShareOrderNum())) {
                conditionsTemp = "已分享订单" + data.getShareOrderNum() + "次";
            }
            // lockIndex is written only while it is -1. It therefore keeps the index, 0 to 10 in
            // check order, of the first configured condition seen by whichever call set it first,
            // and later calls never change it.
            if (data.lockIndex == -1) data.lockIndex = 0;
        }
        if (data.getConditionVehicle() != null && !"0".equals(data.getConditionVehicle())) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "分享车辆" + data.getConditionVehicle() + "次";
            if (data.getShareVehicleNum() != null && !"0".equals(data.getShareVehicleNum())) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "已分享车辆" + data.getShareVehicleNum() + "次";
            }
            if (data.lockIndex == -1) data.lockIndex = 1;
        }


        if (data.getConditionReg() != null && !"0".equals(data.getConditionReg())) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "邀请" + data.getConditionReg() + "名好友注册";
            if (data.getInviteRegNum() != null && !"0".equals(data.getInviteRegNum())) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "已邀请" + data.getInviteRegNum() + "名好友注册";
            }
            if (data.lockIndex == -1) data.lockIndex = 2;
        }

        if (data.getConditionRealname() != null && !"0".equals(data.getConditionRealname())) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "邀请" + data.getConditionRealname() + "名好友实名";
            if (data.getRealnameNum() != null && !"0".equals(data.getRealnameNum())) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "已邀请" + data.getRealnameNum() + "名好友实名";
            }
            if (data.lockIndex == -1) data.lockIndex = 3;
        }
        if (data.getConditionFinishOrder() != null && !"0".equals(data.getConditionFinishOrder())) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "邀请好友完成" + data.getConditionFinishOrder() + "次订单";
            if (data.getFinishOrderNum() != null && !"0".equals(data.getFinishOrderNum())) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "已邀请好友完成" + data.getFinishOrderNum() + "次订单";
            }
            if (data.lockIndex == -1) data.lockIndex = 4;
        }
        // From here the condition and progress values are read as fields rather than through
        // getters. The real-name and official-account progress parts add no count.
        if (data.conditionRealNameSelf != null && !"0".equals(data.conditionRealNameSelf)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "完成实名认证" + data.conditionRealNameSelf + "次";
            if (data.realName != null && !"0".equals(data.realName)) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "已完成实名认证";
            }
            if (data.lockIndex == -1) data.lockIndex = 5;
        }
        if (data.conditionAttentionQcPlay != null && !"0".equals(data.conditionAttentionQcPlay)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "关注公众号" + data.conditionAttentionQcPlay + "次";
            if (data.attentionQcPlay != null && !"0".equals(data.attentionQcPlay)) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "已关注公众号";
            }
            if (data.lockIndex == -1) data.lockIndex = 6;
        }
        if (data.conditionIntellectBooking != null && !"0".equals(data.conditionIntellectBooking)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "智能选车下单成功" + data.conditionIntellectBooking + "次";
            if (data.intellectBooking != null && !"0".equals(data.intellectBooking)) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "智能选车已完成订单";
            }
            if (data.lockIndex == -1) data.lockIndex = 7;
        }
        if (data.conditionRecommendCarBooking != null && !"0".equals(data.conditionRecommendCarBooking)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "推荐的车辆中下单成功" + data.conditionRecommendCarBooking + "次";
            if (data.recommendCarBooking != null && !"0".equals(data.recommendCarBooking)) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "推荐车辆中已完成订单";
            }
            if (data.lockIndex == -1) data.lockIndex = 8;
        }

        if (data.conditionWatchLiveNum != null && !"0".equals(data.conditionWatchLiveNum)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "观看直播" + data.conditionWatchLiveNum + "次";
            if (data.watchLiveNum != null && !"0".equals(data.watchLiveNum)) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "已观看直播" + data.watchLiveNum + "次";
            }
            if (data.lockIndex == -1) data.lockIndex = 9;
        }

        // This condition's value is inserted as a number of days within which the order must be
        // reviewed.
        if (data.conditionEvaluateOrderInnerDay != null && !"0".equals(data.conditionEvaluateOrderInnerDay)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "完成订单后" + data.conditionEvaluateOrderInnerDay + "天内评价";
            if (data.evaluateOrderInnerDay != null && !"0".equals(data.evaluateOrderInnerDay)) {
                if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
                conditionsTemp += "完成订单" + data.evaluateOrderInnerDay + "天内已完成评价";
            }
            if (data.lockIndex == -1) data.lockIndex = 10;
        }


        // The unlock suffix is added only when at least one condition counted. With no conditions
        // both views receive empty text.
        if (!TextUtils.isEmpty(ins)) {
            ins += "解锁优惠劵";
        }
        conditions.setText(ins);
        done.setText(conditionsTemp);
    }

    /**
     * Builds only the comma-joined progress text and does not touch lockIndex. The parts up to
     * the live-watch count use the progress fields. The evaluation part is built from its
     * condition field itself.
     */
    public static String getFinishActionStr(CouponCenterData data) {
        // Unlike setHintText, each progress part here is added whether or not its matching
        // condition is configured. For example, shareOrderNum "3" and watchLiveNum "1" give the
        // two parts joined by a single comma.
        String conditionsTemp = "";
        if (data.getShareOrderNum() != null && !"0".equals(data.getShareOrderNum())) {
            conditionsTemp = "已分享订单" + data.getShareOrderNum() + "次";
        }
        if (data.getShareVehicleNum() != null && !"0".equals(data.getShareVehicleNum())) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "已分享车辆" + data.getShareVehicleNum() + "次";
        }
        if (data.getInviteRegNum() != null && !"0".equals(data.getInviteRegNum())) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "已邀请" + data.getInviteRegNum() + "名好友注册";
        }
        if (data.getRealnameNum() != null && !"0".equals(data.getRealnameNum())) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "已邀请" + data.getRealnameNum() + "名好友实名";
        }
        if (data.getFinishOrderNum() != null && !"0".equals(data.getFinishOrderNum())) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "已邀请好友完成" + data.getFinishOrderNum() + "次订单";
        }
        if (data.realName != null && !"0".equals(data.realName)) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "已完成实名认证";
        }
        if (data.attentionQcPlay != null && !"0".equals(data.attentionQcPlay)) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "已关注公众号";
        }
        if (data.intellectBooking != null && !"0".equals(data.intellectBooking)) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "智能选车已完成订单";
        }
        if (data.recommendCarBooking != null && !"0".equals(data.recommendCarBooking)) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "推荐车辆中已完成订单";
        }
        if (data.watchLiveNum != null && !"0".equals(data.watchLiveNum)) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "已观看直播" + data.watchLiveNum + "次";
        }

        if (data.conditionEvaluateOrderInnerDay != null && !"0".equals(data.conditionEvaluateOrderInnerDay)) {
            if (!TextUtils.isEmpty(conditionsTemp)) conditionsTemp += ",";
            conditionsTemp += "完成订单后" + data.conditionEvaluateOrderInnerDay + "天内评价";
        }
        return conditionsTemp;
    }

    /**
     * Builds the same requirement text as setHintText and applies the same first-match lockIndex
     * rule, but returns the text instead of setting a view and builds no progress text. For
     * example, a record whose only counting condition is conditionWatchLiveNum "2" gives the
     * watch-live requirement plus the unlock suffix, and gets lockIndex 9 if it was -1.
     */
    public static String getThawInsStr(CouponCenterData data) {
        String ins = "";
        if (data.getConditionOrder() != null && !"0".equals(data.getConditionOrder())) {
            ins = "分享订单" + data.getConditionOrder() + "次";
            if (data.lockIndex == -1) data.lockIndex = 0;
        }
        if (data.getConditionVehicle() != null && !"0".equals(data.getConditionVehicle())) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "分享车辆" + data.getConditionVehicle() + "次";
            if (data.lockIndex == -1) data.lockIndex = 1;
        }


        if (data.getConditionReg() != null && !"0".equals(data.getConditionReg())) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "邀请" + data.getConditionReg() + "名好友注册";
            if (data.lockIndex == -1) data.lockIndex = 2;
        }
        if (data.getConditionRealname() != null && !"0".equals(data.getConditionRealname())) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "邀请" + data.getConditionRealname() + "名好友实名";
            if (data.lockIndex == -1) data.lockIndex = 3;
        }
        if (data.getConditionFinishOrder() != null && !"0".equals(data.getConditionFinishOrder())) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "邀请好友完成" + data.getConditionFinishOrder() + "次订单";
            if (data.lockIndex == -1) data.lockIndex = 4;
        }
        if (data.conditionRealNameSelf != null && !"0".equals(data.conditionRealNameSelf)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "完成实名认证" + data.conditionRealNameSelf + "次";
            if (data.lockIndex == -1) data.lockIndex = 5;
        }
        if (data.conditionAttentionQcPlay != null && !"0".equals(data.conditionAttentionQcPlay)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "关注公众号" + data.conditionAttentionQcPlay + "次";
            if (data.lockIndex == -1) data.lockIndex = 6;
        }
        if (data.conditionIntellectBooking != null && !"0".equals(data.conditionIntellectBooking)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "智能选车下单成功" + data.conditionIntellectBooking + "次";
            if (data.lockIndex == -1) data.lockIndex = 7;
        }
        if (data.conditionRecommendCarBooking != null && !"0".equals(data.conditionRecommendCarBooking)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "推荐的车辆中下单成功" + data.conditionRecommendCarBooking + "次";
            if (data.lockIndex == -1) data.lockIndex = 8;
        }

        if (data.conditionWatchLiveNum != null && !"0".equals(data.conditionWatchLiveNum)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "观看直播" + data.conditionWatchLiveNum + "次";
            if (data.lockIndex == -1) data.lockIndex = 9;
        }

        if (data.conditionEvaluateOrderInnerDay != null && !"0".equals(data.conditionEvaluateOrderInnerDay)) {
            if (!TextUtils.isEmpty(ins)) ins += "或";
            ins += "完成订单后" + data.conditionEvaluateOrderInnerDay + "天内评价";
            if (data.lockIndex == -1) data.lockIndex = 10;
        }


        // As in setHintText, a record with no counting condition returns an empty string with no
        // suffix.
        if (!TextUtils.isEmpty(ins)) {
            ins += "解锁优惠劵";
        }
        return ins;
    }
}
