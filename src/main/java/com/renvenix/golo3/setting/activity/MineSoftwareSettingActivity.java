/*
 * Shows the software settings screen as a list of BaseView rows (version, suggestions, contact)
 * plus logout and account-deletion buttons. onCreate builds the rows in init, then registers with
 * the AppUpdate singleton and starts a version check. A NEW_MSG result arrives in onMessageReceive
 * and calls refreshNewVersion, which puts an unread marker on the row with id about_golo.
 * Confirming logout posts a sticky loginOut event, clears the badge, push alias and ISLOGIN flag,
 * then calls LonginOut.exit and closes the screen. onDestroy removes the AppUpdate listener.
 */
package com.renvenix.golo3.setting.activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.config.GoloCacheManager;
import com.renvenix.golo3.databinding.ImSoftwareSettingBinding;
import com.renvenix.golo3.interfaces.im.mine.interfaces.PersonalInformationInterface;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.tools.ThreadPoolManager;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.BottomMenu;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.net.LonginOut;
import com.velneria.utils.AppUpdate;
import com.velneria.utils.DeskBadgeUtil;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;
import com.velneria.webCommon.WebEntry;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的软件设置
 */

public class MineSoftwareSettingActivity extends BaseActivity implements BottomMenu.CallBackListener {
    /**
     * Holds the inflated im_software_setting layout; init fills its itemLayout with rows and wires
     * logoutButton and tvLogoff to onClick.
     */
    ImSoftwareSettingBinding binding;

    /**
     * Rows in display order; a row's index here is the position passed to the item click handler,
     * so inserting a row shifts the positions checked in init.
     */
    private List<BaseView> baseViews;
    private MaterialDialog.Builder dialog;
    private PersonalInformationInterface personalInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before the listener is added, so baseViews already exists when a NEW_MSG
        // message calls refreshNewVersion.
        init();
        appUpdate = AppUpdate.getInstance();
        // 检查新版本的消息
        appUpdate.addListener(this, AppUpdate.NEW_MSG);
        // Starts the version check; its result comes back later through onMessageReceive with
        // NEW_MSG.
        appUpdate.checkUpdate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Looks up the row with id about_golo and does nothing if none is found; if AppUpdate holds
     * update info, that row shows the unread drawable, otherwise its content is set to 0.
     */
    void refreshNewVersion() {
        BaseView baseView = BaseViewUtils.getBaseView(baseViews, R.id.about_golo);
        if (baseView != null) {
            if (AppUpdate.getInstance().updateInfo != null) {
                ImageView imageView = new ImageView(MineSoftwareSettingActivity.this);
                imageView.setImageResource(R.drawable.unreadnumbtn1);
                baseView.content(imageView);
            } else {
                baseView.content(0);
            }
        }
    }

    @Override
    public void onMessageReceive(final Object eventObject, int eventWhat, Object... params) {
        super.onMessageReceive(eventObject, eventWhat, params);
        // Only AppUpdate events are handled here; all others are left to the base class call
        // above.
        if (eventObject instanceof AppUpdate) {
            switch (eventWhat) {
                case AppUpdate.NEW_MSG:
                    refreshNewVersion();
                    break;
            }
        }
    }

    private void init() {
        binding = DataBindingUtil.inflate(inflater, R.layout.im_software_setting, null, false);
        initView(R.drawable.six_back, R.string.im_software_setting, binding.getRoot());

        baseViews = new ArrayList<>();

        // Position 0 shows the app version, hides the guide arrow and is followed by a 16dp gap in
        // the six_bg colour; clicking it does nothing.
        baseViews.add(new BaseView(this).title(R.string.version)
                .content(ApplicationConfig.app_version).goneGuide()
                .intervalHeight((int) getResources().getDimension(R.dimen.dp_16))
                .intervalColor(R.color.six_bg));

        baseViews.add(new BaseView(this).title(R.string.proposal));

        baseViews.add(new BaseView(this).title(R.string.account_number).content(getString(R.string.call_us_phone)));
        BaseViewUtils.addItems(this, baseViews, binding.itemLayout, new BaseViewUtils.onItemClick() {

            @Override
            public void click(int position, View view) {
                // Positions follow the add order above: 1 opens the suggestion web page and 2
                // dials the number from golo_group_call.
                if (position == 1) {
                    WebEntry.h5Proposal(MineSoftwareSettingActivity.this);
                }

                if (position == 2) {
                    Utils.actionDial(context, getString(R.string.golo_group_call));
                }

            }
        });

        // Both buttons go to onClick(View), which tells them apart by view id.
        binding.logoutButton.setOnClickListener(this);
        binding.tvLogoff.setOnClickListener(this);
        personalInterface = new PersonalInformationInterface(this);
    }

    private AppUpdate appUpdate;

    @Override
    protected void leftClick(View v) {
        finish();
    }

    /**
     * 点击事件的集中处理
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.logout_button) {
                // Logout runs only after the user confirms; back press cancels the dialog, and the
                // negative button only closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("提示").setMessage("是否确认退出登录")
                        .setCancelable(true).setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sticky, so subscribers that register after this point still
                                // receive loginOut; the badge count is then set to 0 and the push
                                // alias and ISLOGIN flag are cleared before LonginOut.exit runs.
                                EventBus.getDefault().postSticky("loginOut");
                                DeskBadgeUtil.setBadge(MineSoftwareSettingActivity.this, 0);
                                clearJPushAlia();
                                RxSPTool.putBoolean(MineSoftwareSettingActivity.this, "ISLOGIN", false);
                                LonginOut.exit(MineSoftwareSettingActivity.this);
                                MineSoftwareSettingActivity.this.finish();


                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
        } else if (id == R.id.tv_logoff) {
                // Account deletion happens in LogOffActivity; this screen stays open beneath it.
                Intent intent = new Intent(MineSoftwareSettingActivity.this, LogOffActivity.class);
                startActivity(intent);
        }
    }

    /**
     * 清除JPush Alias
     */
    private void clearJPushAlia() {
        // The second argument is the sequence number JPush passes back for this alias operation.
        JPushInterface.deleteAlias(this, 0);
    }

    /**
     * Required by BottomMenu.CallBackListener; this screen takes no action on bottom-menu clicks.
     */
    @Override
    public void onClick(int position) {

    }

    /**
     * Tears down session state in order: cancels notification id 0, clears cached event listeners,
     * calls BaseInterface.cancelAllRequest, releases the thread pool and clears the token, then
     * opens AuthVerficodeActivity and closes this screen.
     */
    private void exit() {
        NotificationManager nm = (NotificationManager) ApplicationConfig.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null)
            nm.cancel(0);
        GoloCacheManager.getEventListeners().clear();
        BaseInterface.cancelAllRequest();
        ThreadPoolManager.release();
        UserInfoManager.getInstance().cleanToken();
        Intent intent = new Intent();
        intent.setClass(this, AuthVerficodeActivity.class);
        startActivity(intent);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreate, so the AppUpdate singleton stops calling back into
        // this destroyed activity.
        if (appUpdate != null) {
            appUpdate.removeListener(this);
        }
    }

}
