/*
 * Sets the number shown on the launcher icon's badge through the ShortcutBadger library.
 */
package com.velneria.utils;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 桌面图标角标
 */
public class DeskBadgeUtil {

    public static void setBadge(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }
}
