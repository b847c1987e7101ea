/*
 * Holds one runway record as a flat, serializable bean whose 63 data fields are all Strings.
 * Callers fill it either all at once through the positional constructor or one field at a time
 * through setters, and read it back through matching getters. No method parses, validates, trims
 * or cross-checks a value, so lengths, distances, gradients and bearings stay text and any numeric
 * handling is up to the caller. The only logic is in getTrack_airport_id, which turns a null or
 * empty value into an empty string; every other getter returns the stored reference unchanged,
 * null included. The track_airport_id field is the one field name it shares with GaapTrackAirport.
 */
package com.brilator.entities;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *
 * <p>title:GAAP跑道</p>
 */
public class GaapTrack implements Serializable{

	/**
	 * Fixed at 1, so Java serialization accepts a stream written by any build of this class that
	 * carries the same value. Fields added later read back as null from an older stream, while
	 * changing this number makes every previously serialized instance fail with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/** 跑道id */
	private String track_id;
	/** 跑道机场表id */
	private String track_airport_id;
	/** 用户id */
	private String userid;
	/** 6a序列号 */
	private String track_num;
	/** 6a跑道代号 */
	private String track_code;
	/** 6b跑道长度 */
	private String track_length;	
	/** 6b跑道宽度 */
	private String track_breadth;
	/** 6c跑道坡度 */
	private String track_gradient;
	/** 6d跑道真方位 */
	private String true_bearing;
	/** 6d跑道真方位2 */
	private String true_bearing_two;
	/** 6d磁偏角 */
	private String magnetic_declination;
	/** 6e运动区内入口的布局状态 */
	private String entrance_within_move_status;
	/** 6e运动区内入口的布局 */
	private String entrance_within_move;
	/** 6f表面类型状态 */
	private String surface_type_status;
	/** 6f具体类型 */
	private String track_type;
	/** 6g道面承载级别状态 */
	private String pcn_status;
	/** 6g具体数值 */
	private String pcn;
	/** 6h着陆方式 */
	private String land_method;
	/** 7跑道作为起飞排序 */
	private String use_takeoff;
	/** 7对应跑道代码 */
	private String takeoff_num;	
	/** 7跑道可用起飞滑跑距离TORA */
	private String tora;
	/** 7跑道可用起飞距离TODA */
	private String toda;
	/** 7跑道可用加速停止距离ASDA */
	private String asda;	
	/** 7跑道可用着陆距离LDA */
	private String lda;
	/** 7跑道作为起飞排序2 */
	private String takeoff_num_two;	
	/** 7s跑道可用起飞滑跑距离TORA */
	private String tora_two;
	/** 7s跑道可用起飞距离TODA */
	private String toda_two;
	/** 7s跑道可用加速停止距离ASDA */
	private String asda_two;	
	/** 7s跑道可用着陆距离LDA */
	private String lda_two;
	/** 9a带长度 */
	private String runway_strip_length;
	/** 9a带宽 */
	private String runway_strip_breadth;
	/** 9a带修饰状态 */
	private String runway_strip_type;
	/** 9a带修饰状态其他 */
	private String runway_strip_type_rests;
	/** 9b安全区状态 */
	private String safety_status;
	/**跑道代码 9b第一组安全区*/
	private String one_num;
	/** 9b安全区长度*/
	private String safety_length;
	/** 9b安全区宽度*/
	private String safety_breadth;
	/** 9b安全区状态 */
	private String safety_type;
	/** 9b安全区状态其他 */
	private String safety_type_rests;
	/**跑道代码 9s第二组安全区*/
	private String two_num;
	/** 9s安全区长度 */
	private String two_safety_length;
	/** 9s安全区宽度 */
	private String two_safety_breadth;
	/** 9s安全区状态 */
	private String two_safety_type;
	/** 9s安全区状态其他 */
	private String two_safety_type_rests;
	
	/** 跑道状态 */
	private String track_status;
	/** 磁偏角状态 */
	private String magnetic_declination_status;
	/** 版本号 */
	private String version;
	/** 备注目录 */
	private String dir;
	/** 更新时间 */
	private String update_time;
	/**
	 * Carries no label, unlike its neighbours. It opens a block of seven fields with the _one
	 * suffix, declared together and mirrored by the seven _two fields that start at mag_two.
	 * Nothing in this class ties the two blocks together or requires both to be filled.
	 */
	private String mag_one;
	/** 10a进入区入口位置 */
	private String entry_of_one;
	/** 10a离场走廊状态 */
	private String climb_corridor_status_one;
	/** 10a离场走廊长度 */
	private String climb_corridor_length_one;
	/** 10a停止道状态 */
	private String stop_way_status_one;
	/** 10a停止道长度 */
	private String stop_way_length_one;
	/** 10a停止道宽度 */
	private String stop_way_breadth_one;
	/**
	 * Opens the second block of seven fields, which matches the _one block field for field. As
	 * with the first block, no code copies, compares or defaults values between the two.
	 */
	private String mag_two;
	/** 10s进入区入口位置 */
	private String entry_of_two;
	/** 10s离场走廊状态 */
	private String climb_corridor_status_two;
	/** 10s离场走廊长度 */
	private String climb_corridor_length_two;
	/**  停止道状态 */
	private String stop_way_status_two;
	/**  停止道长度 */
	private String stop_way_length_two;
	/**  停止道宽度 */
	private String stop_way_breadth_two;
	
	/**
	 * Leaves every field null, so until setters run each getter returns null except
	 * getTrack_airport_id, which returns an empty string. For example, new GaapTrack().getTora()
	 * is null while getTrack_airport_id() is "".
	 */
	public GaapTrack() {

	}
	
	/**
	 * Takes 63 String arguments in exactly the order the fields are declared and stores each one
	 * unchanged, null included. Because every parameter has the same type, swapping two arguments
	 * still compiles and silently puts a value in the wrong field. A new field must therefore go
	 * into the field list, this parameter list and the assignment list at the same position.
	 */
	public GaapTrack(String track_id, String track_airport_id, String userid, String track_num,
			String track_code, String track_length, String track_breadth, String track_gradient,
			String true_bearing, String true_bearing_two, String magnetic_declination, String entrance_within_move_status,
			String entrance_within_move, String surface_type_status, String track_type, String pcn_status,
			String pcn, String land_method, String use_takeoff, String takeoff_num, String tora, String toda,
			String asda, String lda, String takeoff_num_two, String tora_two, String toda_two,
			String asda_two, String lda_two, String runway_strip_length, String runway_strip_breadth,
			String runway_strip_type, String runway_strip_type_rests, String safety_status, String one_num,
			String safety_length, String safety_breadth, String safety_type, String safety_type_rests,
			String two_num, String two_safety_length, String two_safety_breadth, String two_safety_type,
			String two_safety_type_rests, String track_status, String magnetic_declination_status, String version,
			String dir, String update_time, String mag_one, String entry_of_one, String climb_corridor_status_one,
			String climb_corridor_length_one, String stop_way_status_one, String stop_way_length_one,
			String stop_way_breadth_one, String mag_two, String entry_of_two, String climb_corridor_status_two,
			String climb_corridor_length_two, String stop_way_status_two, String stop_way_length_two,
			String stop_way_breadth_two) {
		super();
		// Each assignment copies the reference as given. Nothing here checks that a status field
		// and its matching content field, such as pcn_status and pcn, agree.
		this.track_id = track_id;
		this.track_airport_id = track_airport_id;
		this.userid = userid;
		this.track_num = track_num;
		this.track_code = track_code;
		this.track_length = track_length;
		this.track_breadth = track_breadth;
		this.track_gradient = track_gradient;
		this.true_bearing = true_bearing;
		this.true_bearing_two = true_bearing_two;
		this.magnetic_declination = magnetic_declination;
		this.entrance_within_move_status = entrance_within_move_status;
		this.entrance_within_move = entrance_within_move;
		this.surface_type_status = surface_type_status;
		this.track_type = track_type;
		this.pcn_status = pcn_status;
		this.pcn = pcn;
		this.land_method = land_method;
		this.use_takeoff = use_takeoff;
		this.takeoff_num = takeoff_num;
		this.tora = tora;
		this.toda = toda;
		this.asda = asda;
		this.lda = lda;
		this.takeoff_num_two = takeoff_num_two;
		this.tora_two = tora_two;
		this.toda_two = toda_two;
		this.asda_two = asda_two;
		this.lda_two = lda_two;
		this.runway_strip_length = runway_strip_length;
		this.runway_strip_breadth = runway_strip_breadth;
		this.runway_strip_type = runway_strip_type;
		this.runway_strip_type_rests = runway_strip_type_rests;
		this.safety_status = safety_status;
		this.one_num = one_num;
		this.safety_length = safety_length;
		this.safety_breadth = safety_breadth;
		this.safety_type = safety_type;
		this.safety_type_rests = safety_type_rests;
		this.two_num = two_num;
		this.two_safety_length = two_safety_length;
		this.two_safety_breadth = two_safety_breadth;
		this.two_safety_type = two_safety_type;
		this.two_safety_type_rests = two_safety_type_rests;
		this.track_status = track_status;
		this.magnetic_declination_status = magnetic_declination_status;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.mag_one = mag_one;
		this.entry_of_one = entry_of_one;
		this.climb_corridor_status_one = climb_corridor_status_one;
		this.climb_corridor_length_one = climb_corridor_length_one;
		this.stop_way_status_one = stop_way_status_one;
		this.stop_way_length_one = stop_way_length_one;
		this.stop_way_breadth_one = stop_way_breadth_one;
		this.mag_two = mag_two;
		this.entry_of_two = entry_of_two;
		this.climb_corridor_status_two = climb_corridor_status_two;
		this.climb_corridor_length_two = climb_corridor_length_two;
		this.stop_way_status_two = stop_way_status_two;
		this.stop_way_length_two = stop_way_length_two;
		this.stop_way_breadth_two = stop_way_breadth_two;
	}

	/**
	 * Returns null when dir was never set, since only getTrack_airport_id substitutes an empty
	 * string.
	 */
	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getTrack_id() {
		return track_id;
	}

	public void setTrack_id(String track_id) {
		this.track_id = track_id;
	}

	/**
	 * Returns an empty string when the field is null or has length zero, using Android's
	 * TextUtils.isEmpty, and the stored value otherwise. For example, null gives "", "" gives "",
	 * a single space is not empty and comes back as is, and "12" gives "12". The field itself is
	 * left untouched, so it can still hold null while this getter reports "". This is the only
	 * member of the class that needs the Android framework at run time.
	 */
	public String getTrack_airport_id() {
		return TextUtils.isEmpty(track_airport_id) ? "" : track_airport_id;
	}

	/**
	 * Stores the value without normalising it; the empty-string substitution happens only on read,
	 * in getTrack_airport_id.
	 */
	public void setTrack_airport_id(String track_airport_id) {
		this.track_airport_id = track_airport_id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getTrack_num() {
		return track_num;
	}

	public void setTrack_num(String track_num) {
		this.track_num = track_num;
	}

	public String getTrack_code() {
		return track_code;
	}

	public void setTrack_code(String track_code) {
		this.track_code = track_code;
	}

	public String getTrack_length() {
		return track_length;
	}

	public void setTrack_length(String track_length) {
		this.track_length = track_length;
	}

	public String getTrack_breadth() {
		return track_breadth;
	}

	public void setTrack_breadth(String track_breadth) {
		this.track_breadth = track_breadth;
	}

	public String getTrack_gradient() {
		return track_gradient;
	}

	public void setTrack_gradient(String track_gradient) {
		this.track_gradient = track_gradient;
	}

	public String getTrue_bearing() {
		return true_bearing;
	}

	public void setTrue_bearing(String true_bearing) {
		this.true_bearing = true_bearing;
	}

	public String getTrue_bearing_two() {
		return true_bearing_two;
	}

	public void setTrue_bearing_two(String true_bearing_two) {
		this.true_bearing_two = true_bearing_two;
	}

	public String getMagnetic_declination() {
		return magnetic_declination;
	}

	public void setMagnetic_declination(String magnetic_declination) {
		this.magnetic_declination = magnetic_declination;
	}

	public String getEntrance_within_move_status() {
		return entrance_within_move_status;
	}

	public void setEntrance_within_move_status(String entrance_within_move_status) {
		this.entrance_within_move_status = entrance_within_move_status;
	}

	public String getEntrance_within_move() {
		return entrance_within_move;
	}

	public void setEntrance_within_move(String entrance_within_move) {
		this.entrance_within_move = entrance_within_move;
	}

	public String getSurface_type_status() {
		return surface_type_status;
	}

	public void setSurface_type_status(String surface_type_status) {
		this.surface_type_status = surface_type_status;
	}

	public String getTrack_type() {
		return track_type;
	}

	public void setTrack_type(String track_type) {
		this.track_type = track_type;
	}

	/**
	 * Status and value pairs such as this one and pcn are independent fields. Setting a status
	 * never clears or fills its value, so callers must keep the two consistent.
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

	public String getLand_method() {
		return land_method;
	}

	public void setLand_method(String land_method) {
		this.land_method = land_method;
	}

	public String getUse_takeoff() {
		return use_takeoff;
	}

	public void setUse_takeoff(String use_takeoff) {
		this.use_takeoff = use_takeoff;
	}

	public String getTakeoff_num() {
		return takeoff_num;
	}

	public void setTakeoff_num(String takeoff_num) {
		this.takeoff_num = takeoff_num;
	}

	/**
	 * The takeoff and landing distances returned here and by the three getters after it are raw
	 * text. A caller that parses them with Integer.parseInt or similar must handle null and
	 * non-numeric content, since nothing here checks either.
	 */
	public String getTora() {
		return tora;
	}

	public void setTora(String tora) {
		this.tora = tora;
	}

	public String getToda() {
		return toda;
	}

	public void setToda(String toda) {
		this.toda = toda;
	}

	public String getAsda() {
		return asda;
	}

	public void setAsda(String asda) {
		this.asda = asda;
	}

	public String getLda() {
		return lda;
	}

	public void setLda(String lda) {
		this.lda = lda;
	}

	/**
	 * This getter and the four that follow read the second set of distance fields. They mirror
	 * takeoff_num, tora, toda, asda and lda one to one but are stored independently of them.
	 */
	public String getTakeoff_num_two() {
		return takeoff_num_two;
	}

	public void setTakeoff_num_two(String takeoff_num_two) {
		this.takeoff_num_two = takeoff_num_two;
	}

	public String getTora_two() {
		return tora_two;
	}

	public void setTora_two(String tora_two) {
		this.tora_two = tora_two;
	}

	public String getToda_two() {
		return toda_two;
	}

	public void setToda_two(String toda_two) {
		this.toda_two = toda_two;
	}

	public String getAsda_two() {
		return asda_two;
	}

	public void setAsda_two(String asda_two) {
		this.asda_two = asda_two;
	}

	public String getLda_two() {
		return lda_two;
	}

	public void setLda_two(String lda_two) {
		this.lda_two = lda_two;
	}

	public String getRunway_strip_length() {
		return runway_strip_length;
	}

	public void setRunway_strip_length(String runway_strip_length) {
		this.runway_strip_length = runway_strip_length;
	}

	public String getRunway_strip_breadth() {
		return runway_strip_breadth;
	}

	public void setRunway_strip_breadth(String runway_strip_breadth) {
		this.runway_strip_breadth = runway_strip_breadth;
	}

	public String getRunway_strip_type() {
		return runway_strip_type;
	}

	public void setRunway_strip_type(String runway_strip_type) {
		this.runway_strip_type = runway_strip_type;
	}

	public String getRunway_strip_type_rests() {
		return runway_strip_type_rests;
	}

	public void setRunway_strip_type_rests(String runway_strip_type_rests) {
		this.runway_strip_type_rests = runway_strip_type_rests;
	}

	/**
	 * Like pcn_status, the safety status has no link in code to one_num or to the length, breadth
	 * and type fields of either safety group.
	 */
	public String getSafety_status() {
		return safety_status;
	}

	public void setSafety_status(String safety_status) {
		this.safety_status = safety_status;
	}

	public String getOne_num() {
		return one_num;
	}

	public void setOne_num(String one_num) {
		this.one_num = one_num;
	}

	public String getSafety_length() {
		return safety_length;
	}

	public void setSafety_length(String safety_length) {
		this.safety_length = safety_length;
	}

	public String getSafety_breadth() {
		return safety_breadth;
	}

	public void setSafety_breadth(String safety_breadth) {
		this.safety_breadth = safety_breadth;
	}

	public String getSafety_type() {
		return safety_type;
	}

	public void setSafety_type(String safety_type) {
		this.safety_type = safety_type;
	}

	public String getSafety_type_rests() {
		return safety_type_rests;
	}

	public void setSafety_type_rests(String safety_type_rests) {
		this.safety_type_rests = safety_type_rests;
	}

	/**
	 * two_num and the four two_safety_ fields form a second group parallel to one_num and the
	 * safety_ fields. Reading one group never falls back to the other.
	 */
	public String getTwo_num() {
		return two_num;
	}

	public void setTwo_num(String two_num) {
		this.two_num = two_num;
	}

	public String getTwo_safety_length() {
		return two_safety_length;
	}

	public void setTwo_safety_length(String two_safety_length) {
		this.two_safety_length = two_safety_length;
	}

	public String getTwo_safety_breadth() {
		return two_safety_breadth;
	}

	public void setTwo_safety_breadth(String two_safety_breadth) {
		this.two_safety_breadth = two_safety_breadth;
	}

	public String getTwo_safety_type() {
		return two_safety_type;
	}

	public void setTwo_safety_type(String two_safety_type) {
		this.two_safety_type = two_safety_type;
	}

	public String getTwo_safety_type_rests() {
		return two_safety_type_rests;
	}

	public void setTwo_safety_type_rests(String two_safety_type_rests) {
		this.two_safety_type_rests = two_safety_type_rests;
	}

	public String getTrack_status() {
		return track_status;
	}

	public void setTrack_status(String track_status) {
		this.track_status = track_status;
	}

	public String getMagnetic_declination_status() {
		return magnetic_declination_status;
	}

	public void setMagnetic_declination_status(String magnetic_declination_status) {
		this.magnetic_declination_status = magnetic_declination_status;
	}

	/**
	 * The version is plain text; no method increments it or compares two records by it.
	 */
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The update time is held as a String with no date parsing or format check. Ordering records
	 * by it therefore depends on the text format the caller supplies.
	 */
	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getMag_one() {
		return mag_one;
	}

	public void setMag_one(String mag_one) {
		this.mag_one = mag_one;
	}

	public String getEntry_of_one() {
		return entry_of_one;
	}

	public void setEntry_of_one(String entry_of_one) {
		this.entry_of_one = entry_of_one;
	}

	public String getClimb_corridor_status_one() {
		return climb_corridor_status_one;
	}

	public void setClimb_corridor_status_one(String climb_corridor_status_one) {
		this.climb_corridor_status_one = climb_corridor_status_one;
	}

	public String getClimb_corridor_length_one() {
		return climb_corridor_length_one;
	}

	public void setClimb_corridor_length_one(String climb_corridor_length_one) {
		this.climb_corridor_length_one = climb_corridor_length_one;
	}

	/**
	 * The first block's stop-way status, length and breadth are three independent strings. A
	 * status can be set while its length and breadth stay null.
	 */
	public String getStop_way_status_one() {
		return stop_way_status_one;
	}

	public void setStop_way_status_one(String stop_way_status_one) {
		this.stop_way_status_one = stop_way_status_one;
	}

	public String getStop_way_length_one() {
		return stop_way_length_one;
	}

	public void setStop_way_length_one(String stop_way_length_one) {
		this.stop_way_length_one = stop_way_length_one;
	}

	public String getStop_way_breadth_one() {
		return stop_way_breadth_one;
	}

	public void setStop_way_breadth_one(String stop_way_breadth_one) {
		this.stop_way_breadth_one = stop_way_breadth_one;
	}

	public String getMag_two() {
		return mag_two;
	}

	public void setMag_two(String mag_two) {
		this.mag_two = mag_two;
	}

	public String getEntry_of_two() {
		return entry_of_two;
	}

	public void setEntry_of_two(String entry_of_two) {
		this.entry_of_two = entry_of_two;
	}

	public String getClimb_corridor_status_two() {
		return climb_corridor_status_two;
	}

	public void setClimb_corridor_status_two(String climb_corridor_status_two) {
		this.climb_corridor_status_two = climb_corridor_status_two;
	}

	public String getClimb_corridor_length_two() {
		return climb_corridor_length_two;
	}

	public void setClimb_corridor_length_two(String climb_corridor_length_two) {
		this.climb_corridor_length_two = climb_corridor_length_two;
	}

	public String getStop_way_status_two() {
		return stop_way_status_two;
	}

	public void setStop_way_status_two(String stop_way_status_two) {
		this.stop_way_status_two = stop_way_status_two;
	}

	public String getStop_way_length_two() {
		return stop_way_length_two;
	}

	public void setStop_way_length_two(String stop_way_length_two) {
		this.stop_way_length_two = stop_way_length_two;
	}

	public String getStop_way_breadth_two() {
		return stop_way_breadth_two;
	}

	/**
	 * Like every setter here, it stores the argument as given. The class does not override equals
	 * or hashCode, so two GaapTrack objects with identical field values are still distinct under
	 * equals.
	 */
	public void setStop_way_breadth_two(String stop_way_breadth_two) {
		this.stop_way_breadth_two = stop_way_breadth_two;
	}
	
}
