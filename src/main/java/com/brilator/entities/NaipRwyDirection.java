/*
 * Holds one runway-direction record as a plain data carrier: every attribute is kept as a String
 * exactly as supplied, including elevations, lengths, bearings and distances, with no parsing,
 * unit conversion or validation. An object is filled either through the all-arguments constructor
 * or through the no-argument constructor followed by setters. Getters then read the stored
 * references back unchanged. Nothing ties fields together, so a caller that changes one value,
 * such as a threshold displacement, has to update any related values itself.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipRwyDirection implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats objects written before and after a field is added
	 * or removed as the same class version: an added field reads back as null and a removed one is
	 * skipped. Changing this number makes previously serialized objects fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts as null when the no-argument constructor is used, and no getter
	 * substitutes a default. Numeric-looking values therefore need a null and empty check before a
	 * caller parses them.
	 */
	private String			id;					// 编号ID
	private String			version;			// 版本号ID
	private String			dir;				// 增量标示
	private String			update_time;		// 更新时间(增量管控)
	/**
	 * rwy_direction_id and rwy_id are separate keys held side by side. Nothing in this class
	 * checks that the runway referenced by rwy_id exists or that the pair is consistent.
	 */
	private String			rwy_direction_id;	// 跑道方向id
	private String			rwy_id;				// 关联RN_RWY表ID
	private String			txt_desig;			// 跑道方向表示，即跑道号
	private String			val_true_brg;		// 跑道的真航向
	private String			val_elev;			// 跑道高程
	private String			txt_slope;			// 跑道坡度
	private String			val_thr_displace;	// 跑道入口偏移量
	private String			val_thr_elev;		// 跑道入口高程
	private String			val_end_displace;	// 跑道末端偏移量
	private String			val_stw_length;		// 停止道长度
	private String			val_stw_width;		// 停止道宽度
	private String			txt_stw_surface;	// 停止道表面材料
	private String			val_ctw_length;		// 净空道长度
	private String			val_ctw_width;		// 净空道宽度
	private String			val_strip_length;	// 升降带长度
	private String			val_strip_width;	// 升降带宽度
	private String			val_ofz_length;		// 障碍物限制区域长度
	private String			val_ofz_width;		// 障碍物限制区域宽度
	private String			val_slip_distance;	// 滑行跑道距离
	/**
	 * The distances in this block are independent strings. None is derived from the stopway,
	 * clearway or strip values above, so changing one leaves the others as they were.
	 */
	private String			val_takeoff_distance;// 等同于TODA
	private String			val_landing_distance;// 着陆距离，着陆可用距离。
	private String			val_asda;			// 等同于ASDA
	private String			txt_rmk;			// 备注
	private String			is_modified;		// 是否修改数据

	/**
	 * Leaves every field null, for building a record field by field with the setters.
	 */
	public NaipRwyDirection() {

	}

	/**
	 * Assigns each argument to the field of the same name in declaration order. Because every
	 * parameter is a String, passing two values in swapped positions still compiles and silently
	 * stores each in the wrong field; val_elev and txt_slope are one such pair. Call sites must
	 * therefore follow this parameter order exactly.
	 */
	public NaipRwyDirection(String id, String version, String dir, String update_time,
			String rwy_direction_id, String rwy_id, String txt_desig, String val_true_brg,
			String val_elev, String txt_slope, String val_thr_displace, String val_thr_elev,
			String val_end_displace, String val_stw_length, String val_stw_width,
			String txt_stw_surface, String val_ctw_length, String val_ctw_width,
			String val_strip_length, String val_strip_width, String val_ofz_length,
			String val_ofz_width, String val_slip_distance, String val_takeoff_distance,
			String val_landing_distance, String val_asda, String txt_rmk, String is_modified) {
		super();
		this.id = id;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.rwy_direction_id = rwy_direction_id;
		this.rwy_id = rwy_id;
		this.txt_desig = txt_desig;
		this.val_true_brg = val_true_brg;
		this.val_elev = val_elev;
		this.txt_slope = txt_slope;
		this.val_thr_displace = val_thr_displace;
		this.val_thr_elev = val_thr_elev;
		this.val_end_displace = val_end_displace;
		this.val_stw_length = val_stw_length;
		this.val_stw_width = val_stw_width;
		this.txt_stw_surface = txt_stw_surface;
		this.val_ctw_length = val_ctw_length;
		this.val_ctw_width = val_ctw_width;
		this.val_strip_length = val_strip_length;
		this.val_strip_width = val_strip_width;
		this.val_ofz_length = val_ofz_length;
		this.val_ofz_width = val_ofz_width;
		this.val_slip_distance = val_slip_distance;
		this.val_takeoff_distance = val_takeoff_distance;
		this.val_landing_distance = val_landing_distance;
		this.val_asda = val_asda;
		this.txt_rmk = txt_rmk;
		this.is_modified = is_modified;
	}

	/**
	 * Getters return the stored reference as is, null included. Unlike NaipVOR's name and
	 * frequency getters, they apply no empty-value defaulting.
	 */
	public String getDir() {
		return dir;
	}

	public String getId() {
		return id;
	}

	public String getIs_modified() {
		return is_modified;
	}

	public String getRwy_direction_id() {
		return rwy_direction_id;
	}

	public String getRwy_id() {
		return rwy_id;
	}

	public String getTxt_desig() {
		return txt_desig;
	}

	public String getTxt_rmk() {
		return txt_rmk;
	}

	public String getTxt_slope() {
		return txt_slope;
	}

	public String getTxt_stw_surface() {
		return txt_stw_surface;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getVal_asda() {
		return val_asda;
	}

	public String getVal_ctw_length() {
		return val_ctw_length;
	}

	public String getVal_ctw_width() {
		return val_ctw_width;
	}

	public String getVal_elev() {
		return val_elev;
	}

	public String getVal_end_displace() {
		return val_end_displace;
	}

	public String getVal_landing_distance() {
		return val_landing_distance;
	}

	public String getVal_ofz_length() {
		return val_ofz_length;
	}

	public String getVal_ofz_width() {
		return val_ofz_width;
	}

	public String getVal_slip_distance() {
		return val_slip_distance;
	}

	public String getVal_strip_length() {
		return val_strip_length;
	}

	public String getVal_strip_width() {
		return val_strip_width;
	}

	public String getVal_stw_length() {
		return val_stw_length;
	}

	public String getVal_stw_width() {
		return val_stw_width;
	}

	public String getVal_takeoff_distance() {
		return val_takeoff_distance;
	}

	public String getVal_thr_displace() {
		return val_thr_displace;
	}

	public String getVal_thr_elev() {
		return val_thr_elev;
	}

	public String getVal_true_brg() {
		return val_true_brg;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Setters overwrite the field without checks, so null, empty or non-numeric text is accepted
	 * and only shows up when a caller interprets the value.
	 */
	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_modified(String is_modified) {
		this.is_modified = is_modified;
	}

	public void setRwy_direction_id(String rwy_direction_id) {
		this.rwy_direction_id = rwy_direction_id;
	}

	public void setRwy_id(String rwy_id) {
		this.rwy_id = rwy_id;
	}

	public void setTxt_desig(String txt_desig) {
		this.txt_desig = txt_desig;
	}

	public void setTxt_rmk(String txt_rmk) {
		this.txt_rmk = txt_rmk;
	}

	public void setTxt_slope(String txt_slope) {
		this.txt_slope = txt_slope;
	}

	public void setTxt_stw_surface(String txt_stw_surface) {
		this.txt_stw_surface = txt_stw_surface;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setVal_asda(String val_asda) {
		this.val_asda = val_asda;
	}

	public void setVal_ctw_length(String val_ctw_length) {
		this.val_ctw_length = val_ctw_length;
	}

	public void setVal_ctw_width(String val_ctw_width) {
		this.val_ctw_width = val_ctw_width;
	}

	public void setVal_elev(String val_elev) {
		this.val_elev = val_elev;
	}

	public void setVal_end_displace(String val_end_displace) {
		this.val_end_displace = val_end_displace;
	}

	public void setVal_landing_distance(String val_landing_distance) {
		this.val_landing_distance = val_landing_distance;
	}

	public void setVal_ofz_length(String val_ofz_length) {
		this.val_ofz_length = val_ofz_length;
	}

	public void setVal_ofz_width(String val_ofz_width) {
		this.val_ofz_width = val_ofz_width;
	}

	public void setVal_slip_distance(String val_slip_distance) {
		this.val_slip_distance = val_slip_distance;
	}

	public void setVal_strip_length(String val_strip_length) {
		this.val_strip_length = val_strip_length;
	}

	public void setVal_strip_width(String val_strip_width) {
		this.val_strip_width = val_strip_width;
	}

	public void setVal_stw_length(String val_stw_length) {
		this.val_stw_length = val_stw_length;
	}

	public void setVal_stw_width(String val_stw_width) {
		this.val_stw_width = val_stw_width;
	}

	public void setVal_takeoff_distance(String val_takeoff_distance) {
		this.val_takeoff_distance = val_takeoff_distance;
	}

	public void setVal_thr_displace(String val_thr_displace) {
		this.val_thr_displace = val_thr_displace;
	}

	public void setVal_thr_elev(String val_thr_elev) {
		this.val_thr_elev = val_thr_elev;
	}

	public void setVal_true_brg(String val_true_brg) {
		this.val_true_brg = val_true_brg;
	}

	/**
	 * Changing version leaves id, dir and update_time as they were; any of those that should move
	 * with it must be set separately.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

}
