/*
 * Shows a list of traffic violations in a RecyclerView, one row per ViolationListBean from the
 * list given to the constructor. Each bind first fills the row's texts from the bean. It then
 * picks the status image, button text, background and visibility from the bean's handled code.
 * Finally it wires the row, its button and its call icon to one shared click listener. The
 * listener must be set before rows are bound, because rows bound while it is null get no click
 * handlers until they are bound again.
 */
package com.zenmeno.instago.traffic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.TrafficSearchResponse;
import com.zenmeno.instago.utils.ResourceUtils;

import java.util.List;

public class TrafficHandedListAdapter extends RecyclerView.Adapter<TrafficHandedListAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up once the
     * adapter is notified. It may be null, which getItemCount treats as empty.
     */
    private List<TrafficSearchResponse.ViolationListBean> mList;

    public TrafficHandedListAdapter(Context context, List<TrafficSearchResponse.ViolationListBean> mList){
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so it gets the parent's layout params, but not attached, since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.traffic_handled_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Appending "" turns each value into text; a null value shows as the text null.
        holder.trafficPlace.setText(mList.get(position).getArea()+""); //违章地点
        // For money 200 and fen 3 this reads "200元 /3分".
        holder.trafficPunish.setText(mList.get(position).getMoney()+"元 /"+mList.get(position).getFen()+"分"); //罚款
        holder.trafficHandler.setText(mList.get(position).getDate()+""); //时间
        holder.trafficHandled.setText(mList.get(position).getSelfEndTime()+""); //处理截止时间
        holder.trafficReason.setText(mList.get(position).getAct()+""); //原因
        holder.handledPeople.setText(mList.get(position).getAgencyName()+""); //代办人员
        // For earnings 250 this reads "250元(含本违法罚款)".
        holder.handledPrice.setText(mList.get(position).getEarningsMoney()+"元(含本违法罚款)"); //代办价格
        // The button's visibility, the handle-time block and the type and remind texts are reset
        // first, so a recycled row does not keep them from its earlier state. Only the codes "0"
        // through "9" are matched after that.
        String handleState = mList.get(position).getHandled();
        holder.handleButton.setVisibility(View.VISIBLE);
        holder.rlHandleTime.setVisibility(View.GONE);
        holder.trafficType.setText("");
        holder.trafficRemind.setText("");
        //根据处理状态对应显示 交通违章状态图片;/按钮处理; /交通违章文字描述;
        switch (handleState) {
            // Codes "1", "7", "8" and "9" use the handled image and hide the button; all the other
            // matched codes use the unhandled image.
            case "0": //我已处理
                Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
                holder.handleButton.setText("我已处理");
                holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.button_five_green));
                holder.handleButton.setClickable(true);
                break;
            // Handled state: the status image switches and the button is hidden.
            case "1":
                Glide.with(context).load(R.mipmap.traffic_status_handled).into(holder.trafficStatus);
                holder.handleButton.setVisibility(View.GONE);
                holder.handleButton.setText("我已处理");
                holder.handleButton.setClickable(false);
                break;
            // Codes "2" to "5" keep the button visible but grey and unclickable, and only its text
            // differs; "3" and "5" show the same text.
            case "2": //处理结果查询中
                Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
                holder.handleButton.setText("处理结果查询中");
                holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.gray_bg_selector));
                holder.handleButton.setClickable(false);
                break;
            case "3": //平台协助处理
                Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
                holder.handleButton.setText("已由平台协助处理");
                holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.gray_bg_selector));
                holder.handleButton.setClickable(false);
                break;
            case "4":
                Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
                holder.handleButton.setText("平台处理结果查询中");
                holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.gray_bg_selector));
                holder.handleButton.setClickable(false);
                break;
            case "5": //平台协助处理
                Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
                holder.handleButton.setText("已由平台协助处理");
                holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.gray_bg_selector));
                holder.handleButton.setClickable(false);
                break;
            case "6": //接受服务
                Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
                holder.handleButton.setText("接受服务");
                // Only code "6" shows the handle-time block, and it fills the type text and the
                // remind text from the traffic_agency_remind string.
                holder.rlHandleTime.setVisibility(View.VISIBLE);
                holder.trafficType.setText("待确定违章");
                holder.trafficRemind.setText(ResourceUtils.getString(context, R.string.traffic_agency_remind));
                break;
            case "7":
                Glide.with(context).load(R.mipmap.traffic_status_handled).into(holder.trafficStatus);
                holder.handleButton.setVisibility(View.GONE);
                holder.handleButton.setText("查看服务详情");
                holder.rlHandleTime.setVisibility(View.GONE);
                break;
            case "8": //逾期
                Glide.with(context).load(R.mipmap.traffic_status_handled).into(holder.trafficStatus);
                holder.handleButton.setText("查看服务详情");
                holder.handleButton.setVisibility(View.GONE);
                holder.rlHandleTime.setVisibility(View.GONE);
                // Code "8" hides the button and shows the overdue type text together with the
                // traffic_agency_overdue string.
                holder.trafficType.setText("逾期未处理违章");
                holder.trafficRemind.setText(ResourceUtils.getString(context, R.string.traffic_agency_overdue));
                break;
            case "9":
                Glide.with(context).load(R.mipmap.traffic_status_handled).into(holder.trafficStatus);
                holder.handleButton.setVisibility(View.GONE);
                holder.handleButton.setText("查看服务详情");
                holder.rlHandleTime.setVisibility(View.GONE);
                break;
        }

        // Listeners are attached only when one is set at bind time. The three views share the
        // callback, so the receiver tells them apart by the view passed in.
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured as of this bind, so a row must be bound again after its
                    // index changes for clicks to report the new index.
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
            holder.handleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
            holder.callServer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the size otherwise; for example, three beans give
        // 3 rows.
        return (mList!=null&&mList.size()>0)?mList.size():0;
    }

    /**
     * The fields are package-private so the binding class in this package can assign them.
     * ButterKnife.bind fills them all in the constructor and throws if the row layout lacks any of
     * their ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView trafficType; //违章类型
        TextView trafficRemind; //违章描述
        TextView trafficHandlerText;
        TextView trafficHandler;
        TextView trafficPunishText;
        TextView trafficPunish;
        TextView trafficPlaceText;
        TextView trafficPlace;
        TextView trafficReasonText; //违章原因标签
        TextView trafficReason; //违章原因
        TextView trafficHandledText;
        TextView trafficHandled;
        TextView strTrafficRemind;
        RelativeLayout rlHandleTime;
        TextView handledPrice; //平台代办价格
        LinearLayout llHandledPrice;
        Button handleButton;
        ImageView trafficStatus; //违章状态

        TextView handledPeople; //代办伙伴
        ImageView callServer; //联系服务方
        LinearLayout llServerPe0ple;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setOnItemClickListener is called; onBindViewHolder checks it before wiring
     * clicks.
     */
    private OnItemViewClickListener mOnItemClickListener;

    public interface OnItemViewClickListener{
        void onItemClick(View view,int position);
    }
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }
}
