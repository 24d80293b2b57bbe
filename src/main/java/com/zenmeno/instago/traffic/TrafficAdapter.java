/*
 * Shows traffic violation records in a RecyclerView, one row per record, writing date, area, act
 * and money into each row's text views. Each holder binds its views through ButterKnife in its
 * constructor, onBindViewHolder fills them from mList, and an optional item-click listener
 * receives the clicked position. setOnItemClickListener has to be called before rows are bound,
 * because the listener is checked during binding.
 */
package com.zenmeno.instago.traffic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.TrafficOwnerBean;

import java.util.List;

public class TrafficAdapter extends RecyclerView.Adapter<TrafficAdapter.ViewHolder> {
  private Context context;
  private List<TrafficOwnerBean.DataBean> mList;
  private OnItemViewClickListener mOnItemClickListener;

  public TrafficAdapter(List<TrafficOwnerBean.DataBean> mList, Context context) {
    this.mList = mList;
    this.context = context;
  }

  @Override
  public TrafficAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.traffic_item_layout, null);
    context = parent.getContext();
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(final TrafficAdapter.ViewHolder holder, final int position) {
    holder.setPosition(position);
    // The getDate() result goes through toString(), so a null date throws NullPointerException
    // here, while the other getters' values are passed straight to setText.
    holder.trafficDate.setText(mList.get(position).getDate().toString());
    holder.trafficLocation.setText(mList.get(position).getArea());
    holder.trafficReason.setText(mList.get(position).getAct());
    holder.trafficMoney.setText(mList.get(position).getMoney());
    if (mOnItemClickListener != null) {
      //为ItemView设置监听器
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          holder.getLayoutPosition();
          // The position passed on is the value this bind call received, captured by the anonymous
          // listener.
          mOnItemClickListener.onItemClick(v, position);
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // A null list and an empty list both give 0, so the RecyclerView shows no rows instead of
    // throwing; with three records it returns 3.
    if (mList != null && mList.size() > 0) {
      return mList.size();
    }
    return 0;
  }

  public void setOnItemClickListener(OnItemViewClickListener listener) {
    this.mOnItemClickListener = listener;
  }

  public interface OnItemViewClickListener {
    void onItemClick(View view, int position);
  }


  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView trafficLocationStr;
    TextView trafficLocation;
    TextView strTrafficMoney;
    TextView trafficMoney;
    TextView trafficDateStr;
    TextView trafficDate;
    TextView trafficReasonStr;
    TextView trafficReason;
    private int position;

    public ViewHolder(View view) {
      super(view);
      // Binding runs once per holder, so later onBindViewHolder calls reuse the same view fields.
      ButterKnife.bind(this, view);
    }

    public void setPosition(int position) {
      this.position = position;
    }
  }
}
