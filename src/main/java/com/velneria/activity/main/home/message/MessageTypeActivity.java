/*
 * Shows two message categories, orders (type "2") and violations (type "1"). Each row has an
 * unread badge, the latest text and its time, and tapping a row opens MessageActivity for that
 * category. initData creates the presenter and requests the category summary, and onResume
 * requests it again once the presenter exists, so the counts refresh on return from a list.
 * getMsgTypesSuccess matches each returned entry to its row by type id and fills that row's views;
 * entries with any other id are skipped.
 */
package com.velneria.activity.main.home.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.renvenix.golo3.tools.DateUtil;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.NetManager;

/**
 * 消息
 */
public class MessageTypeActivity extends BaseActivity implements MessageContract.View{

    @BindView(R.id.item_number_order)
    TextView itemNumberOrder;
    @BindView(R.id.item_text_order)
    TextView itemTextOrder;
    @BindView(R.id.item_order)
    RelativeLayout itemOrder;
    @BindView(R.id.item_number_violation)
    TextView itemNumberViolation;
    @BindView(R.id.item_text_violation)
    TextView itemTextViolation;
    @BindView(R.id.item_violation)
    RelativeLayout itemViolation;
    @BindView(R.id.tv_date_order)
    TextView tvDateOrder;
    @BindView(R.id.tv_date_violation)
    TextView tvDateViolation;
    /**
     * This is null until initData runs, which is why onResume checks it.
     */
    private MessagePresenter mPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.item_home_msg_type);
        ButterKnife.bind(this);
        initToolBar(getString(R.string.message_main));
    }

    @Override
    protected void initData() {
        mPresenter = new MessagePresenter(this, this, new NetManager(this)) ;
        mPresenter.getMsgTypes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can come before initData has built the presenter; this check avoids calling a
        // null presenter.
        if (mPresenter!=null) {
            mPresenter.getMsgTypes();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loginOutDate() {

    }

    @Override
    public void refreshMsgs(MsgBeanDataList msgBeanDataList) {

    }

    @Override
    public void getMsgTypesSuccess(MsgTypeBeanList msgTypeBeanList) {
        // A null response, null data or an empty list leaves every row unchanged.
        if (msgTypeBeanList!=null && msgTypeBeanList.getData() != null && msgTypeBeanList.getData().size() != 0){
            for (MsgTypeBean msgTypeBean : msgTypeBeanList.getData()) {
                String messageBusiTypeId = msgTypeBean.getMessageBusiTypeId();
                TextView tvNumber = null;
                TextView tvTipsContent = null;
                TextView tvTipsTime = null;
                // The try covers each entry on its own. A null type id in the switch, or a count
                // that is not a number, throws; that entry is logged and skipped, and later
                // entries are still shown.
                try {
                    switch (messageBusiTypeId){
                            case "2":
                                tvNumber = itemNumberOrder;
                                tvTipsContent = itemTextOrder;
                                tvTipsTime = tvDateOrder;
                                break;
                            case "1":
                                tvNumber = itemNumberViolation;
                                tvTipsContent = itemTextViolation;
                                tvTipsTime = tvDateViolation;
                                break;
                    }
                    // Example: a count of "3" shows the badge reading 3, while "0", an empty or
                    // null count, or a negative number hides it.
                    if (tvNumber!=null) {
                        if (!TextUtils.isEmpty(msgTypeBean.getMessageBusiTypeNotReadCount()) && Integer.parseInt(msgTypeBean.getMessageBusiTypeNotReadCount())>0 ){
                            tvNumber.setVisibility(View.VISIBLE);
                            tvNumber.setText(msgTypeBean.getMessageBusiTypeNotReadCount());
                            tvNumber.setBackgroundResource(R.drawable.unreadnumbtn1);
                        }else{
                            tvNumber.setVisibility(View.GONE);
                        }
                    }
                    if (tvTipsContent!=null) {
                        // Text and time are set only when content is present. tvTipsTime is
                        // non-null whenever tvTipsContent is, because both come from the same
                        // case.
                        if (msgTypeBean.getMessageBusiTypeContent() !=null) {
                            tvTipsContent.setText(msgTypeBean.getMessageBusiTypeContent().getMessageContent());
                            tvTipsTime.setText(formatDate(msgTypeBean.getMessageBusiTypeContent().getMessagePushTime()));
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String formatDate(String time) {
        // An empty or null time gives "-". Otherwise DateUtil's parsed value is multiplied by 1000
        // before DateUtil formats it.
        if (TextUtils.isEmpty(time)) {
            return "-";
        }else
        return DateUtil.getTimeDeal1(DateUtil.getTransferTimeToLong(time) * 1000L);
    }

    @OnClick({R.id.item_order, R.id.item_violation})
    public void onClick(View view) {
        // The extra set below is the category id that MessageActivity reads back as
        // "messageBusiType": "2" for the order row and "1" for the violation row.
        Intent intent = new Intent(MessageTypeActivity.this, MessageActivity.class);
        super.onClick(view);
        switch (view.getId()) {
            case R.id.item_order:
                intent.putExtra("messageBusiType","2");
                startActivity(intent);
                break;
            case R.id.item_violation:
                intent.putExtra("messageBusiType","1");
                startActivity(intent);
            default:break;
        }
    }

    @Override
    public void requestError(String errorCode, String msg) {

    }
}
