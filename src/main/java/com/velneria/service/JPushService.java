/*
 * Subclasses the JPush common service with no added members, so all behaviour is inherited.
 */
package com.velneria.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
