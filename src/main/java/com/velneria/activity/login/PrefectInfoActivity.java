/*
 * Collects a nickname, a password typed twice and an optional avatar, then submits them through
 * UserInfoLogic to complete the user's profile. The layout binding is given PrefectInfoHanlder,
 * whose picture click starts a picker for a result; onActivityResult stores the chosen thumbnail
 * in the path field, which complete later adds to the request. Three text watchers keep the
 * complete button enabled only while every field is non-empty, and complete checks format, length
 * and equality before sending. The server reply comes back through onMessageReceive, which opens
 * the main screen on code 0 or shows the returned message.
 */
package com.velneria.activity.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixPrefectInfoBinding;
import com.renvenix.golo3.http.MD5Util;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.login.UserInfoLogic;
import com.renvenix.golo3.six.utils.ImageLoader;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.renvenix.golo3.view.selectimg.ImgThumbBean;

import java.util.Map;

/**
 * 完善资料
 */
public class PrefectInfoActivity extends BaseActivity{
    /**
     * Generated binding for six_prefect_info; every view access in this class goes through it, so
     * it must be set in onCreate before any watcher or button-state check runs.
     */
    SixPrefectInfoBinding sixPrefectInfoBinding;
    PrefectInfoHanlder prefectInfoHanlder;
    UserInfoLogic userInfoLogic;
    /**
     * Thumbnail path of the avatar picked in the picker; it stays null until onActivityResult
     * receives one, and complete sends it as pic only when it is non-empty.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before checkCompleteBtnState, which reads its three edit texts;
        // calling it right away makes the button's first state match whatever the fields hold at
        // inflation.
        sixPrefectInfoBinding = DataBindingUtil.setContentView(this, R.layout.six_prefect_info);
        checkCompleteBtnState();
        userInfoLogic = new UserInfoLogic(this);
        // Registers this activity for PREFECT_INFO messages; the reply arrives in
        // onMessageReceive, and onDestroy removes the listener.
        userInfoLogic.addListener(this, UserInfoLogic.PREFECT_INFO);
        prefectInfoHanlder = new PrefectInfoHanlder(this);
        // Hands the handler to the layout so its click binding can call selectPicClick, which
        // starts the picker under SELECT_PIC_CODE.
        sixPrefectInfoBinding.setPrefectInfoHanlder(prefectInfoHanlder);
        sixPrefectInfoBinding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        initView();
    }

    /**
     * Puts the same watcher logic on all three inputs so the button state is recomputed on every
     * edit; only onTextChanged does any work.
     */
    void initView() {
        sixPrefectInfoBinding.nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCompleteBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sixPrefectInfoBinding.pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCompleteBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sixPrefectInfoBinding.pswConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCompleteBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Enables the button and uses the selector background only when nickname, password and
     * confirmation are all non-empty; for example nickname "abc" with an empty confirmation leaves
     * it disabled on the plain background. It checks presence only, leaving format and matching to
     * complete.
     */
    void checkCompleteBtnState() {
        String nickname = sixPrefectInfoBinding.nickname.getText().toString();
        String pwd = sixPrefectInfoBinding.pwd.getText().toString();
        String pswConfirm = sixPrefectInfoBinding.pswConfirm.getText().toString();
        if (!StringUtils.isEmpty(nickname) && !StringUtils.isEmpty(pwd) && !StringUtils.isEmpty(pswConfirm)) {
            sixPrefectInfoBinding.complete.setBackgroundResource(R.drawable.six_green_corners_selector);
            sixPrefectInfoBinding.complete.setEnabled(true);
        } else {
            sixPrefectInfoBinding.complete.setBackgroundResource(R.drawable.six_green_corners);
            sixPrefectInfoBinding.complete.setEnabled(false);
        }

    }

    /**
     * Checks the nickname format first, then a password of at least six characters, then equality
     * with the confirmation, and stops at the first failure with a toast. The req and verify_code
     * extras set by the launching screen are forwarded unchanged, and both password fields are
     * sent as MD5 digests rather than plain text.
     */
    private void complete() {
        String nickname = sixPrefectInfoBinding.nickname.getText().toString();
        if (!StringUtils.isNickNameFormat(nickname)) {
            showToast(
                    String.format(getString(R.string.nickname_or_usre_name_input_tishi), getString(R.string.personal_infomation_nickname)));
            return;
        }
        String pwd = sixPrefectInfoBinding.pwd.getText().toString();
        // Length counts characters, so "abcde" is rejected here and "abcdef" passes on to the
        // confirmation check.
        if (pwd.length() < 6) {
            showToast(R.string.pwd_short);
            return;
        }
        String pswConfirm = sixPrefectInfoBinding.pswConfirm.getText().toString();
        if (!pwd.equals(pswConfirm)) {
            showToast(R.string.psw_not_equals);
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        Intent intent = getIntent();
        params.put("req", intent.getStringExtra("req"));
        params.put("verify_code", intent.getStringExtra("verify_code"));
        params.put("nick_name", nickname);
        params.put("pass", MD5Util.MD5(pwd));
        params.put("confirm_pass", MD5Util.MD5(pswConfirm));
        // With no avatar picked, pic is left out of the map entirely instead of being sent empty.
        if (!StringUtils.isEmpty(path))
            params.put("pic", path);


        // The request starts before the progress dialog shows; cancelling the dialog calls
        // cannelRequest on the same logic instance.
        userInfoLogic.prefectInfo(params);
        showProgressDialog(com.chad.library.R.string.loading, new Runnable() {
            @Override
            public void run() {
                userInfoLogic.cannelRequest();
            }
        });
    }

    @Override
    public void onMessageReceive(Object sender, int id, Object... args) {
        super.onMessageReceive(sender, id, args);
        // Any UserInfoLogic message dismisses the dialog, including ids other than PREFECT_INFO.
        if (sender instanceof UserInfoLogic) {
            dismissProgressDialog();
            switch (id) {
                case UserInfoLogic.PREFECT_INFO:
                    // args[0] is the result code parsed as an int, with 0 meaning success; on any
                    // other code args[1] holds the text shown to the user.
                    if (Integer.parseInt(args[0].toString()) == 0) {
                        GoloIntentManager.startMain4Car(this, null);
                    } else {
                        showToast(args[1].toString());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request started by PrefectInfoHanlder is
        // handled; a cancelled pick keeps any earlier path.
        if (requestCode == PrefectInfoHanlder.SELECT_PIC_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns an ImgThumbBean under the imgPath extra; its thumbnail
                // becomes the stored path and is loaded into the head view, with regist_camera as
                // both placeholder and error image.
                ImgThumbBean selectedImgBean = (ImgThumbBean) data.getSerializableExtra("imgPath");
                path = selectedImgBean.getImgthumb();
                ImageLoader.getInstance().loadImg(path, sixPrefectInfoBinding.head, R.drawable.regist_camera,
                        R.drawable.regist_camera, this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // exitHanlder clears the stored token while the profile is still marked is_perfect_info 1;
        // this activity is then detached so later UserInfoLogic replies no longer reach it.
        prefectInfoHanlder.exitHanlder();
        if (userInfoLogic != null) {
            userInfoLogic.removeListener(this);
        }
    }
}
