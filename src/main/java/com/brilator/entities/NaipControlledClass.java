/*
 * Holds one record of fourteen text values: id, version, dir, update_time, airspace_class_id,
 * airspace_id, then an upper and a lower group each made of code_, val_, uom_ and is_contain_
 * fields. It has the same fields in the same order as NaipAirspaceClass, but the two types are
 * unrelated. One can neither be assigned nor cast to the other, so moving data between them takes
 * getter and setter calls field by field. Values enter through the positional constructor or
 * through setters after the no-argument constructor and leave unchanged through getters, with no
 * parsing or checking.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipControlledClass implements Serializable{

	/**
	 * Pinned at 1, so older serialized instances still read after fields change, with absent
	 * fields coming back null.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
    private String version;
    private String dir;
    private String update_time;

    private String airspace_class_id;
    private String airspace_id;
    private String code_dist_ver_upper;
    /**
     * A String, so a numeric value is stored verbatim and must be parsed before any arithmetic or
     * comparison.
     */
    private String val_dist_ver_upper;
    private String uom_dist_ver_upper;
    /**
     * Flag text kept as given; nothing here converts it to a boolean.
     */
    private String is_contain_ver_upper;
    private String code_dist_ver_lower;
    private String val_dist_ver_lower;
    private String uom_dist_ver_lower;	
    private String is_contain_ver_lower;
	
    
	/**
	 * All fourteen parameters are String and bind by position, so swapping two, for example the
	 * upper and lower val_ arguments, compiles and silently reverses them.
	 */
	public NaipControlledClass(String id, String version, String dir,
			String update_time, String airspace_class_id,
			String airspace_id, String code_dist_ver_upper,
			String val_dist_ver_upper, String uom_dist_ver_upper,
			String is_contain_ver_upper, String code_dist_ver_lower,
			String val_dist_ver_lower, String uom_dist_ver_lower,
			String is_contain_ver_lower) {
		super();
		this.id = id;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.airspace_class_id = airspace_class_id;
		this.airspace_id = airspace_id;
		this.code_dist_ver_upper = code_dist_ver_upper;
		this.val_dist_ver_upper = val_dist_ver_upper;
		this.uom_dist_ver_upper = uom_dist_ver_upper;
		this.is_contain_ver_upper = is_contain_ver_upper;
		this.code_dist_ver_lower = code_dist_ver_lower;
		this.val_dist_ver_lower = val_dist_ver_lower;
		this.uom_dist_ver_lower = uom_dist_ver_lower;
		this.is_contain_ver_lower = is_contain_ver_lower;
	}


	public String getAirspace_class_id() {
		return airspace_class_id;
	}


	public String getAirspace_id() {
		return airspace_id;
	}


	public String getCode_dist_ver_lower() {
		return code_dist_ver_lower;
	}


	public String getCode_dist_ver_upper() {
		return code_dist_ver_upper;
	}


	public String getDir() {
		return dir;
	}


	public String getId() {
		return id;
	}


	public String getIs_contain_ver_lower() {
		return is_contain_ver_lower;
	}


	public String getIs_contain_ver_upper() {
		return is_contain_ver_upper;
	}


	public String getUom_dist_ver_lower() {
		return uom_dist_ver_lower;
	}


	public String getUom_dist_ver_upper() {
		return uom_dist_ver_upper;
	}


	public String getUpdate_time() {
		return update_time;
	}


	public String getVal_dist_ver_lower() {
		return val_dist_ver_lower;
	}


	public String getVal_dist_ver_upper() {
		return val_dist_ver_upper;
	}


	public String getVersion() {
		return version;
	}


	/**
	 * Setters overwrite without checks; null clears the field.
	 */
	public void setAirspace_class_id(String airspace_class_id) {
		this.airspace_class_id = airspace_class_id;
	}


	public void setAirspace_id(String airspace_id) {
		this.airspace_id = airspace_id;
	}


	public void setCode_dist_ver_lower(String code_dist_ver_lower) {
		this.code_dist_ver_lower = code_dist_ver_lower;
	}


	public void setCode_dist_ver_upper(String code_dist_ver_upper) {
		this.code_dist_ver_upper = code_dist_ver_upper;
	}


	public void setDir(String dir) {
		this.dir = dir;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setIs_contain_ver_lower(String is_contain_ver_lower) {
		this.is_contain_ver_lower = is_contain_ver_lower;
	}


	public void setIs_contain_ver_upper(String is_contain_ver_upper) {
		this.is_contain_ver_upper = is_contain_ver_upper;
	}


	public void setUom_dist_ver_lower(String uom_dist_ver_lower) {
		this.uom_dist_ver_lower = uom_dist_ver_lower;
	}


	public void setUom_dist_ver_upper(String uom_dist_ver_upper) {
		this.uom_dist_ver_upper = uom_dist_ver_upper;
	}


	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}


	public void setVal_dist_ver_lower(String val_dist_ver_lower) {
		this.val_dist_ver_lower = val_dist_ver_lower;
	}


	public void setVal_dist_ver_upper(String val_dist_ver_upper) {
		this.val_dist_ver_upper = val_dist_ver_upper;
	}


	public void setVersion(String version) {
		this.version = version;
	}


	/**
	 * All fourteen fields start null, so each getter returns null until its setter runs.
	 */
	public NaipControlledClass() {
		super();
	}
	
}
