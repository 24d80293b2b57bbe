/*
 * Backs a list of CarType.DataBean entries for a popup selector. Each row shows the entry's
 * description, and the row whose position equals the preselected index gets the highlight color
 * and a visible check icon. Clicking a row highlights that row's view at once and passes its
 * position to the subclass through setCheckedItem. checkedId is set only by the constructor, so a
 * later redraw still reflects the original index unless a new adapter is built.
 */
package com.garsanex.dependencieslib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanex.dependencieslib.R;
import com.garsanex.dependencieslib.bean.CarType;

import java.util.List;

public abstract class PopupwindowSelectorAdapter extends BaseAdapter {


    private List<CarType.DataBean> mList;
    private Context mContext;
    /**
     * -1 means no row is preselected; any other value is compared with the row position.
     */
    private Integer checkedId=-1;

    public PopupwindowSelectorAdapter(Context context, List<CarType.DataBean> list, int checkedItem) {
        this.mList = list;
        mContext = context;
        this.checkedId =checkedItem;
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
        // The position doubles as the id, so ids hold only while the list order stays the same.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Row views are recycled: a view is inflated and its ViewHolder stored as the tag only
        // when convertView is null; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.adapter_popupwinow_selector, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_popupwindow_selector.setText(mList.get(position).getDescription());
        // Both branches set color and icon visibility because a recycled view may still show the
        // previous row's state. For example, with checkedId 2, row 2 gets the master color and a
        // visible icon, while rows 0, 1 and 3 get the text color and a hidden icon.
        if(checkedId!=-1 && position ==checkedId) {
            holder.tv_popupwindow_selector.setTextColor(mContext.getResources().getColor(R.color.master_color));
                holder.iv_popopwindow_checked.setVisibility(View.VISIBLE);
        }else{
            holder.tv_popupwindow_selector.setTextColor(mContext.getResources().getColor(R.color.text_color));
                holder.iv_popopwindow_checked.setVisibility(View.GONE);
        }

        // A listener is attached on every bind so it captures this row's position and holder.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.iv_popopwindow_checked.setVisibility(View.VISIBLE);
                holder.tv_popupwindow_selector.setTextColor(mContext.getResources().getColor(R.color.master_color));
                setCheckedItem(position);
            }
        });
        return convertView;
    }

    public abstract void setCheckedItem(int position);

    /**
     * Caches the two view lookups so findViewById runs once per inflated view.
     */
    static class ViewHolder {
        TextView tv_popupwindow_selector;
        ImageView iv_popopwindow_checked;

        public ViewHolder(View view) {
            tv_popupwindow_selector = (TextView) view.findViewById(R.id.tv_popupwindow_selector);
            iv_popopwindow_checked = (ImageView) view.findViewById(R.id.iv_popopwindow_checked);

        }
    }
}
