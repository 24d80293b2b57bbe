/*
 * Runs the rating screen for one order. It reads the order number from the intent and creates the
 * presenter, whose constructor requests the star definitions at once. When they arrive, the rating
 * bar gets one star per entry. Picking a rating shows that entry's comma-separated labels as
 * toggle chips in a flow layout. The chip list (labels), the static isSelected map and the chosen
 * labels (selectLabels) are shared between the rating listener, the chip click handler and submit.
 * Submit joins the chosen labels with commas and sends them with the chosen star's uuid and code.
 */
package com.zenmeno.instago.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.result.EvaluateLabelResponse;
import com.zenmeno.instago.utils.FlowLayoutManager;
import com.zenmeno.instago.utils.SpaceItemDecoration;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluateActivity extends BaseActivity implements EvaluateContract.View {
    ImageView ivRight;
    RatingBar ratings;
    Button btnSubmit;
    /**
     * Selection flags keyed by chip position, handed to the adapter and reset through init. Being
     * static, the map is shared by every instance of this screen and outlives any one of them.
     */
    public static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    TextView tvLeftText;
    TextView tvTitle;
    LinearLayout llImageBack;
    RelativeLayout rlToolbar;
    RecyclerView labelList;

    TextView tvRight;

    private String orderNo;
    private EvaluatePresenter presenter;
    private List<EvaluateLabelResponse.DataBean> evaluateDatas;
    /**
     * Rebuilt from selectLabels on each submit, so clearing it elsewhere only resets it between
     * submits.
     */
    private String currentLable = "";
    /**
     * Stays null until a rating of at least one star is chosen, and submit refuses to send while
     * it is empty.
     */
    private String currentStarUuid;
    private String currentStarCode;
    private EvaluateLableAdapter adapter;


    private List<String> labels = new ArrayList<>();
    private List<String> selectLabels = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_evaluate_layout);
    }

    @Override
    protected void initData() {
        // The order number is looked up first as a string extra and then in the extras bundle, and
        // may still be null afterwards. Submit checks for that.
        orderNo = getIntent().getStringExtra("orderNo");
        if (TextUtils.isEmpty(orderNo)) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                orderNo = extras.getString("orderNo");
            }
        }
        presenter = new EvaluatePresenter(this, new NetManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the current content view, so it must come after the layout has
        // been set.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.evaluate);
        initRecycleView();

        ratings.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                ratings.setRating(v);
                // Any rating change drops earlier chip choices, because the chip set is replaced
                // for the new star.
                selectLabels.clear();
                // A rating below one, after truncation to int, clears the chips and the chosen
                // star. Before the star definitions load, evaluateDatas is null and nothing
                // besides selectLabels changes.
                if (evaluateDatas != null && (int) v < 1) {
                    labels.clear();
                    adapter.notifyDataSetChanged();
                    currentStarUuid = null;
                    currentStarCode = null;
                    currentLable = "";
                } else if (evaluateDatas != null) {
                    labels.clear();
                    // Star n maps to entry n-1. For example, a rating of 3.0 reads index 2, and a
                    // fractional rating such as 2.5 truncates to 2 and reads index 1. A label
                    // "a,b,c" yields three chips, and "a" yields one.
                    String label = evaluateDatas.get((int) v - 1).getLabel();
                    if (label.contains(",")) {
                        String[] splitLabels = label.split(",");
                        for (int i = 0; i < splitLabels.length; i++) {
                            labels.add(splitLabels[i]);
                        }
                        // Resets flags 0 to size-1 to false before the adapter redraws, so new
                        // chips start unselected. Keys beyond the new size are not touched.
                        init(labels);
                        adapter.notifyDataSetChanged();
                    } else {
                        labels.add(label);
                        init(labels);
                        adapter.notifyDataSetChanged();
                    }
                    currentStarUuid = evaluateDatas.get((int) v - 1).getStarUuid();
                    currentStarCode = evaluateDatas.get((int) v - 1).getStarCode();
                    currentLable = "";
                }
            }
        });

    }

    /**
     * Writes false for every position of the given list into the shared isSelected map.
     */
    public void init(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    private void initRecycleView() {
        FlowLayoutManager manager = new FlowLayoutManager();
        labelList.addItemDecoration(new SpaceItemDecoration(20));
        labelList.setLayoutManager(manager);
        adapter = new EvaluateLableAdapter(labels, isSelected);
        adapter.setOnItemClickListener(new EvaluateLableAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Redraws the tapped chip so it shows its current selection state.
                adapter.notifyItemChanged(position);
                currentLable = "";
                // Toggles the chip's text in selectLabels. It is added only when absent, so the
                // list holds at most one copy of each text and the removal loop drops that single
                // copy. Chips with the same text count as one choice.
                if (!selectLabels.contains(labels.get(position))) {
                    selectLabels.add(labels.get(position));
                } else {
                    for (int i = 0; i < selectLabels.size(); i++) {
                        if (TextUtils.equals(selectLabels.get(i), labels.get(position))) {
                            selectLabels.remove(i);
                        }
                    }
                }
            }
        });
        labelList.setAdapter(adapter);
    }


    /**
     * Handles clicks whose view id is the back area or the submit button. Any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                //返回
                finish();
                break;
            case R.id.btn_submit:
                //提交

                if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(currentStarUuid) || TextUtils.isEmpty(currentStarCode)) {
                    ToastUtils.showToast(mContext, "请先评分再提交！");
                    return;
                }

                currentLable = "";
                // Joins the choices in the order they were picked. For example, ["fast", "clean"]
                // becomes "fast,clean", and no choices send "".
                for (int i = 0; i < selectLabels.size(); i++) {
                    if (currentLable.length() > 0) {
                        currentLable += "," + selectLabels.get(i);
                    } else {
                        currentLable = selectLabels.get(i);
                    }
                }

                presenter.commitEvalate(orderNo, currentStarUuid, currentStarCode, currentLable);
        }
    }

    @Override
    public void requestError(String errorCode, final String errorMessage) {
        // Both result callbacks hop to the UI thread, because the presenter may call them from a
        // network thread and toasts and finish need the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, errorMessage);
            }
        });
    }

    @Override
    public void commitEvalateSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, "提交成功");
                finish();
            }
        });
    }

    @Override
    public void initLabels(EvaluateLabelResponse data) {
        // An empty list leaves the rating bar and evaluateDatas untouched, so ratings then change
        // nothing but selectLabels. Otherwise the bar is sized to the list and reset to zero
        // stars.
        if (data.getData().size() > 0) {
            ratings.setNumStars(data.getData().size());
            ratings.setRating(0);
            evaluateDatas = data.getData();
        }
    }

    @Override
    public void loginOut() {
        // The logout exit is posted through the base class handler instead of running inline in
        // the network callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(EvaluateActivity.this);
            }
        });
    }
}
