/*
 * Holds one area entry as eight String properties, read and written directly through getters and
 * setters without parsing. Even the coordinates and radius are kept as text, so any numeric use
 * requires the caller to parse them. An unset field reads back as null. FssBrateRixData keeps
 * these in its officialPlanAirSpaceList.
 */
package com.brilator.beans;

public class FssAreaBean {
	private String apoasId;
	private String name;
	private String normPointLatLon;
	private String pointLatLon;
	/**
	 * Kept as a String, so a value that is not a number is stored without complaint.
	 */
	private String radius;
	private String remarkes;
	private String role;
	private String type;
	
	public String getApoasId() {
		return apoasId;
	}
	public String getName() {
		return name;
	}
	public String getNormPointLatLon() {
		return normPointLatLon;
	}
	public String getPointLatLon() {
		return pointLatLon;
	}
	public String getRadius() {
		return radius;
	}
	public String getRemarkes() {
		return remarkes;
	}
	public String getRole() {
		return role;
	}
	public String getType() {
		return type;
	}
	public void setApoasId(String apoasId) {
		this.apoasId = apoasId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNormPointLatLon(String normPointLatLon) {
		this.normPointLatLon = normPointLatLon;
	}
	public void setPointLatLon(String pointLatLon) {
		this.pointLatLon = pointLatLon;
	}
	public void setRadius(String radius) {
		this.radius = radius;
	}
	public void setRemarkes(String remarkes) {
		this.remarkes = remarkes;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
