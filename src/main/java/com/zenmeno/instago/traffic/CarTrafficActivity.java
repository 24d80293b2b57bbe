/*
 * Queries traffic violations for one car and lists them. initData takes the car from the launching
 * intent, prefills the plate, engine and frame numbers, creates the presenter and sets up the
 * list. A search tap checks the three inputs, hands them to the presenter and disables the button.
 * The presenter answers through selectSuccess, requestFailed or loginOut, and the first two
 * re-enable the button. A non-empty result replaces the contents of mList; an empty result or a
 * failure clears the list and shows a centred popup over a dimmed window.
 */
package com.zenmeno.instago.traffic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.renvenix.golo3.interfaces.car.archives.model.CarCord;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.result.TrafficOwnerBean;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询车辆违章页面
 */

public class CarTrafficActivity extends BaseActivity implements CarTrafficContract.View {

    LinearLayout llImageBack;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRight;
    TextView carNumber;
    TextView carEngineStr;
    EditText carEngine;
    TextView carViolationStr;
    EditText carViolation;
    ImageView subscribe;
    TextView subRemind;
    TextView sub;
    TextView search;
    TextView vehicleCard;
    RecyclerView trafficResult;
    TextView unHandleTraffic;
    RelativeLayout rlToolbar;
    /**
     * Created in initData with the inherited network manager; it reports back through the View
     * interface methods below.
     */
    private CarTrafficPresenter presenter;
    private String mine_car_id;//车牌号
    private String car_engine_num;//发动机号
    private String car_brand_vin;//车架号
    /**
     * Backing list for the result rows. It is handed to the adapter and indexed by the item click
     * handler, so updates change it in place and then notify the adapter.
     */
    private List<TrafficOwnerBean.DataBean> mList=new ArrayList<>();
    private TrafficAdapter adapter;
    /**
     * Holds only the popup from showEngingDialog; the result and error popups use their own local
     * variables.
     */
    private PopupWindow popupWindow;
    NestedScrollView scrollView;
    Switch switchCheck;
    TextView textCarType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_car_traffic);
        ButterKnife.bind(CarTrafficActivity.this);
    }

    /**
     * 处理违章列表展示
     */
    private void initRecycleView() {
        // Turns off the list's own nested scrolling so that an enclosing scroll container moves it
        // as a whole.
        trafficResult.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        trafficResult.setLayoutManager(manager);
        adapter=new TrafficAdapter(mList,this);
        trafficResult.setAdapter(adapter);
        adapter.setOnItemClickListener(new TrafficAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mList directly, so it must match the rows the adapter last
                // showed.
                TrafficOwnerBean.DataBean dataBean = mList.get(position);
                Intent intent=new Intent();
                intent.setClass(getApplicationContext(),CarTrafficDetailActivity.class);
                // The detail screen reads this row back under the same "traffic" key.
                intent.putExtra("traffic",dataBean);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The launching intent must carry a CarCord under "carcord"; it is used without a null
        // check. Its series name and type id are shown joined by one space.
        CarCord carCord=(CarCord)intent.getSerializableExtra("carcord");

        //获取车辆信息
        textCarType.setText(carCord.getCar_series_name()+" "+carCord.getCar_type_id());
        mine_car_id=carCord.getMine_car_plate_num();
        car_engine_num=carCord.getCar_engine_num();
        car_brand_vin=carCord.getCar_brand_vin();
        presenter = new CarTrafficPresenter(this, mNetManager);
        initRecycleView();

        // Each value is shown only when it is neither null nor empty. For the engine and frame
        // numbers the empty case shows a hint instead; an empty plate leaves the field as the
        // layout set it.
        if(mine_car_id!=null&&!TextUtils.equals("",mine_car_id)){
            carNumber.setText(mine_car_id);
        }
        if(car_engine_num!=null&&!TextUtils.equals("",car_engine_num)){
            carEngine.setText(car_engine_num);
        }else{
            carEngine.setHint("请输入发动机号");
        }
        if(car_brand_vin!=null&&!TextUtils.equals("",car_brand_vin)){
            carViolation.setText(car_brand_vin);
        }else{
            carViolation.setHint("请输入车架号");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and sets the toolbar title after the base creation step.
        ButterKnife.bind(CarTrafficActivity.this);
        tvTitle.setText(R.string.traffic);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.search:
                String carNum = carNumber.getText().toString();
                String carEng = carEngine.getText().toString();
                String vehicle = carViolation.getText().toString();
                // If any of plate, engine or frame number is empty, the query stops with a toast
                // and the button stays clickable.
                if(TextUtils.isEmpty(carNum)||TextUtils.isEmpty(carEng)||TextUtils.isEmpty(vehicle)){
                    ToastUtils.showToast(this,"发动机号或车架号不能为空");
                  return;
                }
                presenter.getTrafficList(carNum, carEng, vehicle);
                // Blocks repeat searches while a query is in flight; selectSuccess and
                // requestFailed turn the button back on.
                search.setClickable(false);
                break;
        }

    }


    /**
     * 弹框提示
     */
    private void showEngingDialog(TextView view) {
        // Inflates the engine hint layout and shows it anchored below the given view, replacing
        // any earlier popup held in the field.
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_engine_layout, null, false);
        popupWindow = new PopupWindow(inflate);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {

          }
        });
    }

    @Override
    public void selectSuccess(TrafficOwnerBean bean) {
        // Re-enabled first so that every outcome of the query, empty or not, allows a new search.
        search.setClickable(true);
        // A null bean or an empty data list counts as no violations: the list is cleared, the
        // unhandled label is hidden and a message popup is shown.
        if(bean==null|| bean.getData().size() <=0){
            mList.clear();
            adapter.notifyDataSetChanged();
            unHandleTraffic.setVisibility(View.GONE);
            final View windowView = LayoutInflater.from(this).inflate(R.layout.traffic_window_layout, null, false);
            // The last argument makes the popup focusable, so it takes key events such as back and
            // can be dismissed that way. The dismiss listener below restores the window in that
            // case too.
            final PopupWindow popupWindow = new PopupWindow(windowView,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
            TextView message = popupWindow.getContentView().findViewById(R.id.message);
            TextView title = popupWindow.getContentView().findViewById(R.id.title);
            TextView sure = popupWindow.getContentView().findViewById(R.id.sure);

            title.setText("查询结果");
            message.setText("当前车辆没有违章");
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(false);
            popupWindow.setTouchable(true);
            // Dims the window to half opacity behind the popup; both the button and the dismiss
            // listener set it back to 1.0.
            backgroundAlpha(0.5f);
            popupWindow.showAtLocation(search, Gravity.CENTER,0,0);
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    backgroundAlpha(1.0f);
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0f);
                 }
            });
            return;
        }
        // Non-empty result: show the unhandled label and swap the rows in place.
        unHandleTraffic.setVisibility(View.VISIBLE);
        mList.clear();
        mList.addAll(bean.getData());
        adapter.notifyDataSetChanged();
    }
    @Override
    public void requestFailed(String errorId, final String msg) {
        // All the view work is posted through the inherited handler rather than run directly in
        // the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                search.setClickable(true);
                mList.clear();
                adapter.notifyDataSetChanged();
                unHandleTraffic.setVisibility(View.GONE);
                final View windowView = LayoutInflater.from(CarTrafficActivity.this).inflate(R.layout.traffic_window_layout, null, false);
                final PopupWindow popupWindow = new PopupWindow(windowView,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);

                TextView message = popupWindow.getContentView().findViewById(R.id.message);
                TextView sure = popupWindow.getContentView().findViewById(R.id.sure);

                // Concatenating with an empty string turns a null message into the text "null"
                // instead of throwing.
                message.setText(""+msg);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOutsideTouchable(false);
                popupWindow.setTouchable(true);
                backgroundAlpha(0.5f);
                // Same centred placement as the empty-result popup, but shifted 50 pixels down.
                popupWindow.showAtLocation(search, Gravity.CENTER,0,50);
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        backgroundAlpha(1.0f);
                    }
                });
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1.0f);
                     }
                });
            }
        });
    }

    @Override
    public void loginOut() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Handles an expired login through the shared exit helper, run via the handler.
                LonginOut.exit(CarTrafficActivity.this);
            }
        });

    }

    /**
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5f dims it behind a popup and 1.0f
        // makes it fully opaque again.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


}
