/*
 * Carries one record of thirteen values. These are four bookkeeping strings, a radio_id and an
 * airspace_id, text fields for sector, frequency type, unit, code_highlow, open time and remark,
 * and one numeric frequency. The full constructor sets everything at once. Otherwise the
 * no-argument constructor plus setters build the record field by field, and getters hand each
 * value back unchanged. Only val_freq is numeric; every other field stays text that no member
 * parses.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipAirspaceRadio implements Serializable{

	/**
	 * Fixed at 1, so the serialized form keeps the same identifier even when fields change.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
    private String version;
    private String dir;
    private String update_time;

    private String radio_id;
    private String airspace_id;
    private String txt_sector;
    private String txt_freq_type;
    /**
     * Primitive float, so it can never be null: a record built without a frequency reports 0.0,
     * the same as a stored zero. Values also carry float precision, so 118.1 is held as the
     * nearest float rather than exactly.
     */
    private float val_freq;
    /**
     * Unit text is kept apart from val_freq and nothing converts between units, so a reader has to
     * take both together to interpret the number.
     */
    private String uom_freq;
    private String code_highlow;
    private String txt_open_time;
    private String txt_rmk;
	
    
	/**
	 * Binds by position. val_freq is the only non-String parameter, so a mistaken swap among the
	 * twelve String arguments still compiles and lands values in the wrong fields.
	 */
	public NaipAirspaceRadio(String id, String version, String dir,
			String update_time, String radio_id, String airspace_id,
			String txt_sector, String txt_freq_type, float val_freq,
			String uom_freq, String code_highlow, String txt_open_time,
			String txt_rmk) {
		super();
		this.id = id;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.radio_id = radio_id;
		this.airspace_id = airspace_id;
		this.txt_sector = txt_sector;
		this.txt_freq_type = txt_freq_type;
		this.val_freq = val_freq;
		this.uom_freq = uom_freq;
		this.code_highlow = code_highlow;
		this.txt_open_time = txt_open_time;
		this.txt_rmk = txt_rmk;
	}


	public String getAirspace_id() {
		return airspace_id;
	}


	public String getCode_highlow() {
		return code_highlow;
	}


	public String getDir() {
		return dir;
	}


	public String getId() {
		return id;
	}


	public String getRadio_id() {
		return radio_id;
	}


	public String getTxt_freq_type() {
		return txt_freq_type;
	}


	public String getTxt_open_time() {
		return txt_open_time;
	}


	public String getTxt_rmk() {
		return txt_rmk;
	}


	public String getTxt_sector() {
		return txt_sector;
	}


	public String getUom_freq() {
		return uom_freq;
	}


	public String getUpdate_time() {
		return update_time;
	}


	public float getVal_freq() {
		return val_freq;
	}


	public String getVersion() {
		return version;
	}


	public void setAirspace_id(String airspace_id) {
		this.airspace_id = airspace_id;
	}


	public void setCode_highlow(String code_highlow) {
		this.code_highlow = code_highlow;
	}


	public void setDir(String dir) {
		this.dir = dir;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setRadio_id(String radio_id) {
		this.radio_id = radio_id;
	}


	public void setTxt_freq_type(String txt_freq_type) {
		this.txt_freq_type = txt_freq_type;
	}


	public void setTxt_open_time(String txt_open_time) {
		this.txt_open_time = txt_open_time;
	}


	public void setTxt_rmk(String txt_rmk) {
		this.txt_rmk = txt_rmk;
	}


	public void setTxt_sector(String txt_sector) {
		this.txt_sector = txt_sector;
	}


	public void setUom_freq(String uom_freq) {
		this.uom_freq = uom_freq;
	}


	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}


	/**
	 * Stores the float as given; negative or NaN values are not rejected.
	 */
	public void setVal_freq(float val_freq) {
		this.val_freq = val_freq;
	}


	public void setVersion(String version) {
		this.version = version;
	}


	/**
	 * All String fields start null and val_freq starts at 0.0f until they are set.
	 */
	public NaipAirspaceRadio() {
		super();
	}
    
}
