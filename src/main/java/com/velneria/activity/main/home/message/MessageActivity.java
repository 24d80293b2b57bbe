/*
 * Shows one message category as a paged list with pull-to-refresh and load-more. The category id
 * arrives in the intent extra "messageBusiType". initData requests page 0, and each listener sets
 * pageIndex before asking MessagePresenter for that page. Replies come back in refreshMsgs, which
 * clears msgList on page 0, appends later pages, marks a message read and stops the list's
 * indicator. requestError and loginOutDate post their work to handler. msgList is shared with
 * MsgAdapter, so notifying the adapter is enough to show changes.
 */
package com.velneria.activity.main.home.message;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.SwipyAppBarScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：按消息类型分页显示的消息列表
 */
public class MessageActivity extends BaseActivity implements MsgAdapter.ClickInterface, MessageContract.View{

    @BindView(R.id.llImageBack)
    LinearLayout llImageBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lrRecycleView)
    LRecyclerView lrRecycleView;
    @BindView(R.id.ivEmpty)
    TextView ivEmpty;
    /**
     * Backing list handed to MsgAdapter; it is changed in place so the adapter always sees the
     * current contents.
     */
    private List<MsgBean> msgList;
    private String msgType;
    private MsgAdapter msgAdapter;
    private MessagePresenter mPresenter;
    /**
     * Zero-based index of the page last requested. Pages hold 10 items, which matches the size
     * MessagePresenter sends.
     */
    private int pageIndex;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void initView() {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initToolBar(getString(R.string.message_main));
    }

    protected void initData() {
        msgList = new ArrayList<>();
        // This is null if the extra is absent; the same value is passed unchanged to every page
        // request.
        msgType = getIntent().getStringExtra("messageBusiType");
        mPresenter = new MessagePresenter(this, this, new NetManager(this));
        // refreshMsgs notifies msgAdapter, so initLRecyclerView, which creates the adapter, has to
        // run before any reply to this request is handled.
        mPresenter.getMsgs(msgType,0);
        initLRecyclerView();
    }

    @Override
    public void getMsgTypesSuccess(MsgTypeBeanList msgTypeBeanList) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void refreshMsgs(MsgBeanDataList result) {
        // A missing body or a missing data list counts as empty: the placeholder is shown and the
        // indicator stops, and the list is left untouched.
        if (result == null) {
            ivEmpty.setVisibility(View.VISIBLE);
            lrRecycleView.refreshComplete(10);
            return;
        }
        if (result.getData() == null) {
            ivEmpty.setVisibility(View.VISIBLE);
            lrRecycleView.refreshComplete(10);
            return;
        }
        // Example: page 0 gives 10 items, so msgList holds 10. Load-more sets pageIndex to 1 and 3
        // items arrive, giving 13. The next load-more asks for page 2, gets none, and the footer
        // is set to no-more. An empty first page shows the placeholder instead.
        if (result.getData().size() == 0 ) {
            if (pageIndex == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
            }else if(pageIndex > 0){
                lrRecycleView.setNoMore(true);
            }
        } else if (result.getData().size() > 0 && result.getData().get(0) != null) {
            ivEmpty.setVisibility(View.GONE);
            if (pageIndex == 0) {
                msgList.clear();
            }
            //刷新列表
            msgList.addAll(result.getData());
            // Only the first message of each received page is sent to be marked read; a failure of
            // that call also arrives in requestError.
            String messageRecId = result.getData().get(0).getMessageRecId();
            mPresenter.updateMsgStatusNoDetail(messageRecId );
            msgAdapter.notifyDataSetChanged();
        }
        // Stops the refresh or load-more animation whenever a non-null result arrives; 10 is the
        // page size.
        lrRecycleView.refreshComplete(10);
    }

    @Override
    public void onItemClick(int position, View v) {
    }

    @Override
    public void loginOutDate() {
        // The logout runs later through handler rather than inside the network callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
               LonginOut.exit(MessageActivity.this);
            }
        });
    }

    @Override
    public void requestError(String errorCode, String msg) {
        LogUtils.i("errorCode:"+errorCode+ "msg:" +msg);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A failed load-more gives its page back. A failed mark-read comes after its page
                // arrived, so that page is kept.
                if (pageIndex > 0 && msgList.size() <= pageIndex * 10) {
                    // Example: with pageIndex 2 and 20 items held, page 2 never arrived, so
                    // pageIndex drops to 1 and the next load-more asks for page 2 again; with 23
                    // items held, pageIndex stays at 2.
                    pageIndex--;
                }
                lrRecycleView.refreshComplete(10);
            }
        });
    }

    private void initLRecyclerView() {
        msgAdapter = new MsgAdapter(this,msgList);
        msgAdapter.setClickInterface(this);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lrRecycleView.setLayoutManager(linearLayout);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(msgAdapter);
        lrRecycleView.setAdapter(mLRecyclerViewAdapter);
        SwipyAppBarScrollListener scrollListener = new SwipyAppBarScrollListener(null, null, lrRecycleView);
        lrRecycleView.addOnScrollListener(scrollListener);
        lrRecycleView.setHeaderViewColor(R.color.lrv_indicator, R.color.lrv_hint , R.color.lrv_background);//设置头部加载颜色
        lrRecycleView.setFooterViewColor(R.color.lrv_indicator, R.color.lrv_hint, R.color.lrv_background);
        lrRecycleView.setFooterViewHint(getString(R.string.lrv_loading),getString(R.string.lrv_load_end),getString(R.string.lrv_load_fail));
        lrRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Negative top and bottom offsets pull each row one pixel into its neighbours,
                // which narrows the gap between rows.
                outRect.set(0, -1, 0, -1);
            }
        });
        lrRecycleView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes refreshMsgs clear msgList before it adds the fresh first
                // page.
                pageIndex = 0;
                mPresenter.getMsgs(msgType,pageIndex);
            }
        });
        lrRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageIndex is raised before the request is sent, and requestError steps it back
                // if this page does not arrive.
                pageIndex++;
                mPresenter.getMsgs(msgType,pageIndex);
            }
        });
    }
}
