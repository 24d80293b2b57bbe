package com.velneria.view.banner;

import android.view.View;

/**
 * 广告位的adapter
 */
public abstract class BannerAdapter {

	/**
	 * 将自己定义的view传递到Banner里面
	 */
	public abstract View getView(int position, View recycle);
	
	/**
	 * banner中包含多少个view
	 */
	public abstract int getCount();

}
