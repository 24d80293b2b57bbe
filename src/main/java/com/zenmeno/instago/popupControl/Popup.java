/*
 * Holds one queued dialog with its priority, which PopupManager shows smallest first, and a tag
 * used in queue logging.
 */
package com.zenmeno.instago.popupControl;

import android.app.Dialog;

public class Popup {
    public Dialog dialog;
    public int priority;
    public String tag;

    public Popup(Dialog dialog, int priority, String tag) {
        this.dialog = dialog;
        this.priority = priority;
        this.tag = tag;
    }
}
