/*
 * Shows the electronic fences of the device given by the "sn" extra in a RecyclerView. Each row
 * carries a modify button, and a footer row opens the add screen. EfenceLogic loads the list and
 * deletes fences, and both results come back through onMessageReceive. A long press asks for
 * confirmation before deleting, and a successful delete reloads the list. An EventBus event can
 * switch the screen into a view-only mode, which drops the footer and the modify buttons.
 */
package com.velneria.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.renvenix.golo3.interfaces.map.model.EFence;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.map.EfenceLogic;
import com.renvenix.golo3.tools.StringUtils;
import com.zenmeno.instago.carInfo.EfenceListEvent;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.view.MyRecyclerViewAdapter;
import com.velneria.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电子围栏页面
 */
public class EfenceListActivity extends BaseActivity {

    public EfenceAdapyter adapter;
    private RecyclerView recyclerView;
    private EfenceLogic logic;
    private String sn;
    private boolean from;
    private FrameLayout itemlayout;
    /**
     * ISSHOW is set by onEventMesage, and once true, rows are bound as view-only.
     */
    private boolean ISSHOW;
    private int is_on = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered here and unregistered in onDestroy, so onEventMesage is
        // delivered on the main thread while the activity exists.
        EventBus.getDefault().register(this);

        initView(R.drawable.six_back, "电子围栏", R.layout.six_efence_list, new int[0]);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //修改LayoutManager
        recyclerView.setLayoutManager(layoutManager);
        //当知道Adapter内Item的改变不会影响　RecyclerView宽高的时候,可以设置为true让RecyclerView避免重新计算大小
        recyclerView.setHasFixedSize(true);
        //修改ItemAnimator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        View footView = getLayoutInflater().inflate(R.layout.six_efence_add_item, null);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                R.drawable.six_height_10_driver);
        recyclerView.addItemDecoration(recycleViewDivider);

        logic = new EfenceLogic(this);
        adapter = new EfenceAdapyter(new ArrayList<EFence>());
        // The footer row is the entry point for adding a fence; view-only mode removes it.
        adapter.addFooterView(footView);
        recyclerView.setAdapter(adapter);
        //添加监听
        logic.addListener1(this, EfenceLogic.EFENCE_LIST, EfenceLogic.EFENCE_DELETE);
        // sn is read once, and every list and delete request uses it.
        sn = getIntent().getExtras().getString("sn");
        LogUtils.e("sn : " + sn);
        if (!StringUtils.isEmpty(sn)) {
            // Cancelling this first-load dialog closes the screen, whereas the other dialogs only
            // cancel the request.
            showProgressDialog(com.chad.library.R.string.loading, new Runnable() {
                @Override
                public void run() {
                    finishActivity();
                }
            });
            logic.getEfenceList(sn);
        }
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen is started without requesting a result; the list reloads in
                // onResume when the user comes back.
                startActivity(new Intent(EfenceListActivity.this, AddEfenceListActivity.class)
                        .putExtra(AddEfenceListActivity.FLAG, AddEfenceListActivity.ADD_EFENCE)
                        .putExtra("sn", sn));
            }
        });

        adapter.itemClick(new MyRecyclerViewAdapter.ClickListener() {
            @Override
            public void itemClick(View view, int position) {

            }
        });

        adapter.itemLongClick(new MyRecyclerViewAdapter.LongClickListener() {
            @Override
            public boolean itemLongClick(View view, int position) {
                // The position is marked before the confirmation dialog opens. Returning true
                // consumes the long press.
                adapter.checkPosition(position);

                final EFence fence = adapter.getItem(position);
                delete(fence);
                return true;
            }
        });
    }

    public void delete(final EFence fence) {
        new MaterialDialog.Builder(this)
                .content("是否删除当前围栏")
                .negativeText(R.string.Cancel)
                .positiveText(R.string.confirm)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // Cancelling the progress dialog cancels the pending delete request.
                        showProgressDialog(com.chad.library.R.string.loading, new Runnable() {
                            @Override
                            public void run() {
                                logic.cannelRequest();
                            }
                        });
                        // Deletes by bounds_id under the current sn. The outcome arrives as
                        // EFENCE_DELETE.
                        logic.deleteEFence(sn, fence.getBounds_id());
                    }
                })
                .autoDismiss(true)
                .show();
    }



    @Override
    public void onMessageReceive(Object message, int what, Object... arg1) {
        super.onMessageReceive(message, what, arg1);

        if (message instanceof EfenceLogic) {
            if (what == EfenceLogic.EFENCE_LIST) {
                // The list arrives in arg1[1]; a null list is replaced by an empty one, so the
                // adapter is cleared rather than left stale.
                List<EFence> datas = (List<EFence>) arg1[1];
                if (datas != null) {
                    adapter.setNewData(datas);
                }else {
                    adapter.setNewData(new ArrayList<EFence>());
                }
                dismissProgressDialog();
            }else {
                dismissProgressDialog();
                String status = (String) arg1[0];
                int code = Integer.valueOf(status);
                if( code == 0){
                    logic.getEfenceList(sn);
                    showToast("删除成功");
                }

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 100 and result code 1000 from the edit screen triggers a
        // reload.
        if(requestCode == 100 && resultCode == 1000){
            showProgressDialog(com.chad.library.R.string.loading, new Runnable() {
                @Override
                public void run() {
                    logic.cannelRequest();
                }
            });
            logic.getEfenceList(sn);
        }
    }

    public class EfenceAdapyter extends MyRecyclerViewAdapter<EFence, BaseViewHolder> {

        public EfenceAdapyter(List<EFence> data) {
            super(R.layout.six_efence_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final EFence eFence) {
            // In normal mode each row shows the fence name, and its modify button opens the edit
            // screen with the fence under "data" and request code 100.
            if (!ISSHOW) {
                baseViewHolder.setText(R.id.name, eFence.getName());
                baseViewHolder.setOnClickListener(R.id.modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(EfenceListActivity.this, AddEfenceListActivity.class)
                                .putExtra(AddEfenceListActivity.FLAG, AddEfenceListActivity.MODIFY_EFENCE)
                                .putExtra("data", eFence), 100);
                    }
                });
            } else {
                // In view-only mode the row text is replaced and no modify listener is set.
                baseViewHolder.setText(R.id.name, "查看");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMesage(EfenceListEvent msg) {
        // Rows already on screen keep their old binding until they are bound again, for example
        // after the next list load.
        if (msg.isISFROMEBOOK()) {
            adapter.removeAllFooterView();
            ISSHOW = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        logic.removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so on first display the list is requested twice when
        // sn is non-empty. It also refreshes the list after returning from the add screen.
        logic.getEfenceList(sn);
    }
}
