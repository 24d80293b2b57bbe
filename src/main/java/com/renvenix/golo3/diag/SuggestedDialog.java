/*
 * A plain Dialog on the given context that adds nothing of its own.
 */
package com.renvenix.golo3.diag;

import android.app.Dialog;
import android.content.Context;

/**
 * 提示建议对话框(ChangePhoneNumber 只声明了它)
 */
public class SuggestedDialog extends Dialog {

    public SuggestedDialog(Context context) {
        super(context);
    }
}
