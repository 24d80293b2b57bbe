/*
 * A plain Dialog with no content or behaviour of its own.
 */
package com.zenmeno.instago.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 订单提示对话框
 */
public class OrderDialog extends Dialog {

    public OrderDialog(Context context) {
        super(context);
    }
}
