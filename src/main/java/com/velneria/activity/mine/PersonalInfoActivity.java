/*
 * Profile screen with an avatar row and a username row, an avatar picker and upload, and a label
 * showing whether a payment account is bound. onCreate inflates the data-binding layout, builds
 * the rows in initBaseViews, adds them through BaseViewUtils, and subscribes to PersonalLogic
 * events and EventBus. Picking an avatar goes from selectPicClick to SelectPicActivity (request
 * 100), then onActivityResult shows the local image and postImg uploads it. The returned URL is
 * stored per user in shared preferences and read back by getAvatar. The bound label is set in
 * onResume and on AliBindEvent, and onDestroy unregisters both listeners.
 */
package com.velneria.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixPersonalInfoLayoutBinding;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.personal.PersonalLogic;
import com.renvenix.golo3.view.selectimg.ImgThumbBean;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.adapter.AliBindEvent;
import com.zenmeno.instago.alicount.ChangeAliCountActivity;
import com.zenmeno.instago.alicount.DistributionDetailsActivity;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.CircleImageView;
import com.velneria.activity.SelectPicActivity;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInfoActivity extends BaseActivity {
    SixPersonalInfoLayoutBinding personalInfoLayoutBinding;
    /**
     * Row order matters: index 0 is the avatar and index 1 the username; the click handler and
     * refreshData address rows by these indexes.
     */
    private List<BaseView> baseViews;
    PersonalLogic personalLogic;
    CircleImageView imageView;
    private NetManager netManager;
    private AlertDialog.Builder tipDialog;
    private TextView tv_aliCount;
    private LinearLayout llyAliCount;

    void initBaseViews() {
        baseViews = new ArrayList<>();
        imageView = new CircleImageView(this);
        // The same dp_80 dimension is used for width and height, so the avatar row is square.
        int imageSize = (int) resources.getDimension(R.dimen.dp_80);
        baseViews.add(new BaseView(this).title(R.string.personal_head).content(imageView).contentSize(new int[]{imageSize, imageSize}));// 头像
        baseViews.add(new BaseView(this).title(R.string.personal_infomation_username).goneGuide());// 用户名
        // Loads the avatar URL saved for the current user; when loading fails, the default head
        // image is shown instead.
        Glide.with(this).load(getAvatar(this)).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                if (imageView != null) {
                    imageView.setImageDrawable(resource);
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.square_default_head_1);
                }
            }
        });
    }

    private String userName;
    private boolean ifCanModify = true;// 是否可以编辑

    private String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // userName falls back to "" only when there are no extras; if the key is missing it can be
        // null, which the isEmpty check in refreshData also skips.
        if (getIntent() == null || getIntent().getExtras() == null) {
            userName = "";
        } else {
            userName = getIntent().getExtras().getString("userName");
        }
        personalInfoLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.six_personal_info_layout, null, false);
        initView(R.drawable.six_back, R.string.friend_detail, personalInfoLayoutBinding.getRoot());

        // Must run before addItems and refreshData, which both read baseViews.
        initBaseViews();

        netManager = new NetManager(this);
        // These lookups come after initView, which sets the layout they are found in.
        tv_aliCount = (TextView) findViewById(R.id.ali_count);
        llyAliCount = (LinearLayout) findViewById(R.id.lly_ali_count);

        BaseViewUtils.addItems(this, baseViews, personalInfoLayoutBinding.itemLayout, new BaseViewUtils.onItemClick() {
            @Override
            public void click(int position, View v) {
                // Only the avatar row reacts to clicks; it opens the picture picker.
                if (position == 0) {
                    selectPicClick();
                }

            }
        });

        personalLogic = new PersonalLogic(this);
        // Only GET, UPDATE_HEAD, UPDATE_USERNAME and UPDATE act beyond the general refresh.
        personalLogic.addListener1(this, PersonalLogic.GET, PersonalLogic.UPDATE, PersonalLogic.UPDATE_NICKANME,
                PersonalLogic.UPDATE_USERNAME, PersonalLogic.UPDATE_SIGNATURE, PersonalLogic.UPDATE_AREA,
                PersonalLogic.UPDATE_DRIVING_AGE, PersonalLogic.UPDATE_HEAD);

        refreshData(-1);

        llyAliCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an account already stored, the change screen opens; otherwise the details
                // screen opens with from=bind.
                if (!TextUtils.isEmpty(ServerApi.getAlipayAccount(PersonalInfoActivity.this))) {
                    Intent intent = new Intent();
                    intent.setClass(PersonalInfoActivity.this, ChangeAliCountActivity.class);
                    startActivity(intent);
                } else {
                    // 未绑定时带标识跳转到绑定支付宝账号的界面
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "bind");
                    intent.putExtras(bundle);
                    intent.setClass(PersonalInfoActivity.this, DistributionDetailsActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onMessageReceive(Object sender, int eventID, Object... result) {
        super.onMessageReceive(sender, eventID, result);
        if (sender instanceof PersonalLogic) {
            // Expects result[0] to be a numeric String; status 0 means success for every event
            // handled below.
            int status = Integer.valueOf((String) result[0]);
            dismissProgressDialog();
            // Every PersonalLogic event first triggers a full refresh; a successful GET then
            // refreshes again through 5, which also falls into the default loop.
            refreshData(-1);
            switch (eventID) {
                case PersonalLogic.GET:
                    if (status == 0) {
                        refreshData(5);
                    }
                    break;
                case PersonalLogic.UPDATE_HEAD:
                    updateInfo(status, 0);
                    break;
                case PersonalLogic.UPDATE_USERNAME:
                    updateInfo(status, 1);
                    break;
                case PersonalLogic.UPDATE:
                    updateInfo(status, -1);
                    break;
            }

        }
    }

    /**
     * type is the row index to refresh on success; -1 reaches the default case and refreshes every
     * row.
     */
    void updateInfo(int status, int type) {
        if (status == 0) {
            refreshData(type);
            showToast(R.string.personal_infomation_update_success);
        } else {
            showToast(R.string.personal_infomation_update_failed);
        }
    }

    /**
     * 刷新
     *
     * @param type 1刷新用户名，0、2、3不刷新，其余逐项刷新
     */
    private void refreshData(int type) {
        switch (type) {
            case 0:
                break;
            case 1:
                if (!TextUtils.isEmpty(userName)) {
                    Log.i(TAG, "content(userName): ");
                    baseViews.get(1).content(userName);
                }
                break;
            case 2:
            case 3:
                break;
            default:
                // With the two current rows this calls refreshData(0), which does nothing, then
                // refreshData(1), which sets the username; any index from 4 up would land in
                // default and start the loop again.
                int size = baseViews.size();
                for (int i = 0; i < size; i++) {
                    Log.i(TAG, "refreshData(): " + i);
                    refreshData(i);
                }
                break;
        }
    }

    public void selectPicClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("getPicType", 1);
        bundle.putInt("maxNum", 1);
        // Request code 100 is matched in onActivityResult; maxNum 1 limits the picker to one
        // image.
        showActivityForResult(SelectPicActivity.class, bundle, 100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PersonalLogic's pending requests are cancelled and this listener removed, so no
        // callbacks reach the destroyed screen.
        EventBus.getDefault().unregister(this);
        if (personalLogic != null) {
            personalLogic.cannelRequest();
            personalLogic.removeListener(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindEvent(AliBindEvent event) {
        // Runs on the main thread (ThreadMode.MAIN), so setText is allowed; only an event with a
        // non-null bind result updates the label.
        if (event.getBindSuccess() != null) {
            tv_aliCount.setText("已绑定");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picker returns an ImgThumbBean under "imgPath"; its thumbnail path is used
                // both for the upload and for the preview.
                ImgThumbBean imgThumbBean = (ImgThumbBean) data.getSerializableExtra("imgPath");
                String url = imgThumbBean.getImgthumb();

                // The preview is shown at once without waiting for the upload, so the image stays
                // even if the upload fails.
                postImg(new File(url));

                Glide.with(PersonalInfoActivity.this).load(url).into(imageView);
            }
        }

    }

    /**
     * 上传头像，成功后保存返回的头像地址
     */
    private void postImg(File fileBody) {
        // The loading view is dismissed in both onSuccess and onError.
        showLoadView("上传中...");
        netManager.upload(ServerApi.Api.UPLOAD_USER_LOGO,
                        new Object(),
                        fileBody,
                        new JsonCallback<AvatarResponse>(AvatarResponse.class) {

                            @Override
                            public void onSuccess(AvatarResponse imageResponse, Call call, Response response) {
                                dismissLoadView();
                                ToastUtils.showToast(PersonalInfoActivity.this, "设置成功");
                                // The new URL is saved under the current user's key, and RESULT_OK
                                // with the "avatar" extra hands it back to the caller.
                                String avatarImgUrl = imageResponse.getAvatar_img_url();
                                saveAvatar(context, avatarImgUrl);
                                Intent intent = new Intent();
                                intent.putExtra("avatar", avatarImgUrl);
                                setResult(Activity.RESULT_OK, intent);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                dismissLoadView();
                            }

                            @Override
                            public void loginOutDate() {

                            }
                        }
                );
    }

    public static void saveAvatar(Context context, String url) {
        // The key joins "avatar_url" with ServerApi.USER_ID, so for user id 123 it is
        // "avatar_url123" and each user keeps their own avatar entry.
        ServerApi.getSp(context).edit().putString("avatar_url" + ServerApi.USER_ID, url).apply();
    }

    public static String getAvatar(Context context) {
        // Returns "" when nothing has been saved for the current user.
        return ServerApi.getSp(context).getString("avatar_url" + ServerApi.USER_ID, "");
    }

    /**
     * Shape of the upload response; JsonCallback fills it from the JSON, and only the getters are
     * read here.
     */
    class AvatarResponse {
        private String avatar_img_url;
        private String avatar_file_id;

        public String getAvatar_img_url() {
            return avatar_img_url;
        }

        public String getAvatar_file_id() {
            return avatar_file_id;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a bind or change made in the screens opened from this one
        // shows on return.
        if(!TextUtils.isEmpty(ServerApi.getAlipayAccount(this))){
            tv_aliCount.setText("已绑定");
        }else{
            tv_aliCount.setText("未绑定");
        }
    }
}
