/*
 * Serializable bean for one record that mixes text fields with four int measurements (val_len,
 * val_wid, val_len_strip, val_wid_strip). It is filled by a 20-argument positional constructor or
 * by setters after the empty constructor. Accessors store and return values unchanged, with no
 * validation and no unit handling.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipRwy implements Serializable {
	/**
	 * Kept at 1 like the sibling entities. Turning one of the int fields into a String, or the
	 * reverse, makes streams written before the change fail to read back.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String version;
	private String dir;
	private String update_time;
	private String rwy_id;
	private String ad_hp_id;
	private String code_airport;
	private String txt_desig;
	/**
	 * Lengths and widths here are ints, not text as in the route segment record. An absent value
	 * cannot be null, and the empty constructor leaves it at 0, so 0 cannot tell missing apart
	 * from a real zero.
	 */
	private int val_len;
	private int val_wid;
	/**
	 * Applies to val_len and val_wid, while the strip values use uom_dim_strip. Nothing converts
	 * between the two, so comparing runway and strip sizes means checking both unit fields.
	 */
	private String uom_dim_rwy;
	private String code_composition;
	private String code_strength;
	private String txt_descr_strength;
	private int val_len_strip;
	private int val_wid_strip;
	private String uom_dim_strip;
	private String txt_rmk;
	/**
	 * A String rather than a boolean; whatever marker text the caller uses is stored verbatim, and
	 * null is possible.
	 */
	private String is_modified;
	private String serialNumber;

	/**
	 * Arguments map to fields in declaration order. The ints at positions 9, 10, 15 and 16 make
	 * the compiler reject text there. The String arguments around them can still be swapped
	 * without any error.
	 */
	public NaipRwy(String id, String version, String dir, String update_time,
			String rwy_id, String ad_hp_id, String code_airport,
			String txt_desig, int val_len, int val_wid, String uom_dim_rwy,
			String code_composition, String code_strength,
			String txt_descr_strength, int val_len_strip, int val_wid_strip,
			String uom_dim_strip, String txt_rmk, String is_modified,
			String serialNumber) {
		super();
		this.id = id;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.rwy_id = rwy_id;
		this.ad_hp_id = ad_hp_id;
		this.code_airport = code_airport;
		this.txt_desig = txt_desig;
		this.val_len = val_len;
		this.val_wid = val_wid;
		this.uom_dim_rwy = uom_dim_rwy;
		this.code_composition = code_composition;
		this.code_strength = code_strength;
		this.txt_descr_strength = txt_descr_strength;
		this.val_len_strip = val_len_strip;
		this.val_wid_strip = val_wid_strip;
		this.uom_dim_strip = uom_dim_strip;
		this.txt_rmk = txt_rmk;
		this.is_modified = is_modified;
		this.serialNumber = serialNumber;
	}

	public String getAd_hp_id() {
		return this.ad_hp_id;
	}

	public String getCode_airport() {
		return this.code_airport;
	}

	public String getCode_composition() {
		return this.code_composition;
	}

	public String getCode_strength() {
		return this.code_strength;
	}

	public String getDir() {
		return this.dir;
	}

	public String getId() {
		return this.id;
	}

	public String getIs_modified() {
		return this.is_modified;
	}

	public String getRwy_id() {
		return this.rwy_id;
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}

	public String getTxt_descr_strength() {
		return this.txt_descr_strength;
	}

	public String getTxt_desig() {
		return this.txt_desig;
	}

	public String getTxt_rmk() {
		return this.txt_rmk;
	}

	public String getUom_dim_rwy() {
		return this.uom_dim_rwy;
	}

	public String getUom_dim_strip() {
		return this.uom_dim_strip;
	}

	public String getUpdate_time() {
		return this.update_time;
	}

	public int getVal_len() {
		return this.val_len;
	}

	public int getVal_len_strip() {
		return this.val_len_strip;
	}

	public int getVal_wid() {
		return this.val_wid;
	}

	public int getVal_wid_strip() {
		return this.val_wid_strip;
	}

	public String getVersion() {
		return this.version;
	}

	public void setAd_hp_id(String ad_hp_id) {
		this.ad_hp_id = ad_hp_id;
	}

	public void setCode_airport(String code_airport) {
		this.code_airport = code_airport;
	}

	public void setCode_composition(String code_composition) {
		this.code_composition = code_composition;
	}

	public void setCode_strength(String code_strength) {
		this.code_strength = code_strength;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_modified(String is_modified) {
		this.is_modified = is_modified;
	}

	public void setRwy_id(String rwy_id) {
		this.rwy_id = rwy_id;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setTxt_descr_strength(String txt_descr_strength) {
		this.txt_descr_strength = txt_descr_strength;
	}

	public void setTxt_desig(String txt_desig) {
		this.txt_desig = txt_desig;
	}

	public void setTxt_rmk(String txt_rmk) {
		this.txt_rmk = txt_rmk;
	}

	public void setUom_dim_rwy(String uom_dim_rwy) {
		this.uom_dim_rwy = uom_dim_rwy;
	}

	public void setUom_dim_strip(String uom_dim_strip) {
		this.uom_dim_strip = uom_dim_strip;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setVal_len(int val_len) {
		this.val_len = val_len;
	}

	public void setVal_len_strip(int val_len_strip) {
		this.val_len_strip = val_len_strip;
	}

	public void setVal_wid(int val_wid) {
		this.val_wid = val_wid;
	}

	public void setVal_wid_strip(int val_wid_strip) {
		this.val_wid_strip = val_wid_strip;
	}

	public void setVersion(String version) {
		this.version = version;
	}

    /**
     * Leaves the String fields null and the four int fields 0 until setters run.
     */
    public NaipRwy() {super();
	}

}
