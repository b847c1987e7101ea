/*
 * Holds one navigation-station record: identity and version fields, position as latitude and
 * longitude text, frequency and channel, and flags stored as text. Most attributes are Strings
 * returned exactly as stored, but magnetic variation and elevation are primitive floats. The name,
 * frequency unit and frequency getters replace a null or empty value with a default at read time.
 * Because that substitution happens only in the getters, the fields keep the raw value given to
 * the constructor or setters, and serialization writes that raw value.
 */
package com.brilator.entities;

import android.text.TextUtils;

import java.io.Serializable;

public class NaipVOR implements Serializable {

	/**
	 * Fixed at 1 so serialized objects stay readable after fields are added or removed; changing
	 * it breaks deserialization of earlier objects with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String id;// 编号id
	private String version;// 版本编号id
	private String dir;// 增量标示
	private String update_time;// 更新时间(增量管控)
	private String significant_point_id;// 重要点id
	private String code_fir;// fir编号
	private String code_in_airway;// 航段id，航段表中的code
	private String code_id;// 导航台标识
	private String code_channel;// 导航台频道
	private String txt_name;// 名称，可为空
	private String code_type;// 导航台类型
	private String geo_lat;// 纬度坐标
	private String geo_long;// 经度坐标
	private String val_freq;// 频率
	private String uom_freq;// 频率单位
	/**
	 * These two fields are primitive floats, so they can never be null. The no-argument
	 * constructor leaves them at 0.0f, which cannot be told apart from a real zero variation or
	 * elevation.
	 */
	private float val_mag_var;// 台站磁差
	private float val_elev;// 台站高程
	private String uom_dist_ver;// 高程单位
	private String txt_rmk;// 备注
	private String is_rep_atc;// 若为air_traffic_report为true，否则为false
	private String is_pbn;// 是否PBN
	private String purpose;// 用途
	private String route_restrict;// 航路限制
	private String is_trans_point;// 是否过渡点
	/**
	 * Only this field is upper case. The constructor and setter take a lower-case is_border_point
	 * parameter and assign it without this., which works because the names differ.
	 */
	private String IS_BORDER_POINT;// 是否边界点
	private String serviced_airport;// 服务的机场
	private String is_modified; // 是否修改数据

	/**
	 * Positional constructor in declaration order. val_mag_var and val_elev are the only float
	 * parameters, so passing them swapped still compiles and stores each value in the other's
	 * field.
	 */
	public NaipVOR(String id, String version, String dir, String update_time,
			String significant_point_id, String code_fir, String code_in_airway, String code_id,
			String code_channel, String txt_name, String code_type, String geo_lat,
			String geo_long, String val_freq, String uom_freq, float val_mag_var, float val_elev,
			String uom_dist_ver, String txt_rmk, String is_rep_atc, String is_pbn, String purpose,
			String route_restrict, String is_trans_point, String is_border_point,
			String serviced_airport, String is_modified) {
		super();
		this.id = id;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.significant_point_id = significant_point_id;
		this.code_fir = code_fir;
		this.code_in_airway = code_in_airway;
		this.code_id = code_id;
		this.code_channel = code_channel;
		this.txt_name = txt_name;
		this.code_type = code_type;
		this.geo_lat = geo_lat;
		this.geo_long = geo_long;
		this.val_freq = val_freq;
		this.uom_freq = uom_freq;
		this.val_mag_var = val_mag_var;
		this.val_elev = val_elev;
		this.uom_dist_ver = uom_dist_ver;
		this.txt_rmk = txt_rmk;
		this.is_rep_atc = is_rep_atc;
		this.is_pbn = is_pbn;
		this.purpose = purpose;
		this.route_restrict = route_restrict;
		this.is_trans_point = is_trans_point;
		IS_BORDER_POINT = is_border_point;
		this.serviced_airport = serviced_airport;
		this.is_modified = is_modified;
	}

	public String getCode_channel() {
		return code_channel;
	}

	public String getCode_fir() {
		return code_fir;
	}

	public String getCode_id() {
		return code_id;
	}

	public String getCode_in_airway() {
		return code_in_airway;
	}

	public String getCode_type() {
		return code_type;
	}

	public String getDir() {
		return dir;
	}

	public String getGeo_lat() {
		return geo_lat;
	}

	public String getGeo_long() {
		return geo_long;
	}

	public String getIS_BORDER_POINT() {
		return IS_BORDER_POINT;
	}

	public String getId() {
		return id;
	}

	public String getIs_modified() {
		return is_modified;
	}

	public String getIs_pbn() {
		return is_pbn;
	}

	public String getIs_rep_atc() {
		return is_rep_atc;
	}

	public String getIs_trans_point() {
		return is_trans_point;
	}

	public String getPurpose() {
		return purpose;
	}

	public String getRoute_restrict() {
		return route_restrict;
	}

	public String getServiced_airport() {
		return serviced_airport;
	}

	public String getSignificant_point_id() {
		return significant_point_id;
	}

	public String getTxt_name() {
		// TextUtils.isEmpty is true for both null and a zero-length string, so either one yields
		// "" here. A string of spaces is returned unchanged, and callers never receive null for
		// the name.
		if (TextUtils.isEmpty(txt_name)) {
			return "";
		}
		return txt_name;
	}

	public String getTxt_rmk() {
		return txt_rmk;
	}

	public String getUom_dist_ver() {
		return uom_dist_ver;
	}

	public String getUom_freq() {
		// Same rule as the name: null or "" becomes "", and anything else is returned as stored.
		if (TextUtils.isEmpty(uom_freq)) {
			return "";
		}
		return uom_freq;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public float getVal_elev() {
		return val_elev;
	}

	public String getVal_freq() {
		// Null or empty becomes "0" rather than "". Float.parseFloat on the result then gives 0.0
		// instead of throwing NumberFormatException, while a non-numeric value is still returned
		// as is.
		if (TextUtils.isEmpty(val_freq)) {
			return "0";
		}
		return val_freq;
	}

	public float getVal_mag_var() {
		return val_mag_var;
	}

	public String getVersion() {
		return version;
	}

	public void setCode_channel(String code_channel) {
		this.code_channel = code_channel;
	}

	public void setCode_fir(String code_fir) {
		this.code_fir = code_fir;
	}

	public void setCode_id(String code_id) {
		this.code_id = code_id;
	}

	public void setCode_in_airway(String code_in_airway) {
		this.code_in_airway = code_in_airway;
	}

	public void setCode_type(String code_type) {
		this.code_type = code_type;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setGeo_lat(String geo_lat) {
		this.geo_lat = geo_lat;
	}

	public void setGeo_long(String geo_long) {
		this.geo_long = geo_long;
	}

	public void setIS_BORDER_POINT(String is_border_point) {
		IS_BORDER_POINT = is_border_point;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_modified(String is_modified) {
		this.is_modified = is_modified;
	}

	public void setIs_pbn(String is_pbn) {
		this.is_pbn = is_pbn;
	}

	public void setIs_rep_atc(String is_rep_atc) {
		this.is_rep_atc = is_rep_atc;
	}

	public void setIs_trans_point(String is_trans_point) {
		this.is_trans_point = is_trans_point;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void setRoute_restrict(String route_restrict) {
		this.route_restrict = route_restrict;
	}

	public void setServiced_airport(String serviced_airport) {
		this.serviced_airport = serviced_airport;
	}

	public void setSignificant_point_id(String significant_point_id) {
		this.significant_point_id = significant_point_id;
	}

	public void setTxt_name(String txt_name) {
		this.txt_name = txt_name;
	}

	public void setTxt_rmk(String txt_rmk) {
		this.txt_rmk = txt_rmk;
	}

	public void setUom_dist_ver(String uom_dist_ver) {
		this.uom_dist_ver = uom_dist_ver;
	}

	public void setUom_freq(String uom_freq) {
		this.uom_freq = uom_freq;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setVal_elev(float val_elev) {
		this.val_elev = val_elev;
	}

	/**
	 * Stores the raw value. After setVal_freq(null), getVal_freq returns "0" while the field
	 * itself stays null.
	 */
	public void setVal_freq(String val_freq) {
		this.val_freq = val_freq;
	}

	public void setVal_mag_var(float val_mag_var) {
		this.val_mag_var = val_mag_var;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Leaves the String fields null and the two float fields at 0.0f.
	 */
	public NaipVOR() {
	}
}
