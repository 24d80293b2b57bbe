/*
 * Lists the people the user has invited in a ListView through InvitionListAdapter, under a fixed
 * title with a back control. initView binds the views, and initData then fills the list and
 * attaches the adapter.
 */
package com.zenmeno.instago.invitedGift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.invitedGift.adapter.InvitionListAdapter;
import com.zenmeno.instago.invitedGift.adapter.data;

import java.util.ArrayList;
import java.util.List;

public class InvitationListActivity extends BaseActivity {
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_list)
    ListView lvList;
    private InvitionListAdapter adapter;
    private List<data> list = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_invitation_list);
        ButterKnife.bind(this);
        tvTitle.setText("已邀请");
        llImageBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Fills the list with ten identical entries that share a fixed phone number, date and
        // image URL; no request is made.
        for (int i = 0; i < 10; i++) {
            data data = new data();
            data.setPhone("13800000000");
            data.setTime("2018-12-16");
            data.setUrl("https://images.example/prod/images/sample.jpeg");
            list.add(data);
        }
        adapter = new InvitionListAdapter(mContext, list);
        lvList.setAdapter(adapter);
        // The adapter gets the list after it is already full, so this refresh redraws the same ten
        // rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Hands every click, including the back row registered in initView, to BaseActivity's
        // handling.
        super.onClick(v);
    }
}
