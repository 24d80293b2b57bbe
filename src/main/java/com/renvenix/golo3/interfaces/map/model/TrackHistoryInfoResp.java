/*
 * Parses one track-history JSON object into a TrackHistoryInfo. decode builds a fresh result and
 * copies each scalar field only when its key is present with a non-empty value. It then walks the
 * locus array into a list of LcLatlng points, and getTrackHistoryInfos returns that result. Call
 * decode first: before it the getter returns null, and each further decode replaces the earlier
 * result.
 */
package com.renvenix.golo3.interfaces.map.model;

import com.renvenix.golo3.tools.GoloLog;
import com.renvenix.golo3.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单条笔历史行迹信息
 * 
 */
public class TrackHistoryInfoResp {

	private static String tag = "TrackHistoryInfoResp";
	private TrackHistoryInfo trackHistoryInfoList = null;

	public void decode(JSONObject jsonobject) throws Exception {
		List<LcLatlng> latlngList = new ArrayList<LcLatlng>();
		GoloLog.v(tag, "TrackHistoryInfoResp1111");
		// The new object is stored before any parsing, so if a later step throws, the getter still
		// returns this partly filled instance.
		trackHistoryInfoList = new TrackHistoryInfo();

		String s = null;

		if (jsonobject.has(TrackHistoryInfo.START_TIME)) {
			if (!StringUtils.isEmpty(jsonobject
					.getString(TrackHistoryInfo.START_TIME))) {
				s = jsonobject.getString(TrackHistoryInfo.START_TIME);
				trackHistoryInfoList.setStime(s);
			}
		}

		if (jsonobject.has(TrackHistoryInfo.END_TIME)) {
			if (!StringUtils.isEmpty(jsonobject
					.getString(TrackHistoryInfo.END_TIME))) {
				s = jsonobject.getString(TrackHistoryInfo.END_TIME);
				trackHistoryInfoList.setEtime(s);
			}
		}

		if (jsonobject.has(TrackHistoryInfo.MILEAGE)) {
			if (!StringUtils.isEmpty(jsonobject
					.getString(TrackHistoryInfo.MILEAGE))) {
				s = jsonobject.getString(TrackHistoryInfo.MILEAGE);
				trackHistoryInfoList.setMileagevalue(s);
			}
		}

		if (jsonobject.has(TrackHistoryInfo.TRIP_SN)) {
			if (!StringUtils.isEmpty(jsonobject
					.getString(TrackHistoryInfo.TRIP_SN))) {
				s = jsonobject.getString(TrackHistoryInfo.TRIP_SN);
				trackHistoryInfoList.setTripid(s);
			}
		}

		if(jsonobject.has(TrackHistoryInfo.START_OIL)){
			if(!StringUtils.isEmpty(jsonobject.getString(TrackHistoryInfo.START_OIL))){
				s = jsonobject.getString(TrackHistoryInfo.START_OIL);
				trackHistoryInfoList.setStartOil(s);
			}
		}
		String latitudestr = null;
		String longitudestr = null;
		// latlng is set only when locus exists. If locus is absent the list stays null, while an
		// empty array, or one whose points are all skipped, gives an empty list.
		if (jsonobject.has(TrackHistoryInfo.LOCUS)) {
			JSONArray jsonArray = jsonobject.getJSONArray(TrackHistoryInfo.LOCUS);
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.optJSONObject(i);
					// Both coordinates are reset for every element so a value from the previous
					// point cannot be paired with this one.
					latitudestr = null;
					longitudestr = null;
					if (obj != null) {
						if (obj.has(TrackHistoryInfo.LAT)) {
							if (!StringUtils.isEmpty(obj
									.getString(TrackHistoryInfo.LAT))) {
								latitudestr = obj.getString(TrackHistoryInfo.LAT);
								// The text "true" or "false" counts as no latitude, so that point
								// is later skipped instead of reaching Double.valueOf.
								if (StringUtils.isEmpty(latitudestr) || latitudestr.equals("true") || latitudestr.equals("false")) {
									latitudestr = null;
								}
							}
						}

						if (obj.has(TrackHistoryInfo.LON)) {
							if (!StringUtils.isEmpty(obj
									.getString(TrackHistoryInfo.LON))) {
								longitudestr = obj
										.getString(TrackHistoryInfo.LON);
								if (StringUtils.isEmpty(longitudestr) || longitudestr.equals("true") || longitudestr.equals("false")) {
									longitudestr = null;
								}
							}
						}
						// gps_model is read from each point and overwrites the previous one, so
						// the value from the last point that carries it wins.
						if (obj.has(TrackHistoryInfo.GPS_MODEL)) {
							if (!StringUtils.isEmpty(obj
									.getString(TrackHistoryInfo.GPS_MODEL))) {
								s = obj.getString(TrackHistoryInfo.GPS_MODEL);
								trackHistoryInfoList.setGpsModel(s);
							}
						}
						if (latitudestr == null || longitudestr == null) {
							continue;
						}

						// Double.valueOf throws NumberFormatException for non-numeric text such as
						// "abc", and that exception escapes decode. For a point with Latitude
						// "22.5" and Longitude "113.9", the LcLatlng is built from 22.5 and 113.9
						// in that order.
						LcLatlng latlng = new LcLatlng(Double.valueOf(latitudestr),
								Double.valueOf(longitudestr));
						latlngList.add(latlng);
						
					}
				}
			}
			trackHistoryInfoList.setLatlng(latlngList);
		}
	}

	public TrackHistoryInfo getTrackHistoryInfos() {

		return trackHistoryInfoList;
	}
}
