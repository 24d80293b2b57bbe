/*
 * Wraps a Baidu LocationClient that reports positions in bd09ll coordinates, either once or every
 * location_durtions milliseconds. The constructor creates the client and registers this object as
 * its listener. StartTrack applies fresh options and starts the client; stopTrack stops it,
 * unregisters it and drops it, so the next StartTrack builds a new one. Each good fix goes, in
 * order, to the LocationListener, then as a GpsInfo to the LocationChangedListener, then out as a
 * GET_LOCATION event.
 */
package com.renvenix.golo3.six.logic.map.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.PropertyObservable;

/**
 * 说明： 运动轨迹客户端
 */
public class TrackClient extends PropertyObservable  implements BDLocationListener{
	public static final int GET_LOCATION = 1;
	public static final int GET_LOCATION_FAIR = 2;
	
	/**
	 * Interval passed to setScanSpan for continuous tracking; 5000 gives one fix about every five
	 * seconds.
	 */
	int location_durtions = 5000;
	
	private LocationClient locationClient = null;
	private LocationClientOption locationOption = null;
	private LocationChangedListener listener;
	private LocationListener locationListener;

	/** 定位监听 */
	public static interface LocationChangedListener {
		public void onLocationChanged(GpsInfo gpsInfo,BDLocation location);
	}

	public static interface LocationListener {
		public void onLocationListener(BDLocation location);
	}

	public TrackClient() {
		init();
	}

	private void init(){
		try {
			// Privacy consent is set before the client is constructed. A failure in either step is
			// rethrown unchecked, so construction fails instead of leaving a null client.
			LocationClient.setAgreePrivacy(true);
			locationClient = new LocationClient(ApplicationConfig.context); // 声明LocationClient类
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		locationOption = new LocationClientOption();
		locationClient.registerLocationListener(this); // 注册监听函数

	}

	/**
	 * 初始化定位
	 * 
	 * @param singleLocate
	 *            是否单次定位
	 */
	private void initOptions(boolean singleLocate) {
		locationOption = new LocationClientOption();
		// 设置定位模式为高精度
		locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
		locationOption.setCoorType("bd09ll"); // 设置返回值的坐标类型。  bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标
		// 是否需要地址信息
		locationOption.setIsNeedAddress(true);
		// 是否需要位置语义化结果，可以在BDLocation中得到省份、城市、区县以及街道相等信息
		locationOption.setIsNeedLocationDescribe(false);
		locationOption.setNeedDeviceDirect(false); //设置是否需要返回方向
		// 停止定位时是否忽略杀死定位进程
		locationOption.setIgnoreKillProcess(false);
		// 单次定位或按间隔持续定位
		if(singleLocate){
			// A scan span of 0 requests a single fix; otherwise fixes repeat every
			// location_durtions.
			locationOption.setScanSpan(0);
		}else{
			locationOption.setScanSpan(location_durtions);
		}
	}

	public void setListener(LocationChangedListener listener) {
		this.listener = listener;
	}

	public void setLocationListener(LocationListener locationListener) {
		this.locationListener = locationListener;
	}

	public void StartTrack(boolean isSingle) {
		// The client is null after stopTrack, so a restart rebuilds it and registers it again.
		if (locationClient == null) {
			init();
		}
		initOptions(isSingle);
		locationClient.setLocOption(locationOption);
		locationClient.start();
	}

	public void stopTrack() {
		if (null != locationClient) {
			if (locationClient.isStarted()){
				locationClient.stop();
			}
			locationClient.unRegisterLocationListener(this);
		}
		locationClient = null;
		locationOption = null;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null location or a server error fires GET_LOCATION_FAIR with that location, which may
		// be null, and skips both listeners.
		if (location == null || location.getLocType() == BDLocation.TypeServerError) {
			this.fireEvent(GET_LOCATION_FAIR, new Object[]{location});
			return;
		}
		if (locationListener != null) {
			locationListener.onLocationListener(location);
		}
		LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
		GpsInfo info = new GpsInfo();
		info.setLatLng(point);
		info.setLatitude(location.getLatitude());
		info.setLongitude(location.getLongitude());
		// The direction is truncated, e.g. 271.8 becomes 271.
		info.setDirection((int)location.getDirection());
		info.setSpeed(location.getSpeed());
		info.setCollectionTime(location.getTime());
		info.setCoordinateType(2);
		if (this.listener != null) {
			this.listener.onLocationChanged(info,location);
		}
		this.fireEvent(GET_LOCATION, new Object[]{location});
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		L.i("TrackClient", "finalize");
	}
}
