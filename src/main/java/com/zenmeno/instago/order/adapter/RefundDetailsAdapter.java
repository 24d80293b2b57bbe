/*
 * Shows one row per refund entry, with a name and a signed amount in yuan. The name comes from the
 * entry's profit type name, or from its type when that is empty. getView builds the amount text
 * and setCostTotal styles it, drawing the first character smaller than the rest.
 */
package com.zenmeno.instago.order.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.ChargeDeatilData;
import com.zenmeno.instago.utils.StringUtil;

import java.util.List;

/**
 * 退款信息适配器
 */
public class RefundDetailsAdapter extends BaseAdapter {

    /**
     * Must be non-null, because getCount and getView read it directly.
     */
    private List<ChargeDeatilData.refundDetailBean.refundListBean> list;

    private Context mContext;

    public RefundDetailsAdapter(List<ChargeDeatilData.refundDetailBean.refundListBean> refundList, Context context) {
        list = refundList;
        mContext=context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // A new row is inflated on every call and the holder is only stored as a tag, so each
        // row's text is set from scratch below.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_refund_detail, null);
        holder.name = (TextView) convertView.findViewById(R.id.tv_name);
        holder.money = (TextView) convertView.findViewById(R.id.tv_money);
        convertView.setTag(holder);
        if (!TextUtils.isEmpty(list.get(position).getProfitTypeName())) {
            holder.name.setText(list.get(position).getProfitTypeName());
        } else if (!TextUtils.isEmpty(list.get(position).getType())) {
            holder.name.setText(list.get(position).getType());
        }
        if (list.get(position).getAmt() != null) {
            String refundValues = list.get(position).getAmt();
            if (!TextUtils.isEmpty(refundValues)) {
                // For a negative amount the minus moves in front of the currency sign, and every
                // '-' is removed before formatting, so "-30" becomes "-¥ " followed by the
                // formatted "30".
                if (refundValues.startsWith("-")) {
                    String refundVal = "-¥ " + StringUtil.subZeroAndDot(refundValues.replace("-", ""));
                    setCostTotal(refundVal, holder.money);
                }else{
                    String refundVal = "¥ " + StringUtil.subZeroAndDot(refundValues);
                    setCostTotal(refundVal, holder.money);
                }
            }
        }
        return convertView;
    }

    /**
     * Sizes go by character index: for a positive amount the '¥' is 8dp and the space and digits
     * are 12dp, while for a negative amount the 8dp character is the '-'. str must be at least one
     * character long.
     */
    private void setCostTotal(String str, TextView tv) {
        Spannable WordtoSpan = new SpannableString(str);
        WordtoSpan.setSpan(new AbsoluteSizeSpan(8, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的数字单位为dp
        WordtoSpan.setSpan(new AbsoluteSizeSpan(12, true), 1, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(WordtoSpan);
    }

    static class ViewHolder {
        TextView name;
        TextView money;
    }

}
