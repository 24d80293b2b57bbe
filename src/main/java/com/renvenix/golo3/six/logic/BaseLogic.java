/*
 * Base for logic classes. Each instance holds its own GoloInterface, through which subclasses send
 * requests and to which cancelling and context changes are delegated. Results reach listeners
 * through the inherited fireEvent.
 */
package com.renvenix.golo3.six.logic;

import android.content.Context;

import com.renvenix.golo3.six.interfaces.GoloInterface;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyObservable;

/**
 * 控制层基类
 * 
 *
 */
public class BaseLogic extends PropertyObservable {

    public GoloInterface goloInterface;

    public BaseLogic(Context context) {
        goloInterface = new GoloInterface(context);
    }

    /**
     * 取消这个logic发出的请求
     */
    public void cannelRequest() {
        L.d("BaseLogic", "cannelRequest", "logic:=" + this);
        goloInterface.cancelRequest();
    }

    public void setContext(Context context) {
        goloInterface.setContext(context);
    }

    public Context getContext() {
        return goloInterface.getContext();
    }
}
