/*
 * Binds each coupon into R.layout.coupon_item: an unlock-condition label, a fixed amount or a
 * discount rate, a use-type tag, the title and a start–end time range. The hosting dialog calls
 * setCouponDialogType and then notifyDataSetChanged, and in share mode that switches getItemCount
 * to a fixed value. The rows themselves are rendered the same way in every mode.
 */
package com.velneria.activity.main.home.coupon;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponCenterData, BaseViewHolder> {
    public static final int COUPON_ITEM_VIEW_TYPE = 0;
    public static final int FOOT_ITEM_VIEW_TYPE = 1;

    /**
     * Starts at 0 until the dialog sets it, and 0 is not the share-mode value, so the base item
     * count applies by default.
     */
    private int mCouponDialogType;

    public CouponAdapter(List<CouponCenterData> mData) {
        super(R.layout.coupon_item, mData);
    }

    public void setCouponDialogType(int couponDialogType) {
        this.mCouponDialogType = couponDialogType;
    }


    @Override
    public int getItemCount() {
        // In share mode the list is capped at its first two adapter positions, whatever the data
        // size and including the footer. Other modes use the base count, which includes the footer
        // the dialog adds.
        return mCouponDialogType == CouponDialogFragment.COUPON_TO_SHARE ? 2 :
                super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouponCenterData bean) {
        // 描述
        String couponDesc = "";
        // Maps thawType codes to a label; codes 1–5, 10 and 11 insert getThawNum, so code "3" with
        // a count of 2 builds the invite text with 2 in it. An empty, null or unknown code leaves
        // the label empty.
        if (!TextUtils.isEmpty(bean.getThawType())) {
            switch (bean.getThawType()) {
                case "1" :
                    couponDesc = "分享" + bean.getThawNum() + "次订单解锁";
                    break;
                case "2":
                    couponDesc = "分享" + bean.getThawNum() + "次车辆解锁";
                    break;
                case "3":
                    couponDesc = "邀请" + bean.getThawNum() + "个好友注册解锁";
                    break;
                case "4":
                    couponDesc = "邀请" + bean.getThawNum() + "个好友实名解锁";
                    break;
                case "5":
                    couponDesc = "邀请好友完成" + bean.getThawNum() + "次订单解锁";
                    break;
                case "6":
                    couponDesc = "已完成实名认证解锁";
                    break;
                case "7":
                    couponDesc = "已关注公众号解锁";
                    break;
                case "8":
                    couponDesc = "智能选车已完成订单解锁";
                    break;
                case "9":
                    couponDesc = "推荐车辆中已完成订单解锁";
                    break;
                case "10":
                    couponDesc = "已观看直播" + bean.getThawNum() + "次解锁";
                    break;
                case "11":
                    couponDesc = "完成订单"+ bean.getThawNum() + "天内已完成评价解锁";
                    break;
                default:
                    break;
            }
        }
        baseViewHolder.setText(R.id.tvLabel, couponDesc);
        // The label is made visible even when it is empty, so a reused row never keeps another
        // coupon's hidden state.
        baseViewHolder.setVisible(R.id.tvLabel, true);

        // 金额
        if ("1".equals(bean.getCouponDiscountType())) {
            baseViewHolder.setText(R.id.tvAmount,StringUtil.subZeroAndDot(bean.getCouponProfitAmount()));
            baseViewHolder.setVisible(R.id.tvAmountUnit, true);
            baseViewHolder.setVisible(R.id.tvDiscountUnit, false);
        } else {
            baseViewHolder.setVisible(R.id.tvAmountUnit, false);
            String discount = bean.getCouponProfitAmount();
            // Any non-"1" type is treated as a rate and shown ×10 without trailing zeros: "0.85"
            // gives 8.5. A null, empty or non-numeric amount makes the BigDecimal constructor
            // throw.
            BigDecimal couponDiscount = new BigDecimal(discount)
                    .multiply(new BigDecimal(10))
                    .stripTrailingZeros();

            // toPlainString avoids scientific notation after stripping zeros: "1.0" × 10 gives
            // 10.0, which strips to 1E+1 but prints as "10".
            baseViewHolder.setText(R.id.tvAmount, couponDiscount.toPlainString());
            baseViewHolder.setVisible(R.id.tvDiscountUnit, true);
        }
        //类型 1租金,2保险 ,3代驾
        String typeStr = "";
        // A null use type, or a code other than 1–3, leaves the type text empty rather than
        // keeping a recycled row's old text.
        final String couponUseType = bean.getCouponUseType();
        if (couponUseType != null) {
            switch (couponUseType) {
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
                    break;
            }
        }
        baseViewHolder.setText(R.id.tvType, typeStr);
        baseViewHolder.setText(R.id.tvTitle, bean.getCouponTitle());
        // Both ends are formatted separately by TimeUtils and joined with " - ", so each must be a
        // string that helper accepts.
        String time = TimeUtils.getStringToString(bean.getCouponStartTime()) + " - " + TimeUtils.getStringToString(bean.getCouponEndTime());
        baseViewHolder.setText(R.id.tvTime, time);
    }
}
