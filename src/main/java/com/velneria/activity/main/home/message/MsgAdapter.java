/*
 * Shows a list of MsgBean rows in a RecyclerView. Holders are created from the row layout and
 * bound by ButterKnife. Each bind copies the time, content and name text and sets the new badge
 * from the status. Clicks on the whole-row layout go to an optional ClickInterface, along with the
 * holder's adapter position. The adapter reads the list it was given, so any change to that list
 * must be followed by the usual notify calls.
 */
package com.velneria.activity.main.home.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;

import java.util.List;

/**
 * 消息列表的适配器
 */

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgViewHolder> {
    private Context mContext;
    private List<MsgBean> list;
    private ClickInterface mInterface;

    public MsgAdapter(Context context, List<MsgBean> list) {
        this.mContext = context;
        this.list = list;

    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the item root keeps its layout
        // params from the XML.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_msg, parent, false);
        MsgViewHolder msgViewHolder = new MsgViewHolder(inflate);
        return msgViewHolder;
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, int position) {
        MsgBean msgBean = list.get(position);
        holder.timeText.setText(msgBean.getMessagePushTime());
        holder.content.setText(msgBean.getMessageContent());
        holder.title.setText(msgBean.getMessageName());
        // messageStatus must be non-null, because switching on a null String throws
        // NullPointerException.
        String messageStatus = msgBean.getMessageStatus();
        // only status "1" shows the "new" badge
        switch (messageStatus) {
            // Every branch sets the visibility because a recycled holder keeps the badge state of
            // the row it last showed.
            case "1":
                holder.tvNew.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.tvNew.setVisibility(View.GONE);
                break;
            case "3":
                holder.tvNew.setVisibility(View.GONE);
                break;
            case "4":
                holder.tvNew.setVisibility(View.GONE);
                break;
            default:
                holder.tvNew.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The holder reads mInterface at click time, so a listener set after rows already exist still
     * applies to them.
     */
    public void setClickInterface(ClickInterface clickInterface) {
        mInterface = clickInterface;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, or this call throws.
        return list.size();
    }

    public interface ClickInterface {
        void onItemClick(int position, View view);
    }

    /**
     * Non-static so that its click listener can read the adapter's mInterface.
     */
    class MsgViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView timeText;
        RelativeLayout middleLayout;
        TextView tripAddress;
        TextView content;
        RelativeLayout text2Area;
        RelativeLayout rlAll;
        TextView tvNew;

        MsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInterface != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item was
                        // removed before the next layout, so the listener can receive -1.
                        mInterface.onItemClick(getAdapterPosition(), v);
                    }
                }
            });
        }

    }
}
