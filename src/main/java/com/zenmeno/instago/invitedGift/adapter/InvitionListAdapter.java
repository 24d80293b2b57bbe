/*
 * Feeds a ListView with one row per invited friend. Each row is inflated from item_refund_detail,
 * with the phone put through StringUtil.phoneNumberEncryptionDisplay into tv_name and the time
 * into tv_money. The list passed in is stored as is, not copied.
 */
package com.zenmeno.instago.invitedGift.adapter;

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
 * The invited friends, one row each: the phone (middle digits hidden) and the date.
 */
public class InvitionListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared with the caller; the count and rows always read its current contents.
     */
    private List<data> list;

    public InvitionListAdapter(Context context, List<data> list) {
        this.mContext = context;
        this.list = list;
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
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is and only its two texts are overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_refund_detail, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(StringUtil.phoneNumberEncryptionDisplay(list.get(position).getPhone()));
        ((TextView) convertView.findViewById(R.id.tv_money)).setText(list.get(position).getTime());
        return convertView;
    }
}
