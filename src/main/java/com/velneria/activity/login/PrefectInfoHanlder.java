/*
 * Connects layout click bindings to the hosting activity: selectPicClick opens SelectPicActivity
 * for a result under SELECT_PIC_CODE, and exitHanlder, run from the activity's onDestroy, clears
 * the stored login token when the current user's is_perfect_info is 1.
 */
package com.velneria.activity.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.login.UserInfo;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.velneria.activity.SelectPicActivity;

public class PrefectInfoHanlder {
    BaseActivity superActivity;
    public static final int SELECT_PIC_CODE = 100;

    public PrefectInfoHanlder(BaseActivity activity){
        this.superActivity = activity;
    }

    public void selectPicClick(View v){
        Bundle bundle = new Bundle();
        bundle.putInt("getPicType", 1);
        bundle.putInt("maxNum", 1);
        superActivity.showActivityForResult(SelectPicActivity.class, bundle, SELECT_PIC_CODE);
    }

    public void exitHanlder() {
        UserInfoManager userInfoManager = UserInfoManager.getInstance();
        UserInfo userInfo = userInfoManager.getUserInfo();
        // Returns without touching the token when no user is loaded or is_perfect_info is anything
        // other than 1.
        if (userInfo == null || userInfo.is_perfect_info != 1) {
            return;
        }
        Log.i(">>>", "PrefectInfoHanlder-cleanToken()" );
        userInfoManager.cleanToken();
    }
}
