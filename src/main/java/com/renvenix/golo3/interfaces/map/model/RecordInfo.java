/*
 * Holds the figures for one trip record as a serializable bean: a set of string key constants plus
 * private fields with plain getters and setters, and no other logic. Values go in through the
 * setters (or, for the two public URL fields, by direct assignment) and come back unchanged, so
 * the class does no parsing, checking or conversion. Many measured values are kept as String while
 * others are double or int, so callers must parse the String ones themselves before doing
 * arithmetic.
 */
package com.renvenix.golo3.interfaces.map.model;

import java.io.Serializable;

/**
 * 用于承载行程界面数据
 * 
 */
public class RecordInfo implements Serializable {
	
	/**
	 * These constants are string keys whose values often differ from the constant names. For
	 * example, OIL_RESULT holds "oil" and MILERESULT holds "mileage", so a lookup must use the
	 * constant's value rather than a field or constant name.
	 */
	public static final String DRIVE_TIME = "drivetime";
	public static final String MILERESULT = "mileage";
	public static final String OIL_RESULT = "oil";
	public static final String OVERSPEED = "overspeed";
	public static final String VARY_SPEED = "vary_speed";
	public static final String IDLING_TIME = "idling_time";
	public static final String CAR_NUM = "car_num";
	/**
	 * Unlike the lowercase snake_case keys around it, this key is mixed case, so any lookup by it
	 * must match that case exactly.
	 */
	public static final String TRIP_ID = "OTripRecordUID";
	public static final String AMOUNT = "amount";
	public static final String HIDE_MARK = "hide_mark";
	public static final String MILEAGE_DATE = "mileage_date";
	public static final String DEPARTURE = "departure";
	public static final String DESTINATION = "destination";
	public static final String SHARE_URL = "share_url";
	public static final String OIL_PRICE = "oil_price";
	public static final String OIL_RANK = "oil_rank";
	public static final String REMARK = "remark";
	public static final String BAD_COUNG = "bad_count";
	public static final String DISPLAY_URL = "display_url";
	public static final String POINT = "point";
	public static final String CO2 = "co2";
	public static final String HONGBAO_ID ="hongbao_id";
	/**
	 * The constant is named SPEED_PERCENT but holds "idle_speed_percent", the same text as the
	 * field name idle_speed_percent below.
	 */
	public static final String SPEED_PERCENT = "idle_speed_percent";
	
	/**
	 * These keys are shorter than their constant names: AVG_ROTATION_SPEED holds "avg_rpm" and
	 * AVG_WATER_TEMP holds "avg_water".
	 */
	public static final String AVG_ROTATION_SPEED = "avg_rpm";
	public static final String AVG_WATER_TEMP = "avg_water";
	public static final String AVG_VOLTAGE = "avg_voltage";

	// idle_speed_percent 怠速时间占总时间的百分比

	private String amountId;
	/**
	 * amount, date and amountId are kept as raw strings; nothing here checks their format, and
	 * each stays null until its setter is called.
	 */
	private String amount;
	private String date;
	/**
	 * startTime and endTime are primitive longs, so an instance that was never given them reports
	 * 0 rather than null.
	 */
	private long startTime;
	private long endTime;
	/**
	 * The explicit 0 equals Java's default for double, so a record whose mileage or fuel was never
	 * set reads 0.0 and cannot be told apart from a real zero.
	 */
	private double mileResult = 0;
	private double oilResult = 0;
	/* 用以判断是否显示 */
	private String isHide;
	/* 记录条数 */
	private String tripCount;

	private double avgFuel;// 平均油耗
	private double avgSpeed;// 平均车速
	/**
	 * The two ends of the trip are stored as four separate doubles, each defaulting to 0.0, so a
	 * point that was never set reads as latitude 0, longitude 0.
	 */
	private double startPoint_Lat;
	private double startPoint_Long;
	private double endPoint_Lat;
	private double endPoint_Long;
	private double drivetime;
	private String tripId;
	private int overSpeed;
	private int varySpeed;
	private double idleTime;
	private double cityNum;
	private String departure;
	private String destination;
	/**
	 * shareUrl is public as well as having a getter and setter, so it can be changed without going
	 * through setShareUrl; disPlayUrl below works the same way.
	 */
	public String shareUrl;
	private double fuelPrice;
	private int fuelRank;// 油耗排名
	public String disPlayUrl;
	private String carNum;
	private String remark;
	/**
	 * bad_count, point, co2 and idle_speed_percent are Strings even though their comments describe
	 * counts, scores and percentages, so a caller must parse them (for example, turning "12.5"
	 * into 12.5) before comparing or adding.
	 */
	private String bad_count;// 次数
	private String point;// 得分
	private String co2;// co2
	private String idle_speed_percent; // 怠速时间 百分比
	
	/**
	 * The three engine averages are also Strings, unlike avgFuel and avgSpeed above, which are
	 * doubles.
	 */
	private String avgRotateSpeed;//平均转速
	private String avgWaterTemp;//平均水温
	private String avgVoltage;//平均电压
	
	

	public String getIdle_speed_percent() {
		return idle_speed_percent;
	}

	public void setIdle_speed_percent(String idle_speed_percent) {
		this.idle_speed_percent = idle_speed_percent;
	}

	public String getBad_count() {
		return bad_count;
	}

	public void setBad_count(String bad_count) {
		this.bad_count = bad_count;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getCo2() {
		return co2;
	}

	public void setCo2(String co2) {
		this.co2 = co2;
	}

	public String getIsHide() {
		return isHide;
	}

	public void setIsHide(String isHide) {
		this.isHide = isHide;
	}
	
	public String getAmountId() {
		return amountId;
	}

	public void setAmountId(String amountId) {
		this.amountId = amountId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public double getMileResult() {
		return mileResult;
	}

	public void setMileResult(double mileResult) {
		this.mileResult = mileResult;
	}

	public double getOilResult() {
		return oilResult;
	}

	public void setOilResult(double oilResult) {
		this.oilResult = oilResult;
	}

	public double getAvgFuel() {
		return avgFuel;
	}

	public void setAvgFuel(double avgFuel) {
		this.avgFuel = avgFuel;
	}

	public double getAvgSpeed() {
		return avgSpeed;
	}

	public void setAvgSpeed(double avgSpeed) {
		this.avgSpeed = avgSpeed;
	}

	public double getStartPoint_Lat() {
		return startPoint_Lat;
	}

	public void setStartPoint_Lat(double startPoint_Lat) {
		this.startPoint_Lat = startPoint_Lat;
	}

	public double getStartPoint_Long() {
		return startPoint_Long;
	}

	public void setStartPoint_Long(double startPoint_Long) {
		this.startPoint_Long = startPoint_Long;
	}

	public double getEndPoint_Lat() {
		return endPoint_Lat;
	}

	public void setEndPoint_Lat(double endPoint_Lat) {
		this.endPoint_Lat = endPoint_Lat;
	}

	public double getEndPoint_Long() {
		return endPoint_Long;
	}

	public void setEndPoint_Long(double endPoint_Long) {
		this.endPoint_Long = endPoint_Long;
	}

	public double getDrivetime() {
		return drivetime;
	}

	public void setDrivetime(double drivetime) {
		this.drivetime = drivetime;
	}

	public String getTripId() {
		return tripId;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public String getDeparture() {
		return departure;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public double getFuelPrice() {
		return fuelPrice;
	}

	public void setFuelPrice(double fuelPrice) {
		this.fuelPrice = fuelPrice;
	}

	public int getFuelRank() {
		return fuelRank;
	}

	public void setFuelRank(int fuelRank) {
		this.fuelRank = fuelRank;
	}

	public String getTripCount() {
		return tripCount;
	}

	public void setTripCount(String tripCount) {
		this.tripCount = tripCount;
	}

	public String getDisPlayUrl() {
		return disPlayUrl;
	}

	public void setDisPlayUrl(String disPlayUrl) {
		this.disPlayUrl = disPlayUrl;
	}

	public String getCarNum() {
		return carNum;
	}

	public void setCarNum(String carNum) {
		this.carNum = carNum;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getOverSpeed() {
		return overSpeed;
	}

	public void setOverSpeed(int overSpeed) {
		this.overSpeed = overSpeed;
	}

	public int getVarySpeed() {
		return varySpeed;
	}

	public void setVarySpeed(int varySpeed) {
		this.varySpeed = varySpeed;
	}

	public double getIdleTime() {
		return idleTime;
	}

	public void setIdleTime(double idleTime) {
		this.idleTime = idleTime;
	}

	public double getCityNum() {
		return cityNum;
	}

	public void setCityNum(double cityNum) {
		this.cityNum = cityNum;
	}

	public String getAvgRotateSpeed() {
		return avgRotateSpeed;
	}

	public void setAvgRotateSpeed(String avgRotateSpeed) {
		this.avgRotateSpeed = avgRotateSpeed;
	}

	public String getAvgWaterTemp() {
		return avgWaterTemp;
	}

	public void setAvgWaterTemp(String avgWaterTemp) {
		this.avgWaterTemp = avgWaterTemp;
	}

	public String getAvgVoltage() {
		return avgVoltage;
	}

	public void setAvgVoltage(String avgVoltage) {
		this.avgVoltage = avgVoltage;
	}



}
