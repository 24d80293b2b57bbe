/*
 * Base Activity that registers itself with ActivityManagerUtils while alive. It offers navigation
 * helpers over startActivity and startActivityForResult. finishOtherActivity relies on the
 * registry to finish every tracked page whose class is not kept.
 */
package com.renvenix.golo3.control;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garsanex.dependencieslib.utils.ActivityManagerUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 所有旧版页面的基类: 维护 Activity 栈, 提供页面跳转方法.
 */
public class SuperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so only Activities that reached this point are tracked.
        ActivityManagerUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so the registry never lists an Activity past this point.
        ActivityManagerUtils.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 关闭当前页面
     */
    public void finishActivity() {
        finish();
    }

    public void showActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showActivity(Intent intent) {
        startActivity(intent);
    }

    public void showActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void showActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        // Null extras are allowed and simply add nothing.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转并关闭当前页面
     */
    public void skipActivity(Intent intent) {
        // Starts the next page before finishing this one.
        startActivity(intent);
        finish();
    }

    /**
     * 关闭栈中除指定类以外的所有页面
     */
    public void finishOtherActivity(Class<?>... keep) {
        // java.util.Arrays, whose list contains() compares classes by equality, so a subclass of a
        // kept class is still finished.
        List<Class<?>> keepList = Arrays.asList(keep);
        // Iterates a copy from getActivities, so killActivity removing entries is safe inside the
        // loop. If keep is empty, every tracked page, this one included, is finished.
        for (android.app.Activity activity : ActivityManagerUtils.getInstance().getActivities()) {
            if (!keepList.contains(activity.getClass())) {
                ActivityManagerUtils.getInstance().killActivity(activity);
            }
        }
    }
}
