/*
 * Subclasses the JPush message receiver without overriding anything, so all behaviour is
 * inherited.
 */
package com.velneria.service;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {

}
