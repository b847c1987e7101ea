/*
 * Holds one record of taxiway details as String fields, with a positional all-fields constructor,
 * an empty constructor and one getter and setter per field. Values are stored exactly as given and
 * never checked, parsed or converted, and equals is not overridden, so instances compare by
 * identity.
 */
package com.brilator.entities;

public class GaapTaxiWay {
	private String taxiway_id;
    private String track_airport_id;
    private String userid;
    private String taxiway_num;
    /**
     * length and pcn are text, so ordering them as Strings is lexicographic: "10" sorts before
     * "9". A caller that needs numbers must parse them first.
     */
    private String length;
    private String surface_type;
    private String pcn_status;
    private String pcn;
    private String version;
    private String dir;
    private String update_time;
    
	/**
	 * Parameters follow field declaration order and are all Strings, so swapping neighbours such
	 * as length and surface_type compiles and stores them in the wrong fields.
	 */
	public GaapTaxiWay(String taxiway_id, String track_airport_id,
			String userid, String taxiway_num, String length,
			String surface_type, String pcn_status, String pcn, String version,
			String dir, String update_time) {
		super();
		this.taxiway_id = taxiway_id;
		this.track_airport_id = track_airport_id;
		this.userid = userid;
		this.taxiway_num = taxiway_num;
		this.length = length;
		this.surface_type = surface_type;
		this.pcn_status = pcn_status;
		this.pcn = pcn;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
	}
	
	/**
	 * Every field stays null until its setter is called.
	 */
	public GaapTaxiWay(){}
	
	public String getDir() {
		return dir;
	}
	public String getLength() {
		return length;
	}
	public String getPcn() {
		return pcn;
	}
	public String getPcn_status() {
		return pcn_status;
	}
	public String getSurface_type() {
		return surface_type;
	}
	public String getTaxiway_id() {
		return taxiway_id;
	}
	public String getTaxiway_num() {
		return taxiway_num;
	}
	public String getTrack_airport_id() {
		return track_airport_id;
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
	/**
	 * The parameter shares the field's name, so this is needed to reach the field; setLength and
	 * setPcn rely on the same rule.
	 */
	public void setDir(String dir) {
		this.dir = dir;
	}
	public void setLength(String length) {
		this.length = length;
	}
	public void setPcn(String pcn) {
		this.pcn = pcn;
	}
	public void setPcn_status(String pcnStatus) {
		pcn_status = pcnStatus;
	}
	public void setSurface_type(String surfaceType) {
		surface_type = surfaceType;
	}
	public void setTaxiway_id(String taxiwayId) {
		taxiway_id = taxiwayId;
	}
	public void setTaxiway_num(String taxiwayNum) {
		taxiway_num = taxiwayNum;
	}
	public void setTrack_airport_id(String trackAirportId) {
		track_airport_id = trackAirportId;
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
