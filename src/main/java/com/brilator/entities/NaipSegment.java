/*
 * Holds one route segment between a start point and an end point. Each point is described by
 * longitude, latitude, point code, flight information region and point type, and the segment also
 * carries forward and reverse tracks, length and restrictions. Every attribute is a String kept
 * exactly as given, and nothing is parsed, converted or cross-checked. Records are created either
 * with the positional constructor or with the no-argument constructor at the end of the class
 * followed by setters, and getters read them back unchanged.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipSegment implements Serializable {

	/**
	 * Fixed at 1 so Java serialization accepts objects written before a field was added or
	 * removed; changing it makes earlier serialized objects fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String			id;						// 索引
	private String			version;				// 版本id
	private String			dir;					// 增量标志
	private String			update_time;			// 更新时间(增量管控)
	private String			segment_id;				// 编号id
	/**
	 * Coordinates stay as text in whatever format they arrived in. No range check keeps latitude
	 * within -90..90 or longitude within -180..180, and the start and end pairs are never
	 * compared, so a segment whose ends coincide is accepted.
	 */
	private String			geo_long_start;			// 航段起点经度
	private String			geo_lat_start;			// 航段起点纬度
	private String			geo_long_end;			// 航段终点经度
	private String			geo_lat_end;			// 航段终点纬度
	private String			code_point_start;		// 起点代号
	private String			code_fir_start;			// 起点所属情报区
	private String			code_type_start;		// 起点类型
	private String			code_point_end;			// 终点代号
	private String			code_fir_end;			// 终点所属情报区
	private String			code_type_end;			// 终点类型
	/**
	 * Reverse tracks are stored, not computed: setting val_true_track leaves val_revers_true_track
	 * untouched. No code checks that the two differ by 180 degrees, as 045 and 225 would.
	 */
	private String			val_true_track;			// 正向真航迹
	private String			val_mag_track;			// 正向磁航迹
	private String			val_revers_true_track;	// 反向真航迹
	private String			val_revers_mag_track;	// 反向磁航迹
	/**
	 * val_len and val_len_seamile are likewise independent. Updating one never recalculates the
	 * other, so both have to be set together to stay consistent.
	 */
	private String			val_len;				// 航段长度
	private String			val_len_seamile;		// 航段长度(海里)
	private String			txt_desig_rnp;			// rnp
	private String			val_mtca;				// 最低超障高度
	private String			is_visual_flight;		// 是否仅供目视飞行规则的飞机飞行
	private String			route_restrict;			// 航路限制
	private String			txt_rmk;				// 备注
	private String			is_modified;			// 是否修改数据

	/**
	 * Positional constructor over the String fields in declaration order. Since every parameter
	 * has the same type, swapping start and end arguments such as geo_lat_start and geo_lat_end
	 * still compiles and silently reverses the segment.
	 */
	public NaipSegment(String id, String version, String dir, String update_time,
			String segment_id, String geo_long_start, String geo_lat_start, String geo_long_end,
			String geo_lat_end, String code_point_start, String code_fir_start,
			String code_type_start, String code_point_end, String code_fir_end,
			String code_type_end, String val_true_track, String val_mag_track,
			String val_revers_true_track, String val_revers_mag_track, String val_len,
			String val_len_seamile, String txt_desig_rnp, String val_mtca, String is_visual_flight,
			String route_restrict, String txt_rmk, String is_modified) {
		super();
		this.id = id;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.segment_id = segment_id;
		this.geo_long_start = geo_long_start;
		this.geo_lat_start = geo_lat_start;
		this.geo_long_end = geo_long_end;
		this.geo_lat_end = geo_lat_end;
		this.code_point_start = code_point_start;
		this.code_fir_start = code_fir_start;
		this.code_type_start = code_type_start;
		this.code_point_end = code_point_end;
		this.code_fir_end = code_fir_end;
		this.code_type_end = code_type_end;
		this.val_true_track = val_true_track;
		this.val_mag_track = val_mag_track;
		this.val_revers_true_track = val_revers_true_track;
		this.val_revers_mag_track = val_revers_mag_track;
		this.val_len = val_len;
		this.val_len_seamile = val_len_seamile;
		this.txt_desig_rnp = txt_desig_rnp;
		this.val_mtca = val_mtca;
		this.is_visual_flight = is_visual_flight;
		this.route_restrict = route_restrict;
		this.txt_rmk = txt_rmk;
		this.is_modified = is_modified;
	}

	/**
	 * Getters return the stored references unchanged, null included; empty values get no default
	 * here.
	 */
	public String getCode_fir_end() {
		return code_fir_end;
	}

	public String getCode_fir_start() {
		return code_fir_start;
	}

	public String getCode_point_end() {
		return code_point_end;
	}

	public String getCode_point_start() {
		return code_point_start;
	}

	public String getCode_type_end() {
		return code_type_end;
	}

	public String getCode_type_start() {
		return code_type_start;
	}

	public String getDir() {
		return dir;
	}

	public String getGeo_lat_end() {
		return geo_lat_end;
	}

	public String getGeo_lat_start() {
		return geo_lat_start;
	}

	public String getGeo_long_end() {
		return geo_long_end;
	}

	public String getGeo_long_start() {
		return geo_long_start;
	}

	public String getId() {
		return id;
	}

	public String getIs_modified() {
		return is_modified;
	}

	public String getIs_visual_flight() {
		return is_visual_flight;
	}

	public String getRoute_restrict() {
		return route_restrict;
	}

	public String getSegment_id() {
		return segment_id;
	}

	public String getTxt_desig_rnp() {
		return txt_desig_rnp;
	}

	public String getTxt_rmk() {
		return txt_rmk;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getVal_len() {
		return val_len;
	}

	public String getVal_len_seamile() {
		return val_len_seamile;
	}

	public String getVal_mag_track() {
		return val_mag_track;
	}

	public String getVal_mtca() {
		return val_mtca;
	}

	public String getVal_revers_mag_track() {
		return val_revers_mag_track;
	}

	public String getVal_revers_true_track() {
		return val_revers_true_track;
	}

	public String getVal_true_track() {
		return val_true_track;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * Setters accept any String, including null or empty text, without validation.
	 */
	public void setCode_fir_end(String code_fir_end) {
		this.code_fir_end = code_fir_end;
	}

	public void setCode_fir_start(String code_fir_start) {
		this.code_fir_start = code_fir_start;
	}

	public void setCode_point_end(String code_point_end) {
		this.code_point_end = code_point_end;
	}

	public void setCode_point_start(String code_point_start) {
		this.code_point_start = code_point_start;
	}

	public void setCode_type_end(String code_type_end) {
		this.code_type_end = code_type_end;
	}

	public void setCode_type_start(String code_type_start) {
		this.code_type_start = code_type_start;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setGeo_lat_end(String geo_lat_end) {
		this.geo_lat_end = geo_lat_end;
	}

	public void setGeo_lat_start(String geo_lat_start) {
		this.geo_lat_start = geo_lat_start;
	}

	public void setGeo_long_end(String geo_long_end) {
		this.geo_long_end = geo_long_end;
	}

	public void setGeo_long_start(String geo_long_start) {
		this.geo_long_start = geo_long_start;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_modified(String is_modified) {
		this.is_modified = is_modified;
	}

	public void setIs_visual_flight(String is_visual_flight) {
		this.is_visual_flight = is_visual_flight;
	}

	public void setRoute_restrict(String route_restrict) {
		this.route_restrict = route_restrict;
	}

	public void setSegment_id(String segment_id) {
		this.segment_id = segment_id;
	}

	public void setTxt_desig_rnp(String txt_desig_rnp) {
		this.txt_desig_rnp = txt_desig_rnp;
	}

	public void setTxt_rmk(String txt_rmk) {
		this.txt_rmk = txt_rmk;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setVal_len(String val_len) {
		this.val_len = val_len;
	}

	public void setVal_len_seamile(String val_len_seamile) {
		this.val_len_seamile = val_len_seamile;
	}

	public void setVal_mag_track(String val_mag_track) {
		this.val_mag_track = val_mag_track;
	}

	public void setVal_mtca(String val_mtca) {
		this.val_mtca = val_mtca;
	}

	public void setVal_revers_mag_track(String val_revers_mag_track) {
		this.val_revers_mag_track = val_revers_mag_track;
	}

	public void setVal_revers_true_track(String val_revers_true_track) {
		this.val_revers_true_track = val_revers_true_track;
	}

	public void setVal_true_track(String val_true_track) {
		this.val_true_track = val_true_track;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Leaves every field null, so a segment built this way has no start or end until the
	 * coordinate setters are called.
	 */
	public NaipSegment() {
	}

}
