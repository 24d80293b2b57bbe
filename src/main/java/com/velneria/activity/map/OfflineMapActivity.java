/*
 * Hosts two pager tabs whose fragments share the one MKOfflineMap this activity owns and hands out
 * through getOffLineMap. The map is created and initialised with this activity as its listener in
 * onCreate, and destroyed in onDestroy. Each offline map state callback asks the cached fragments
 * to refresh their rows.
 */
package com.velneria.activity.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.six.control.BaseFragmentPagerAdapter;
import com.renvenix.golo3.six.control.TabActivity;

/**
 * <p>
 *    离线地图
 * </p>
 */
public class OfflineMapActivity extends TabActivity implements MKOfflineMapListener {

	private MyOfficleAdapter adapter;
	private MKOfflineMap mkOfflineMap;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		adapter = new MyOfficleAdapter();
		initTab(R.drawable.six_back, R.string.offline_map, new String[] {
				getString(R.string.offline_map_down), getString(R.string.offline_map_all_city)
				}, adapter);

		mkOfflineMap=new MKOfflineMap();
		mkOfflineMap.init(this);
	}




	/**
	 * Both arguments are ignored, and every event refreshes whichever fragments exist. The null
	 * checks are needed because getItem creates the fragments lazily.
	 */
	@Override
	public void onGetOfflineMapState(int arg0, int arg1) {
		if (adapter.myReleaseFragment != null) {
			adapter.myReleaseFragment.notifyAdaptyer();
		}
		if (adapter.myAttentionFragment != null) {
			adapter.myAttentionFragment.notifyAdaptyer();
		}
	}

	public class MyOfficleAdapter extends BaseFragmentPagerAdapter {
		
		public OfflineDownFragment myReleaseFragment;
		public OfflineCityFragment myAttentionFragment;

		/**
		 * Caching each fragment lets onGetOfflineMapState reach the same instance the pager shows.
		 * Positions other than 0 and 1, or an exception from newInstance, yield null.
		 */
		@Override
		public Fragment getItem(int position) {
			
			try {
				if (position == 0) {
					if (myReleaseFragment == null) {
						myReleaseFragment = BaseFragment.newInstance(null, OfflineDownFragment.class);
					}
					return myReleaseFragment;
				} else if (position == 1) {
					if (myAttentionFragment == null) {
						myAttentionFragment = BaseFragment.newInstance(null, OfflineCityFragment.class);
					}
					return myAttentionFragment;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}


	public MKOfflineMap getOffLineMap(){
		return mkOfflineMap;
	}

	/**
	 * Sizes below 1024*1024 use integer division, so 512000 gives "500K" and 1000 gives "0K".
	 * Larger sizes keep one decimal, so 1572864 gives "1.5M".
	 */
	public String formatDataSize(int size) {
		String ret = "";
		if (size < (1024 * 1024)) {
			ret = String.format("%dK", size / 1024);
		} else {
			ret = String.format("%.1fM", size / (1024 * 1024.0));
		}
		return ret;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the offline map this activity created in onCreate.
		mkOfflineMap.destroy();
	}
}
