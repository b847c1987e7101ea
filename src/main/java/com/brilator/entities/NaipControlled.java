/*
 * Holds one record of thirteen String values. After the id, version, dir and update_time come an
 * airspace_id, code_type and code_id, a local type, a name, a restriction reason and time, a
 * remark and an is_modified flag. The record is built either all at once through the positional
 * constructor or field by field through setters after the no-argument constructor. Every getter
 * returns its field as stored, with no parsing or defaults. Several other entities in this package
 * also carry an airspace_id String.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipControlled implements Serializable{
	
	/**
	 * Pinned at 1, so added fields read back as null from older serialized streams instead of
	 * failing on an identifier mismatch.
	 */
	private static final long serialVersionUID = 1L;
    private String id;
    private String version;
    private String dir;
    private String update_time;

    private String airspace_id;
    private String code_type;
    private String code_id;
    private String txt_local_type;
    private String txt_name;
    private String ex_restrict_reason;
    /**
     * Free text that is never parsed, so its format is whatever the caller supplied.
     */
    private String ex_restrict_time;
    private String txt_rmk;
    /**
     * A String rather than a boolean. No setter here touches it except its own, so it changes only
     * when set explicitly, not when other fields change.
     */
    private String is_modified;
	
	
	/**
	 * All thirteen parameters are String and bound by position, so reordering arguments at a call
	 * site compiles without error and puts values into the wrong fields.
	 */
	public NaipControlled(String id, String version, String dir,
			String update_time, String airspace_id, String code_type,
			String code_id, String txt_local_type, String txt_name,
			String ex_restrict_reason, String ex_restrict_time,
			String txt_rmk, String is_modified) {
		super();
		this.id = id;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.airspace_id = airspace_id;
		this.code_type = code_type;
		this.code_id = code_id;
		this.txt_local_type = txt_local_type;
		this.txt_name = txt_name;
		this.ex_restrict_reason = ex_restrict_reason;
		this.ex_restrict_time = ex_restrict_time;
		this.txt_rmk = txt_rmk;
		this.is_modified = is_modified;
	}


	public String getAirspace_id() {
		return airspace_id;
	}


	public String getCode_id() {
		return code_id;
	}


	public String getCode_type() {
		return code_type;
	}


	public String getDir() {
		return dir;
	}


	public String getEx_restrict_reason() {
		return ex_restrict_reason;
	}


	public String getEx_restrict_time() {
		return ex_restrict_time;
	}


	public String getId() {
		return id;
	}


	public String getIs_modified() {
		return is_modified;
	}


	public String getTxt_local_type() {
		return txt_local_type;
	}


	public String getTxt_name() {
		return txt_name;
	}


	public String getTxt_rmk() {
		return txt_rmk;
	}


	public String getUpdate_time() {
		return update_time;
	}


	public String getVersion() {
		return version;
	}


	public void setAirspace_id(String airspace_id) {
		this.airspace_id = airspace_id;
	}


	public void setCode_id(String code_id) {
		this.code_id = code_id;
	}


	public void setCode_type(String code_type) {
		this.code_type = code_type;
	}


	public void setDir(String dir) {
		this.dir = dir;
	}


	/**
	 * Replaces the stored reason outright; nothing keeps ex_restrict_time in step with it.
	 */
	public void setEx_restrict_reason(String ex_restrict_reason) {
		this.ex_restrict_reason = ex_restrict_reason;
	}


	public void setEx_restrict_time(String ex_restrict_time) {
		this.ex_restrict_time = ex_restrict_time;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setIs_modified(String is_modified) {
		this.is_modified = is_modified;
	}


	public void setTxt_local_type(String txt_local_type) {
		this.txt_local_type = txt_local_type;
	}


	public void setTxt_name(String txt_name) {
		this.txt_name = txt_name;
	}


	public void setTxt_rmk(String txt_rmk) {
		this.txt_rmk = txt_rmk;
	}


	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}


	public void setVersion(String version) {
		this.version = version;
	}


	/**
	 * Every field starts null here.
	 */
	public NaipControlled() {
		super();
	}
    
    
    
}
