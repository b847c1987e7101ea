/*
 * Holds one airport-level record as a flat, serializable bean whose 30 data fields are all
 * Strings. Callers fill it through the positional constructor or through setters and read it back
 * unchanged through getters. Unlike GaapTrack, it imports nothing from Android and no getter
 * substitutes a default, so every unset field reads as null. It shares the track_airport_id field
 * name with GaapTrack and keeps track_ids and taxiway_ids as single strings. No code here splits,
 * joins or looks up those ids.
 */
package com.brilator.entities;

import java.io.Serializable;

/**
 *
 * <p>title:GAAP跑道机场表</p>
 */
public class GaapTrackAirport implements Serializable{
	/**
	 * Fixed at 1, with the same serialization effect as in GaapTrack: a stream stays readable
	 * across added fields as long as this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	/** 跑道机场表id */
	private String track_airport_id;
	/** 机场id */
	private String airport_id;
	/** 该机场下所有的跑道id */
	private String track_ids;
	/** 该机场下所有滑行道id */
	private String taxiway_ids;
	/** 6i机场水平 */
	private String airport_level;
	/** 6i机场表面类型 */
	private String surface_type;
	/** 6k机场停机数量 */
	private String gate_position_num;
	/** 6l机场道面承载级别状态 */
	private String pcn_status;
	/** 6l机场道面承载级别内容 */
	private String pcn;
	/** 6m机场无线电导航标准 */
	private String dm_standard;
	/** 机场灯光状态 */
	private String zh_lamplight_status;
	/** 机场灯光内容 */
	private String zh_lamplight;
	/** 标志状态 */
	private String sign_status;
	/** 标志内容 */
	private String sign;
	/** 风向标布置状态 */
	private String wind_vane_status;
	/** 风向标布置内容 */
	private String wind_vane;
	/** 备用电源设备状态 */
	private String backup_power_status;
	/** 备用电源设备内容 */
	private String backup_power;
	/** 停止道状态 */
	private String stop_way_status;
	/** 停止道长度 */
	private String stop_way_length;
	/** 停止道宽度 */
	private String stop_way_breadth;
	/** 离场走廊状态 */
	private String climb_corridor_status;
	/** 离场走廊内容 */
	private String climb_corridor;
	/** 其他设施状态 */
	private String other_facilities_status;
	/** 其他设施内容 */
	private String other_facilities;
	/** 用户id */
	private String userid;
	/** 跑道机场表状态 */
	private String track_airport_status;
	/** 版本号 */
	private String version;
	/** 备注目录 */
	private String dir;
	/** 最后修改时间 */
	private String update_time;
	
	
	/**
	 * All fields start as null, including track_airport_id, which GaapTrack's getter would instead
	 * report as an empty string.
	 */
	public GaapTrackAirport() {
		
	}
	
	/**
	 * Takes 30 String arguments in field declaration order and stores each unchanged. Since all
	 * share one type, a misordered argument compiles and lands in the wrong field, so any addition
	 * must keep the field, parameter and assignment lists aligned.
	 */
	public GaapTrackAirport(String track_airport_id, String airport_id, String track_ids, String taxiway_ids,
			String airport_level, String surface_type, String gate_position_num, String pcn_status, String pcn,
			String dm_standard, String zh_lamplight_status, String zh_lamplight, String sign_status, String sign,
			String wind_vane_status, String wind_vane, String backup_power_status, String backup_power,
			String stop_way_status, String stop_way_length, String stop_way_breadth, String climb_corridor_status,
			String climb_corridor, String other_facilities_status, String other_facilities, String userid,
			String track_airport_status, String version, String dir, String update_time) {
		super();
		this.track_airport_id = track_airport_id;
		this.airport_id = airport_id;
		this.track_ids = track_ids;
		this.taxiway_ids = taxiway_ids;
		this.airport_level = airport_level;
		this.surface_type = surface_type;
		this.gate_position_num = gate_position_num;
		this.pcn_status = pcn_status;
		this.pcn = pcn;
		this.dm_standard = dm_standard;
		this.zh_lamplight_status = zh_lamplight_status;
		this.zh_lamplight = zh_lamplight;
		this.sign_status = sign_status;
		this.sign = sign;
		this.wind_vane_status = wind_vane_status;
		this.wind_vane = wind_vane;
		this.backup_power_status = backup_power_status;
		this.backup_power = backup_power;
		this.stop_way_status = stop_way_status;
		this.stop_way_length = stop_way_length;
		this.stop_way_breadth = stop_way_breadth;
		this.climb_corridor_status = climb_corridor_status;
		this.climb_corridor = climb_corridor;
		this.other_facilities_status = other_facilities_status;
		this.other_facilities = other_facilities;
		this.userid = userid;
		this.track_airport_status = track_airport_status;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	/**
	 * Returns the raw value, possibly null, whereas GaapTrack.getTrack_airport_id turns null into
	 * an empty string. With both fields null,
	 * track.getTrack_airport_id().equals(airport.getTrack_airport_id()) compares "" with null and
	 * yields false. Comparisons between the two classes therefore need the same normalisation on
	 * both sides.
	 */
	public String getTrack_airport_id() {
		return track_airport_id;
	}

	public void setTrack_airport_id(String track_airport_id) {
		this.track_airport_id = track_airport_id;
	}

	public String getAirport_id() {
		return airport_id;
	}

	public void setAirport_id(String airport_id) {
		this.airport_id = airport_id;
	}

	/**
	 * Holds the collection of runway ids as one String. Any separator or format is left to whoever
	 * sets it, since this class neither splits nor validates it.
	 */
	public String getTrack_ids() {
		return track_ids;
	}

	public void setTrack_ids(String track_ids) {
		this.track_ids = track_ids;
	}

	/**
	 * Stored as a single string in the same way as track_ids, with no link in code between the
	 * two.
	 */
	public String getTaxiway_ids() {
		return taxiway_ids;
	}

	public void setTaxiway_ids(String taxiway_ids) {
		this.taxiway_ids = taxiway_ids;
	}

	public String getAirport_level() {
		return airport_level;
	}

	public void setAirport_level(String airport_level) {
		this.airport_level = airport_level;
	}

	public String getSurface_type() {
		return surface_type;
	}

	public void setSurface_type(String surface_type) {
		this.surface_type = surface_type;
	}

	public String getGate_position_num() {
		return gate_position_num;
	}

	public void setGate_position_num(String gate_position_num) {
		this.gate_position_num = gate_position_num;
	}

	/**
	 * pcn_status and pcn are separate fields, and setting one never changes the other. Keeping
	 * status and content in step is the caller's job, as it is for the lamplight, sign, wind vane,
	 * backup power, stop way, climb corridor and other facilities pairs.
	 */
	public String getPcn_status() {
		return pcn_status;
	}

	public void setPcn_status(String pcn_status) {
		this.pcn_status = pcn_status;
	}

	public String getPcn() {
		return pcn;
	}

	public void setPcn(String pcn) {
		this.pcn = pcn;
	}

	public String getDm_standard() {
		return dm_standard;
	}

	public void setDm_standard(String dm_standard) {
		this.dm_standard = dm_standard;
	}

	public String getZh_lamplight_status() {
		return zh_lamplight_status;
	}

	public void setZh_lamplight_status(String zh_lamplight_status) {
		this.zh_lamplight_status = zh_lamplight_status;
	}

	public String getZh_lamplight() {
		return zh_lamplight;
	}

	public void setZh_lamplight(String zh_lamplight) {
		this.zh_lamplight = zh_lamplight;
	}

	public String getSign_status() {
		return sign_status;
	}

	public void setSign_status(String sign_status) {
		this.sign_status = sign_status;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getWind_vane_status() {
		return wind_vane_status;
	}

	public void setWind_vane_status(String wind_vane_status) {
		this.wind_vane_status = wind_vane_status;
	}

	public String getWind_vane() {
		return wind_vane;
	}

	public void setWind_vane(String wind_vane) {
		this.wind_vane = wind_vane;
	}

	public String getBackup_power_status() {
		return backup_power_status;
	}

	public void setBackup_power_status(String backup_power_status) {
		this.backup_power_status = backup_power_status;
	}

	public String getBackup_power() {
		return backup_power;
	}

	public void setBackup_power(String backup_power) {
		this.backup_power = backup_power;
	}

	public String getStop_way_status() {
		return stop_way_status;
	}

	public void setStop_way_status(String stop_way_status) {
		this.stop_way_status = stop_way_status;
	}

	/**
	 * Lengths and breadths are text, not numbers. Parsing them requires handling null and
	 * non-numeric content outside this class.
	 */
	public String getStop_way_length() {
		return stop_way_length;
	}

	public void setStop_way_length(String stop_way_length) {
		this.stop_way_length = stop_way_length;
	}

	public String getStop_way_breadth() {
		return stop_way_breadth;
	}

	public void setStop_way_breadth(String stop_way_breadth) {
		this.stop_way_breadth = stop_way_breadth;
	}

	public String getClimb_corridor_status() {
		return climb_corridor_status;
	}

	public void setClimb_corridor_status(String climb_corridor_status) {
		this.climb_corridor_status = climb_corridor_status;
	}

	public String getClimb_corridor() {
		return climb_corridor;
	}

	public void setClimb_corridor(String climb_corridor) {
		this.climb_corridor = climb_corridor;
	}

	public String getOther_facilities_status() {
		return other_facilities_status;
	}

	public void setOther_facilities_status(String other_facilities_status) {
		this.other_facilities_status = other_facilities_status;
	}

	public String getOther_facilities() {
		return other_facilities;
	}

	public void setOther_facilities(String other_facilities) {
		this.other_facilities = other_facilities;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * The status is an opaque string; no method here interprets it or restricts its values.
	 */
	public String getTrack_airport_status() {
		return track_airport_status;
	}

	public void setTrack_airport_status(String track_airport_status) {
		this.track_airport_status = track_airport_status;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Returned as stored text with no date parsing, as in GaapTrack.
	 */
	public String getUpdate_time() {
		return update_time;
	}

	/**
	 * Like all the others, this setter stores its argument as given. equals and hashCode are not
	 * overridden, so instances compare by identity.
	 */
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

}
