/*
 * Runs the newest-version check at most once each time the flag is raised: callers set
 * needCheckUpdate, and the next checkVersionUpdate call posts the check and clears it.
 */
package com.velneria.utils;

import android.app.Activity;

/**
 * 版本更新管理类
 * 
 */
public class UpdateManager {

	public static boolean needCheckUpdate;

	/**
	 * 需要时检查版本更新，只检查一次
	 */
	public static void checkVersionUpdate(Activity context) {
		if (needCheckUpdate) {
			CarsharingAppUpdateUtils appUpdate = new CarsharingAppUpdateUtils(context);
			appUpdate.postCheckNewestVersionCommand2Server();
		}
		needCheckUpdate = false;
	}

}
