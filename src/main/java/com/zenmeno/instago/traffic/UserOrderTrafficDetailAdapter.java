/*
 * Shows a list of traffic violation records in a RecyclerView, one row per ViolationListBean,
 * inflated from user_traffic_layout. onBindViewHolder copies the record's text values into the
 * row. It then switches on the record's handled code string to pick the status icon, the handle
 * button's label, background and clickability, and which of the agency button, agency section,
 * price section and extra label are shown. An optional OnItemViewClickListener receives clicks
 * from the row and three of its controls, together with the row position. It is read at bind time,
 * so it should be set before rows are bound.
 */
package com.zenmeno.instago.traffic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.TrafficSearchResponse;
import com.zenmeno.instago.utils.ResourceUtils;

import java.util.List;

/**
 * Holds the caller's list by reference, so after changing that list the caller must call the
 * RecyclerView notify methods for the rows to refresh.
 */
public class UserOrderTrafficDetailAdapter extends RecyclerView.Adapter<UserOrderTrafficDetailAdapter.ViewHolder> {
  /**
   * May be null: getItemCount then reports no rows, so onBindViewHolder is never reached.
   */
  private List<TrafficSearchResponse.ViolationListBean> mList;

  /**
   * The context is used only for Glide loads and drawable lookups during binding. Inflation uses
   * the parent's context instead.
   */
  public UserOrderTrafficDetailAdapter(Context context, List<TrafficSearchResponse.ViolationListBean> list) {
    this.context = context;
    this.mList = list;
  }

  /**
   * Must stay usable with Glide.with while the list is shown, because every bind with a listed
   * handled code other than 7, 8 or 9 starts an image load into the status view.
   */
  private Context context;
  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Passing parent with attachToRoot false lets the row's root take layout params from the
    // parent while leaving the attaching to RecyclerView.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_traffic_layout, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Appending an empty string turns each value into text, so a null field is shown as the word
    // null rather than throwing.
    holder.trafficPlace.setText(mList.get(position).getArea() + "");
    // Joins the fine amount and the points. For a money value of 200 and a fen value of 3, the row
    // reads 200元 /3分.
    holder.trafficPunish.setText(mList.get(position).getMoney() + "元" + " /" + mList.get(position).getFen() + "分");
    holder.trafficHandler.setText(mList.get(position).getDate() + "");
    holder.trafficHandled.setText(mList.get(position).getSelfEndTime() + "");
    holder.trafficReason.setText(mList.get(position).getAct() + "");
    mList.get(position).getSelfEndTime();
    holder.handledPeople.setText(mList.get(position).getAgencyName() + "");
    // The earnings amount gets a fixed suffix and sits inside the price section, whose visibility
    // the switch below decides.
    holder.handledPrice.setText(mList.get(position).getEarningsMoney() + "元(含本违法罚款)");
    // This guard keeps the string switch from throwing on a null code. A null, empty or unlisted
    // code skips the switch entirely, so the row's icon, buttons and sections keep whatever an
    // earlier bind of the recycled holder set.
    if (!TextUtils.isEmpty(mList.get(position).getHandled())) {
      switch (mList.get(position).getHandled()) {
        // Code 0 is the only one that shows the agency button, next to a green, clickable handle
        // button.
        case "0":
          Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("我自己办理");
          holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.button_five_green));
          holder.handleButton.setClickable(true);
          holder.agencyButton.setVisibility(View.VISIBLE);
          holder.llServerPe0ple.setVisibility(View.GONE);
          holder.llHandledPrice.setVisibility(View.GONE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;
        // Code 1 is the only one that loads the handled icon and the only one that hides the
        // handle button.
        case "1":
          Glide.with(context).load(R.mipmap.traffic_status_handled).into(holder.trafficStatus);
          holder.handleButton.setVisibility(View.GONE);
          holder.handleButton.setText("我已办理");
          holder.handleButton.setClickable(false);
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.GONE);
          holder.llHandledPrice.setVisibility(View.GONE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;
        // Codes 2 to 5 all give the handle button a gray background and make it unclickable. Codes
        // 3 to 5 also show the agency and price sections.
        case "2":
          Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("处理结果查询中");
          holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.gray_bg_selector));
          holder.handleButton.setClickable(false);
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.GONE);
          holder.llHandledPrice.setVisibility(View.GONE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;
        case "3":
          Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("已由平台协助处理");
          holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.gray_bg_selector));
          holder.handleButton.setClickable(false);
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.VISIBLE);
          holder.llHandledPrice.setVisibility(View.VISIBLE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;
        case "4":
          Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("平台处理结果查询中");
          holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.gray_bg_selector));
          holder.handleButton.setClickable(false);
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.VISIBLE);
          holder.llHandledPrice.setVisibility(View.VISIBLE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;
        // Code 5 makes exactly the same settings as code 3.
        case "5":
          Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("已由平台协助处理");
          holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.gray_bg_selector));
          holder.handleButton.setClickable(false);
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.VISIBLE);
          holder.llHandledPrice.setVisibility(View.VISIBLE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;

        // Codes 7 to 9 set no status icon, button background or clickability, so those keep the
        // values from the row's previous bind.
        case "6":
          // Code 6 shows the price section without the agency section and restores a green,
          // clickable handle button.
          Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("接受服务");
          holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.button_five_green));
          holder.handleButton.setClickable(true);
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.GONE);
          holder.llHandledPrice.setVisibility(View.VISIBLE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;
        case "7":
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("已由平台协助处理");
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.VISIBLE);
          holder.llHandledPrice.setVisibility(View.VISIBLE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;
        case "8":
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("已由平台协助处理");
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.VISIBLE);
          holder.llHandledPrice.setVisibility(View.VISIBLE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;
        case "9":
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("已由平台协助处理");
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.VISIBLE);
          holder.llHandledPrice.setVisibility(View.VISIBLE);
          holder.tvHandledButton.setVisibility(View.GONE);
          break;
        // Code 21 is the only one that shows tvHandledButton, which appears beside a green,
        // clickable handle button.
        case "21":
          Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
          holder.handleButton.setVisibility(View.VISIBLE);
          holder.handleButton.setText("我已办理");
          holder.handleButton.setBackground(ResourceUtils.getDrawable(context,R.drawable.button_five_green));
          holder.handleButton.setClickable(true);
          holder.agencyButton.setVisibility(View.GONE);
          holder.llServerPe0ple.setVisibility(View.GONE);
          holder.llHandledPrice.setVisibility(View.GONE);
          holder.tvHandledButton.setVisibility(View.VISIBLE);
          break;
      }
    }
    // Listeners are attached only when a callback exists at bind time. Otherwise a recycled holder
    // keeps whatever listeners an earlier bind attached.
    if (mOnItemClickListener != null) {
      // The row and the three controls all report to the same callback and pass the clicked view,
      // so the receiver can tell them apart, for example by view id.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The reported position is the one captured when this row was bound, and it changes only
          // when the row is bound again.
          mOnItemClickListener.onItemClick(v, position);
        }
      });
      holder.handleButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnItemClickListener.onItemClick(v, position);
        }
      });
      holder.agencyButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnItemClickListener.onItemClick(v, position);
        }
      });
      holder.callServer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnItemClickListener.onItemClick(v, position);
        }
      });
    }
  }

  @Override
  public int getItemCount() {
    // Treats a null list like an empty one and returns 0 instead of dereferencing it.
    if (mList != null && mList.size() > 0) {
      return mList.size();
    } else {
      return 0;
    }
  }

  /**
   * Field names and types must match the binding class, which assigns each field directly by name.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.traffic_handler_text)
    TextView trafficHandlerText;
    @BindView(R.id.traffic_handler)
    TextView trafficHandler;
    @BindView(R.id.traffic_punish_text)
    TextView trafficPunishText;
    @BindView(R.id.traffic_punish)
    TextView trafficPunish;
    @BindView(R.id.traffic_place_text)
    TextView trafficPlaceText;
    @BindView(R.id.traffic_place)
    TextView trafficPlace;
    @BindView(R.id.traffic_reason_text)
    TextView trafficReasonText;
    @BindView(R.id.traffic_reason)
    TextView trafficReason;
    @BindView(R.id.traffic_handled_text)
    TextView trafficHandledText;
    @BindView(R.id.traffic_handled)
    TextView trafficHandled;
    @BindView(R.id.str_traffic_remind)
    TextView strTrafficRemind;
    @BindView(R.id.rl_handle_time)
    RelativeLayout rlHandleTime;
    @BindView(R.id.handled_people)
    TextView handledPeople;
    @BindView(R.id.call_server)
    ImageView callServer;
    @BindView(R.id.ll_server_pe0ple)
    LinearLayout llServerPe0ple;
    @BindView(R.id.handled_price)
    TextView handledPrice;
    @BindView(R.id.ll_handled_price)
    LinearLayout llHandledPrice;
    @BindView(R.id.agency_button)
    Button agencyButton;
    @BindView(R.id.handle_button)
    Button handleButton;
    @BindView(R.id.traffic_status)
    ImageView trafficStatus;
    @BindView(R.id.tv_handled_button)
    TextView tvHandledButton;

    /**
     * ButterKnife.bind fills every annotated field before onCreateViewHolder returns the holder,
     * so onBindViewHolder uses the fields without null checks.
     */
    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * One callback serves every clickable part of a row: view is the widget that was clicked, and
   * position is the row index captured when the row was bound.
   */
  public interface OnItemViewClickListener {
    void onItemClick(View view, int position);
  }

  //声明自定义的监听接口对象
  private OnItemViewClickListener mOnItemClickListener;

  /**
   * Rows bound while no listener was set get click handlers only when they are bound again.
   * Handlers already attached read this field at click time, so replacing one non-null listener
   * with another takes effect for them at once.
   */
  public void setOnItemClickListener(OnItemViewClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }
}
