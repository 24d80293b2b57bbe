/*
 * Base ListView adapter for rows that show a name and an amount. getView inflates or reuses a row,
 * asks the subclass hooks for the two texts, and formats the amount with a yen sign. Subclasses
 * only implement name and amount. The list is held as given, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.zenmeno.instago.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.utils.StringUtil;

import java.util.List;

/**
 * A fee list of the charge details: one name and one amount a row, in item_refund_detail. The
 * subclasses say which fields of their row type give the two.
 */
public abstract class NameMoneyAdapter<T> extends BaseAdapter {
    private List<T> list;
    private Context mContext;

    NameMoneyAdapter(List<T> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    /**
     * These hooks are package-private, so every subclass must live in this package.
     */
    abstract String name(T item);

    abstract String amount(T item);

    @Override
    public int getCount() {
        // BaseAdapter only asks getItem and getView for positions below this count, so a null list
        // never reaches them.
        return list == null ? 0 : list.size();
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
        // convertView is reused when the ListView recycles a row, and a new row is inflated only
        // when there is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_refund_detail, parent, false);
        }
        T item = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(name(item));
        String amt = amount(item);
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(amt == null ? "" : "¥ " + StringUtil.subZeroAndDot(amt));
        return convertView;
    }
}
