/*
 * Feeds a list of stewards from NewStewardResponse.DataBean items. getView builds one row per
 * position, fills in the name, company and a distance label, and routes taps to a single
 * OnItemViewClickListener. Callers swap the data through updateListView, which refreshes the list.
 * The listener must be registered before rows are built, since it is read only while building
 * them.
 */
package com.zenmeno.instago.carManager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.NewStewardResponse;
import com.zenmeno.instago.view.CircleImageView;

import java.math.BigDecimal;
import java.util.List;

public class ServersAdapter extends BaseAdapter {
    //接口定义
    public interface OnItemViewClickListener {
        /**
         * view is the tapped child (the row, the bind button or the phone icon), so one callback
         * can tell the three apart; position is the row index.
         */
        void onItemClick(View view, int position);
    }

    private List<NewStewardResponse.DataBean> dataBeans;
    private ServersAdapter.OnItemViewClickListener mOnItemClickListener;
    private Context context;

    //构造方法
    public ServersAdapter(Context context, List<NewStewardResponse.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    /**
     * 更新数组中数据
     *
     * @param dataBeans
     */
    public void updateListView(List<NewStewardResponse.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index serves as the id, so ids shift whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated and bound on every call; the recycled view argument is not used.
        View finalView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.services_item, null);
        ViewHolder viewHolder = new ViewHolder(finalView);
        finalView.setTag(viewHolder);
        context = viewGroup.getContext();
        //显示车管名字
        viewHolder.userName.setText(dataBeans.get(position).getUserName() + "");
        //车管公司
        viewHolder.tvCompanyName.setText(dataBeans.get(position).getStewardComName());

        String distance = dataBeans.get(position).getUserVehicleDistance();
        if (distance != null) {
            // Double.valueOf throws NumberFormatException on a non-numeric string. Values above
            // 1000 are treated as metres and shown in km to two places: "2500" gives 2.5, setScale
            // makes 2.50, and doubleValue turns it back into 2.5, so the text ends in "2.5km".
            // "1000" stays "1000m" because the test is strictly greater.
            Double distances = Double.valueOf(distance);
            if (distances > 1000) {
                BigDecimal bigDecimal = new BigDecimal(distances / 1000);
                BigDecimal bigDecimal1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                double v = bigDecimal1.doubleValue();
                viewHolder.distance.setText("距您的车" + v + "km");

            } else {
                viewHolder.distance.setText("距您的车" + distance + "m");
            }
        } else {
            viewHolder.distance.setText("");
        }


        // With no listener set at build time, rows get no click handlers, and setting one later
        // only affects rows built afterwards.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            viewHolder.toBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            viewHolder.userPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
        return finalView;
    }

    /**
     * 设置监听事件
     *
     * @param listener
     */
    public void setOnItemClickListener(ServersAdapter.OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Extends RecyclerView.ViewHolder to get the itemView field; its view fields are filled by the
     * binding class when ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        ImageView userIcon;
        CircleImageView leftView;
        TextView userName;
        TextView tvCompanyName;
        TextView distance;
        TextView score;
        TextView userTask;
        TextView role;
        ImageView userPhone;
        TextView toBind;
        ImageView iconRight;
    }
}
