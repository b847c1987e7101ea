/*
 * Holds one record of tlof details keyed by tlof_id and heliport_id, all as String fields, with a
 * positional all-fields constructor, an empty constructor and one getter and setter per field.
 * Values are stored as given with no checks, units or parsing. Each accessor touches only its own
 * field, so setters can run in any order after the empty constructor. equals is not overridden, so
 * two equal-valued instances are still different objects.
 */
package com.brilator.entities;

public class GaapTlof {
	private String tlof_id;
    private String heliport_id;
    private String userid;
    /**
     * Measurements such as standard_height, size, gradient and bearing_strength are stored as
     * text, so no unit or number format is enforced; "12.5" and "12,5 m" are both accepted.
     */
    private String standard_height;
    private String size;
    private String gradient;
    private String bearing_strength;
    private String surface_type;
    private String tlof_status;
    private String version;
    private String dir;
    private String update_time;
    
	/**
	 * Parameters follow field declaration order and are all Strings; passing surface_type and
	 * tlof_status in swapped order compiles and stores each in the other's field.
	 */
	public GaapTlof(String tlof_id, String heliport_id, String userid,
			String standard_height, String size, String gradient,
			String bearing_strength, String surface_type, String tlof_status,
			String version, String dir, String update_time) {
		super();
		this.tlof_id = tlof_id;
		this.heliport_id = heliport_id;
		this.userid = userid;
		this.standard_height = standard_height;
		this.size = size;
		this.gradient = gradient;
		this.bearing_strength = bearing_strength;
		this.surface_type = surface_type;
		this.tlof_status = tlof_status;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
	}
	/**
	 * Every field stays null until its setter is called.
	 */
	public GaapTlof(){}
	
	public String getBearing_strength() {
		return bearing_strength;
	}
	public String getDir() {
		return dir;
	}
	public String getGradient() {
		return gradient;
	}
	public String getHeliport_id() {
		return heliport_id;
	}
	public String getSize() {
		return size;
	}
	public String getStandard_height() {
		return standard_height;
	}
	public String getSurface_type() {
		return surface_type;
	}
	public String getTlof_id() {
		return tlof_id;
	}
	public String getTlof_status() {
		return tlof_status;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public String getUserid() {
		return userid;
	}
	public String getVersion() {
		return version;
	}
	public void setBearing_strength(String bearingStrength) {
		bearing_strength = bearingStrength;
	}
	/**
	 * The parameter shares the field's name, so this is required; without it the field would stay
	 * unchanged. setGradient and setSize below work the same way.
	 */
	public void setDir(String dir) {
		this.dir = dir;
	}
	public void setGradient(String gradient) {
		this.gradient = gradient;
	}
	public void setHeliport_id(String heliportId) {
		heliport_id = heliportId;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public void setStandard_height(String standardHeight) {
		standard_height = standardHeight;
	}
	public void setSurface_type(String surfaceType) {
		surface_type = surfaceType;
	}
	public void setTlof_id(String tlofId) {
		tlof_id = tlofId;
	}
	public void setTlof_status(String tlofStatus) {
		tlof_status = tlofStatus;
	}
	public void setUpdate_time(String updateTime) {
		update_time = updateTime;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setVersion(String version) {
		this.version = version;
	}
    
}
