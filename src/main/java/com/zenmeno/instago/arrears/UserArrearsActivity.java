/*
 * Shows the user's unpaid debts and starts payment for them. initData builds a
 * UserArrearsPresenter and asks it for the debt list, with orderType fixed to "2" and orderNo read
 * from the launching intent. The presenter answers through initArrearList, requestErrors or
 * loginOutDate, and each of these hides the loading indicator. Results fill userUnPayList, the
 * same list object the adapter holds, so refilling it and calling notifyDataSetChanged refreshes
 * the rows. Tapping pay sends the shown total and the first entry's order number to
 * RechargePayActivity, unless that order was recorded as paid less than a minute ago.
 */
package com.zenmeno.instago.arrears;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.result.UserArrearsResult;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.GoloApplication;
import com.velneria.webCommon.WebEntry;

import java.util.ArrayList;
import java.util.List;

public class UserArrearsActivity extends BaseActivity implements
    UserArrearsContract.View {

  private UserArrearsPresenter presenter;
  @BindView(R.id.ll_image_back)
  LinearLayout llImageBack;
  @BindView(R.id.tv_left_text)
  TextView tvLeftText;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.rl_toolbar)
  RelativeLayout rlToolbar;
  @BindView(R.id.entry_recange)
  TextView arrearsTotal;
  @BindView(R.id.unit)
  TextView unit;
  @BindView(R.id.rl_container)
  RecyclerView arrearsList;
  @BindView(R.id.goto_pay)
  Button gotoPay;
  private UserArrearsAdapter adapter;
  private UserArrearsResult userArrearsResult;
  private List<ArrearsBean.DebtListBean> userUnPayList;
  private String orderType;
  private String orderNo;

  @Override
  protected void initView() {
    setContentView(R.layout.activity_user_arrears);
  }

  @Override
  protected void initData() {
    presenter = new UserArrearsPresenter(this,
        mNetManager);
    userArrearsResult = (UserArrearsResult) getIntent()
        .getSerializableExtra("arrears");
    orderNo = getIntent().getStringExtra("orderNo");
    //2、欠费  1、订单
    orderType = "2";
    // The loading indicator shown here is hidden by whichever view callback the presenter calls.
    loadingShow(this);
    presenter.initArrearByOrder(orderType, orderNo);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    tvTitle.setText(R.string.pay_arrears);
    initRecycleView();
  }

  private void initRecycleView() {
    userUnPayList = new ArrayList<>();
    arrearsList.setLayoutManager(new LinearLayoutManager(this));
    // An orderType of "1" gives the adapter mode "1". Any other value, including null, gives "2",
    // because TextUtils.equals accepts null.
    if (TextUtils.equals("1", orderType)) {
      adapter = new UserArrearsAdapter(userUnPayList, "1");
    } else {
      adapter = new UserArrearsAdapter(userUnPayList, "2");
    }

    arrearsList.setAdapter(adapter);
    adapter.setOnItemClickListener(new UserArrearsAdapter.OnItemViewClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // The position indexes userUnPayList, the list the adapter displays, so the detail page
        // opens for the tapped row's order number.
        WebEntry
            .toDetailWeb(UserArrearsActivity.this, 1,
                userUnPayList.get(position).getOrderNo());
      }
    });
  }

  @OnClick({R.id.ll_image_back, R.id.goto_pay})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_image_back:
        finish();
        break;
      case R.id.goto_pay:
        if (arrearsTotal == null) {
          return;
        }
        // A total reading "---" counts as no amount, so no payment screen is launched.
        if ("---".equals(arrearsTotal.getText().toString())) {
          return;
        }
        //防止重复支付
        if (GoloApplication.payInfo != null) {
          // Only the first entry's order number is compared with the last recorded payment. An
          // empty list gives null, which never matches, so payment proceeds.
          String myOrderNo = userUnPayList.isEmpty() ? null : userUnPayList.get(0).getOrderNo();
          // Elapsed seconds are truncated by integer division. A payTime 59,999 ms ago gives 59
          // and is blocked; one 60,000 ms ago gives 60 and is allowed.
          long diffTime = (System.currentTimeMillis() - GoloApplication.payInfo.payTime) / 1000;
          if (myOrderNo != null && myOrderNo
              .equals(GoloApplication.payInfo.orderNo) && diffTime < 60) {
            Toast.makeText(mContext, "请勿重复支付", Toast.LENGTH_SHORT).show();
          } else {
            // The money value is the displayed total text. orderNo is added only when the list has
            // entries, and "activity" tags the source as UserArrearsActivity.
            Bundle bundle = new Bundle();
            bundle.putString("money", arrearsTotal.getText().toString());
            if (userUnPayList != null && userUnPayList.size() > 0) {
              bundle.putString("orderNo", userUnPayList.get(0).getOrderNo());
            }
            bundle.putString("orderType", orderType);
            bundle.putString("activity", "UserArrearsActivity");
            startActivity(RechargePayActivity.class, bundle);
          }
        } else {
          // Reached when no payment has been recorded. It builds the same bundle as the branch
          // above.
          Bundle bundle = new Bundle();
          bundle.putString("money", arrearsTotal.getText().toString());
          if (userUnPayList != null && userUnPayList.size() > 0) {
            bundle.putString("orderNo", userUnPayList.get(0).getOrderNo());
          }
          bundle.putString("orderType", orderType);
          bundle.putString("activity", "UserArrearsActivity");
          startActivity(RechargePayActivity.class, bundle);
        }

        break;
      default:
        break;
    }
  }

  @Override
  public void initSuccess(UserArrearsResult result) {

  }


  @Override
  public void loginOutDate() {
    loadingHide();
    handler.post(new Runnable() {
      @Override
      public void run() {
        LonginOut.exit(UserArrearsActivity.this);
      }
    });

  }

  @Override
  public void requestErrors(String code, final String message) {

    loadingHide();
    // The toast is posted to the UI thread, so this callback may be invoked from any thread.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        ToastUtils.showToast(mContext, message);
      }
    });
  }

  @Override
  public void initArrearList(ArrearsBean result) {
    loadingHide();
    // The list is cleared before the null check. A result without a debt list therefore leaves the
    // list empty and the total text unchanged.
    userUnPayList.clear();
    if (result != null && result.getDebtList() != null) {
      arrearsTotal.setText(result.getDebtTotal() + "");
      userUnPayList.addAll(result.getDebtList());
      adapter.notifyDataSetChanged();
    }
  }

}
