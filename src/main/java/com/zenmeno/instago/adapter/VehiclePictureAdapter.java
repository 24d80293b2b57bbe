/*
 * Feeds a ViewPager with a fixed set of ImageViews, loading each page's picture from the matching
 * entry of the car image list. The page count follows the ImageView list, so the image list needs
 * at least as many entries. setNewData swaps the image list, and because getItemPosition always
 * returns POSITION_NONE, the pager rebuilds its pages.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvenix.golo3.six.utils.ImageLoader;
import com.zenmeno.instago.net.result.CarInfoData;

import java.util.List;

public class VehiclePictureAdapter extends PagerAdapter {
	/*Viewpager中的View*/
	private List<ImageView> pageViews;

	private List<CarInfoData.CarIMGBean> carIMGBeanList;

    private Context context;
	public VehiclePictureAdapter(List<ImageView> lvs, List<CarInfoData.CarIMGBean> carIMGBeanList, Context context) {
		pageViews = lvs;
		this.carIMGBeanList = carIMGBeanList;
		this.context = context;
	}

	public void setNewData(List<CarInfoData.CarIMGBean> carIMGBeanList) {
		this.carIMGBeanList = carIMGBeanList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// position is always below getCount, so the modulo leaves it unchanged; with three views,
		// position 2 gives 2 % 3 = 2.
		int newPosition = position % pageViews.size();
		ImageView imageView = pageViews.get(newPosition);
		// An ImageView can have only one parent, so it is detached from any container still
		// holding it before it is added again.
		ViewGroup viewGroup = (ViewGroup) imageView.getParent();
		if (viewGroup != null) {
			viewGroup.removeView(imageView);
		}
		// A resize parameter asking for an 800-pixel-wide version is appended to the picture path
		// before loading.
		ImageLoader.getInstance().loadImg(carIMGBeanList.get(newPosition).getPicPath() + "?x-oss-process=image/resize,w_800", imageView, context);
		container.addView(imageView);
		return pageViews.get(position % pageViews.size());
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
