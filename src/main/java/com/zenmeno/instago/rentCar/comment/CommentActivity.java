/*
 * Collects a review for a rental order, made of three star ratings, up to 150 characters of text
 * and four optional tag checkboxes, and posts it to the server. initView binds the views and
 * installs listeners that cap the text and keep every rating at one star or more. initData seeds a
 * CommentRequest from the launching intent and the current user. Tag clicks record their state in
 * labelChecked, and commit copies the ratings, text and tags into that same request before sending
 * it, finishing the screen on success and showing a toast on failure.
 */
package com.zenmeno.instago.rentCar.comment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单订车评价
 */
public class CommentActivity extends BaseActivity {

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_contentCount)
    TextView tvContentCount;
    @BindView(R.id.ratings_car)
    RatingBar ratingsCar;
    @BindView(R.id.ratings_clean)
    RatingBar ratingsClean;
    @BindView(R.id.ratings_shop)
    RatingBar ratingsShop;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bn_pickup)
    CheckBox bnPickup;
    @BindView(R.id.bn_clean)
    CheckBox bnClean;
    @BindView(R.id.bn_service)
    CheckBox bnService;
    @BindView(R.id.bn_price)
    CheckBox bnPrice;
    /**
     * Created in initData and filled in by commit, so commit relies on initData having run first.
     */
    CommentRequest request;
    @BindView(R.id.bn_commit)
    Button bnCommit;
    /**
     * Last text that fit within contentMax; written by afterTextChanged and restored when an edit
     * goes over the limit.
     */
    String content = "";
    boolean max = false;
    final int contentMax = 150;
    /**
     * Tag state by index: 0 clean, 1 pickup, 2 service, 3 price, matching the indexes passed to
     * checkLabel.
     */
    boolean[] labelChecked = new boolean[]{false, false, false, false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_car_comment);
        // Must follow setContentView, since ButterKnife looks up the @BindView ids in the layout
        // just inflated.
        ButterKnife.bind(this);
        // 导航头部设置
        initToolBar("评价");
        //最多输入150个文字
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    tvContentCount.setText(s.toString().length() + "/" + contentMax);
                    // Over the limit, the text is reset to the last accepted content and the
                    // cursor moved to its end; that setText fires this watcher again with the
                    // shorter text, which updates the counter. Example: pasting into 148
                    // characters so the total becomes 155 puts back the 148-character text and
                    // shows 148/150.
                    if (s.toString().length() > contentMax) {
                        max = true;
                        etComment.setText(content);
                        etComment.setSelection(content.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only texts within the limit are saved, so content never holds more than 150
                // characters.
                if (s.toString().length() <= contentMax) {
                    content = s.toString();
                }
            }
        });
        //最少选一颗星
        ratingsCar.setNumStars(5);
        ratingsCar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Clamps a rating below one up to one; the nested setRating call re-enters this
                // listener with 1, which passes the check and stops.
                if (rating < 1) ratingsCar.setRating(1);
            }
        });
        ratingsClean.setNumStars(5);
        ratingsClean.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating < 1) ratingsClean.setRating(1);
            }
        });
        ratingsShop.setNumStars(5);
        ratingsShop.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating < 1) ratingsShop.setRating(1);
            }
        });
        tvContentCount.setText("0" + "/" + contentMax);
    }

    @Override
    protected void initData() {
        request = new CommentRequest();
        request.stewardComId = getIntent().getStringExtra("stewardComId");
        request.orderNo = getIntent().getStringExtra("orderNo");
        request.valuator = ServerApi.USER_ID;
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled here; leaving asks for confirmation through tip instead of
        // closing at once.
        if (v.getId() == R.id.ll_image_back) {
            //退出提醒
            tip();
        }

    }

    /**
     * Each tag checkbox has already toggled by the time this runs, so checkLabel reads its new
     * checked state.
     */
    @OnClick({R.id.bn_pickup, R.id.bn_clean, R.id.bn_service, R.id.bn_price, R.id.bn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_pickup:
                checkLabel(bnPickup, 1);
                break;
            case R.id.bn_clean:
                checkLabel(bnClean, 0);
                break;
            case R.id.bn_service:
                checkLabel(bnService, 2);
                break;
            case R.id.bn_price:
                checkLabel(bnPrice, 3);
                break;
            case R.id.bn_commit:
                commit();
                break;
        }
    }

    private void tip() {
        new AlertDialog.Builder(this)
                .setMessage("要退出当前编辑吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        CommentActivity.this.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Mirrors the checkbox into labelChecked[i] and colours its text green when checked, grey when
     * not.
     */
    private void checkLabel(CheckBox bn, int i) {
        if (bn.isChecked()) {
            bn.setTextColor(ContextCompat.getColor(this, R.color.green));
            labelChecked[i] = true;
        } else {
            bn.setTextColor(ContextCompat.getColor(this, R.color.text_grey));
            labelChecked[i] = false;
        }
    }

    private void commit() {
        request.scoreContent = etComment.getText().toString();
        // Ratings become strings through float concatenation, so four stars is sent as "4.0".
        request.carConditionScore = ratingsCar.getRating() + "";
        request.shopServiceScore = ratingsShop.getRating() + "";
        request.carCleanScore = ratingsClean.getRating() + "";
        // labelStr: comma-separated 1-based indexes of the checked labels
        request.labelStr = "";
        // Example: pickup and price checked set labelChecked[1] and [3], giving labelStr "2,4,"
        // with its trailing comma; no tags gives an empty string.
        for (int i = 0; i < labelChecked.length; i++) {
            if (labelChecked[i]) {
                request.labelStr = request.labelStr + (i + 1) + ",";
            }
        }
        //星级有一个为0 则提示评分不能为空
        if ((int) ratingsCar.getRating() == 0 || (int) ratingsShop.getRating() == 0 || (int) ratingsClean.getRating() == 0) {
            ToastUtils.showToast(this, "评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(request.shopServiceScore) || TextUtils.isEmpty(request.carCleanScore) || TextUtils.isEmpty(request.carConditionScore)) {
            ToastUtils.showToast(this, "评分不能为空");
            return;
        }
        // Each callback path below calls loadingHide, directly or through onFailure, so the
        // loading indicator is taken down whatever the outcome.
        loadingShow(this);
        mNetManager.getPostData(ServerApi.Api.POST_COMMENT, request, new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse response, Call call, Response response1) {
                CommentActivity.this.loadingHide();
                // The server signals success with error code "0"; any other code shows the
                // server's message instead.
                if ("0".equals(response.getErrorCode())) {
                    ToastUtils.showToast(CommentActivity.this, "评价成功");
                    CommentActivity.this.finish();
                } else {
                    CommentActivity.this.onFailure(response.getMessage());
                }
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
                CommentActivity.this.onFailure(message);
            }

            @Override
            public void loginOutDate() {
                CommentActivity.this.loadingHide();
                // The logout runs on the UI thread via runOnUiThread, whichever thread invoked
                // this callback.
                CommentActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {//退出登录
                        LonginOut.exit(CommentActivity.this);
                    }
                });
            }
        });
    }

    /**
     * Shared failure path for both server-reported and transport errors: hides the loading view
     * and toasts the message.
     */
    private void onFailure(String message) {
        loadingHide();
        ToastUtils.showToast(CommentActivity.this, message);
    }
}
