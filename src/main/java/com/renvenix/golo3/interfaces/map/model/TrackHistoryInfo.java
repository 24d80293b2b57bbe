/*
 * Holds one decoded historical track: start and end times, trip serial, mileage, starting fuel,
 * GPS mode and the ordered list of coordinate points. TrackHistoryInfoResp.decode creates an
 * instance and fills it through the setters using the key constants here. clear releases the point
 * list once it is no longer needed.
 */
package com.renvenix.golo3.interfaces.map.model;

import java.util.List;

/**
 * 历史行迹信息
 * 
 * 
 */
public class TrackHistoryInfo {

	/**
	 * Each constant is a JSON key. LON and LAT are capitalised "Longitude" and "Latitude", so a
	 * lookup must match that case.
	 */
	public static final String START_OIL = "start_oil";
	public static final String START_TIME = "stime";
	public static final String END_TIME = "etime";
	public static final String START_STAMP_TIME = "stime_stamp";
	public static final String END_STAMP_TIME = "etime_stamp";
	public static final String TRIP_STATUS = "trip_status";
	public static final String MILEAGE = "mileage";
	public static final String TRIP_SN = "trip_sn";
	public static final String GPS_MODEL = "gps_model";
	public static final String LOCUS = "locus";
	public static final String LON = "Longitude";
	public static final String LAT = "Latitude";

	/**
	 * Every field starts as null, so a key missing from the decoded JSON leaves its getter
	 * returning null.
	 */
	private String stime = null;
	private String etime = null;
	private String stimestamp = null;// 开始时间长时间戳
	private String etimestamp = null;// 结束时间长时间戳
	private String tripid = null;
	private String tripstatus = null;
	private String mileagevalue = null;
	private List<LcLatlng> latlng = null;
	private String gpsModel = null;
	private String startOil = null;// 起始油量

	public String getStime() {
		return stime;
	}

	public void setStime(String stime) {
		this.stime = stime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public String getStimestamp() {
		return stimestamp;
	}

	public void setStimestamp(String stimestamp) {
		this.stimestamp = stimestamp;
	}

	public String getEtimestamp() {
		return etimestamp;
	}

	public void setEtimestamp(String etimestamp) {
		this.etimestamp = etimestamp;
	}

	public String getTripid() {
		return tripid;
	}

	public void setTripid(String tripid) {
		this.tripid = tripid;
	}

	public String getTripstatus() {
		return tripstatus;
	}

	public void setTripstatus(String tripstatus) {
		this.tripstatus = tripstatus;
	}

	public String getMileagevalue() {
		return mileagevalue;
	}

	public void setMileagevalue(String mileagevalue) {
		this.mileagevalue = mileagevalue;
	}

	public List<LcLatlng> getLatlng() {
		return latlng;
	}

	/**
	 * Stores the caller's list reference itself, so clear below empties that same list object for
	 * anyone else still holding it.
	 */
	public void setLatlng(List<LcLatlng> latlng) {
		this.latlng = latlng;
	}

	public String getGpsModel() {
		return gpsModel;
	}

	public void setGpsModel(String gpsModel) {
		this.gpsModel = gpsModel;
	}

	public String getStartOil() {
		return startOil;
	}

	public void setStartOil(String startOil) {
		this.startOil = startOil;
	}

	/**
	 * Empties and drops the list only when it has at least one point. With three points, the list
	 * is cleared and latlng becomes null; an empty list is left in place. Afterwards, getLatlng
	 * returns either null or an empty list.
	 */
	public void clear() {
		if (latlng != null) {
			if (latlng.size() > 0) {
				latlng.clear();
				latlng = null;
			}
		}
	}

}
