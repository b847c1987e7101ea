/*
 * Holds one record of airport-related details as plain String fields, with a positional all-fields
 * constructor, an empty constructor and one getter and one setter per field. Data goes in either
 * all at once through the big constructor, or one field at a time through the setters after the
 * empty constructor, and comes out only through the getters. No method touches more than one
 * field, so setters can be called in any order. Nothing is parsed, trimmed or checked, so rules
 * for times, counts and yes/no flags must be kept by the callers.
 */
package com.brilator.entities;

/**
 * Accessor names keep the fields' underscores, so under JavaBeans naming getAirport_id yields the
 * property airport_id, the same as the field name. Renaming a field without its getter and setter
 * would break that match. Neither equals nor hashCode is overridden, so two instances with
 * identical values are still unequal.
 */
public class GaapOtherInfo {
	private String other_id;
    private String userid;
    private String airport_id;
    /**
     * Kept as free text with no link to the opening-hours fields; nothing here checks that they
     * agree.
     */
    private String start_time_status;
    private String opening_hours_start;
    private String opening_hours_termination;
    private String max_type;
    private String on_site_enterprise_num;
    private String on_site_enterprise_name;
    private String resident_plane_num;
    private String resident_plane_type;
    /**
     * Each is_ field and its value field are stored independently, and the same holds for the
     * radio pair below: the flag can say no while a description is present, or the reverse, and
     * this class accepts both.
     */
    private String is_airport_control_airspace;
    private String airport_control_airspace;
    private String is_radio_land_facilities;
    private String radio_land_facilities;
    /**
     * The obstacles text, its attachment and the attachment's name are three separate fields;
     * setting one never clears or updates the others.
     */
    private String obstacles;
    private String obstacles_attach;
    private String define_name;
    private String define_attach;
    private String obstacles_attach_name;
    private String define_attach_name;
    /**
     * version, dir and update_time are opaque strings here; no code compares, increments or parses
     * them as times.
     */
    private String version;
    private String dir;
    private String update_time;
    
	/**
	 * Parameters follow field declaration order, not the alphabetical order of the accessors
	 * below. Since every parameter is a String, swapping two neighbours such as
	 * opening_hours_start and opening_hours_termination still compiles and stores each value in
	 * the other's field. Null is accepted for any argument.
	 */
	public GaapOtherInfo(String other_id, String userid, String airport_id,
			String start_time_status, String opening_hours_start,
			String opening_hours_termination, String max_type,
			String on_site_enterprise_num, String on_site_enterprise_name,
			String resident_plane_num, String resident_plane_type,
			String is_airport_control_airspace,
			String airport_control_airspace, String is_radio_land_facilities,
			String radio_land_facilities, String obstacles,
			String obstacles_attach, String define_name,
			String define_attach, String obstacles_attach_name,
			String define_attach_name,String version, String dir, String update_time) {
		// Explicit call to Object's constructor, the same call the compiler would insert if it
		// were absent.
		super();
		this.other_id = other_id;
		this.userid = userid;
		this.airport_id = airport_id;
		this.start_time_status = start_time_status;
		this.opening_hours_start = opening_hours_start;
		this.opening_hours_termination = opening_hours_termination;
		this.max_type = max_type;
		this.on_site_enterprise_num = on_site_enterprise_num;
		this.on_site_enterprise_name = on_site_enterprise_name;
		this.resident_plane_num = resident_plane_num;
		this.resident_plane_type = resident_plane_type;
		this.is_airport_control_airspace = is_airport_control_airspace;
		this.airport_control_airspace = airport_control_airspace;
		this.is_radio_land_facilities = is_radio_land_facilities;
		this.radio_land_facilities = radio_land_facilities;
		this.obstacles = obstacles;
		this.obstacles_attach = obstacles_attach;
		this.define_name = define_name;
		this.define_attach = define_attach;
		this.obstacles_attach_name = obstacles_attach_name;
		this.define_attach_name = define_attach_name;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
	}
	
	/**
	 * Leaves every field null, so any getter called before its setter returns null.
	 */
	public GaapOtherInfo(){}
	
	/**
	 * Getters return the stored reference directly; String is immutable, so a caller cannot alter
	 * the record through the value it gets back.
	 */
	public String getAirport_control_airspace() {
		return airport_control_airspace;
	}
	public String getAirport_id() {
		return airport_id;
	}
	public String getDefine_attach() {
		return define_attach;
	}
	public String getDefine_attach_name() {
		return define_attach_name;
	}
	public String getDefine_name() {
		return define_name;
	}
	public String getDir() {
		return dir;
	}
	public String getIs_airport_control_airspace() {
		return is_airport_control_airspace;
	}
	public String getIs_radio_land_facilities() {
		return is_radio_land_facilities;
	}
	public String getMax_type() {
		return max_type;
	}
	public String getObstacles() {
		return obstacles;
	}
	public String getObstacles_attach() {
		return obstacles_attach;
	}
	public String getObstacles_attach_name() {
		return obstacles_attach_name;
	}
	public String getOn_site_enterprise_name() {
		return on_site_enterprise_name;
	}
	public String getOn_site_enterprise_num() {
		return on_site_enterprise_num;
	}
	public String getOpening_hours_start() {
		return opening_hours_start;
	}
	public String getOpening_hours_termination() {
		return opening_hours_termination;
	}
	public String getOther_id() {
		return other_id;
	}
	public String getRadio_land_facilities() {
		return radio_land_facilities;
	}
	public String getResident_plane_num() {
		return resident_plane_num;
	}
	public String getResident_plane_type() {
		return resident_plane_type;
	}
	public String getStart_time_status() {
		return start_time_status;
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
	 * Setters whose parameter name is camelCase can assign without this, because the parameter
	 * does not hide the underscored field.
	 */
	public void setAirport_control_airspace(String airportControlAirspace) {
		airport_control_airspace = airportControlAirspace;
	}
	public void setAirport_id(String airportId) {
		airport_id = airportId;
	}
	public void setDefine_attach(String defineAttach) {
		define_attach = defineAttach;
	}
	public void setDefine_attach_name(String defineAttachName) {
		define_attach_name = defineAttachName;
	}
	public void setDefine_name(String defineName) {
		define_name = defineName;
	}
	/**
	 * The parameter here shares the field's name, so this is needed; without it the parameter
	 * would be assigned to itself and the field would keep its old value.
	 */
	public void setDir(String dir) {
		this.dir = dir;
	}
	public void setIs_airport_control_airspace(String isAirportControlAirspace) {
		is_airport_control_airspace = isAirportControlAirspace;
	}
	public void setIs_radio_land_facilities(String isRadioLandFacilities) {
		is_radio_land_facilities = isRadioLandFacilities;
	}
	public void setMax_type(String maxType) {
		max_type = maxType;
	}
	public void setObstacles(String obstacles) {
		this.obstacles = obstacles;
	}
	public void setObstacles_attach(String obstaclesAttach) {
		obstacles_attach = obstaclesAttach;
	}
	public void setObstacles_attach_name(String obstaclesAttachName) {
		obstacles_attach_name = obstaclesAttachName;
	}
	public void setOn_site_enterprise_name(String onSiteEnterpriseName) {
		on_site_enterprise_name = onSiteEnterpriseName;
	}
	public void setOn_site_enterprise_num(String onSiteEnterpriseNum) {
		on_site_enterprise_num = onSiteEnterpriseNum;
	}
	public void setOpening_hours_start(String openingHoursStart) {
		opening_hours_start = openingHoursStart;
	}
	public void setOpening_hours_termination(String openingHoursTermination) {
		opening_hours_termination = openingHoursTermination;
	}
	public void setOther_id(String otherId) {
		other_id = otherId;
	}
	public void setRadio_land_facilities(String radioLandFacilities) {
		radio_land_facilities = radioLandFacilities;
	}
	public void setResident_plane_num(String residentPlaneNum) {
		resident_plane_num = residentPlaneNum;
	}
	public void setResident_plane_type(String residentPlaneType) {
		resident_plane_type = residentPlaneType;
	}
	public void setStart_time_status(String startTimeStatus) {
		start_time_status = startTimeStatus;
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
