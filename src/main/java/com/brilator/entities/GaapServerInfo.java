/*
 * Holds one record of airport service details as String fields: mostly is_ flags paired with a
 * value field, plus identifiers and version, dir and update_time. Values enter through the
 * positional all-fields constructor or through setters after the empty constructor, and leave only
 * through the getters. Each accessor reads or writes exactly its own field, so there is no shared
 * state and no required call order. Nothing is validated or converted, and equals and hashCode are
 * not overridden, so instances compare by identity.
 */
package com.brilator.entities;

/**
 * Accessor names keep the fields' underscores, so under JavaBeans naming getIs_refuel gives the
 * property is_refuel, the same as the field.
 */
public class GaapServerInfo {
	private String server_id;
    private String airport_id;
    private String userid;
    /**
     * is_control_tower has no value field of its own; it is the only flag before
     * is_night_flight_navigation that stands alone.
     */
    private String is_control_tower;
    /**
     * Flag and value are separate fields with no link enforced: is_air_frequency may say no while
     * air_frequency holds text. The same holds for every is_ and value pair below.
     */
    private String is_air_frequency;
    private String air_frequency;
    private String is_air_cry;
    private String air_cry;
    /**
     * air_contact_way has no is_ flag, so it is set or left null independently of is_air_cry and
     * air_cry.
     */
    private String air_contact_way;
    private String is_night_flight_navigation;
    private String is_hangar;
    private String hangar;
    private String is_refuel;
    private String refuel;
    private String is_charge_discharge;
    private String charge_discharge_supplier;
    /**
     * A single flag sits in front of four value fields, the two heliport_ fields and the two plain
     * ones; nothing ties the flag to any of them, and each of the four can be set alone.
     */
    private String is_fire_control;
    private String heliport_fire_control_class;
    private String heliport_fire_fighting_apparatus;
    private String fire_control_class;
    private String fire_fighting_apparatus;
    private String is_emergency_rescue_service;
    private String emergency_rescue_service;
    private String is_maintenance_service;
    private String maintenance_service;
    private String is_catering_services;
    private String catering_services;
    private String is_residential_services;
    private String residential_services;
    private String is_car_rental;
    private String car_rental;
    /**
     * other_services is free text with no flag, the catch-all after the paired services.
     */
    private String other_services;
    /**
     * version, dir and update_time are opaque strings; no code here compares, increments or parses
     * them.
     */
    private String version;
    private String dir;
    private String update_time;
    
	/**
	 * Parameters follow field declaration order, and within each pair the flag comes before its
	 * value, such as is_refuel then refuel. Every parameter is a String, so swapping a flag and
	 * its value, or two neighbouring pairs, still compiles and silently stores values in the wrong
	 * fields. Null is accepted for any argument.
	 */
	public GaapServerInfo(String server_id, String airport_id, String userid,
			String is_control_tower, String is_air_frequency,
			String air_frequency, String is_air_cry, String air_cry,
			String air_contact_way, String is_night_flight_navigation,
			String is_hangar, String hangar, String is_refuel, String refuel,
			String is_charge_discharge, String charge_discharge_supplier,
			String is_fire_control, String heliport_fire_control_class,
			String heliport_fire_fighting_apparatus, String fire_control_class,
			String fire_fighting_apparatus, String is_emergency_rescue_service,
			String emergency_rescue_service, String is_maintenance_service,
			String maintenance_service, String is_catering_services,
			String catering_services, String is_residential_services,
			String residential_services, String is_car_rental,
			String car_rental, String other_services,
			String version, String dir, String update_time) {
		// Explicit call to Object's constructor, the same call the compiler would insert.
		super();
		this.server_id = server_id;
		this.airport_id = airport_id;
		this.userid = userid;
		this.is_control_tower = is_control_tower;
		this.is_air_frequency = is_air_frequency;
		this.air_frequency = air_frequency;
		this.is_air_cry = is_air_cry;
		this.air_cry = air_cry;
		this.air_contact_way = air_contact_way;
		this.is_night_flight_navigation = is_night_flight_navigation;
		this.is_hangar = is_hangar;
		this.hangar = hangar;
		this.is_refuel = is_refuel;
		this.refuel = refuel;
		this.is_charge_discharge = is_charge_discharge;
		this.charge_discharge_supplier = charge_discharge_supplier;
		this.is_fire_control = is_fire_control;
		this.heliport_fire_control_class = heliport_fire_control_class;
		this.heliport_fire_fighting_apparatus = heliport_fire_fighting_apparatus;
		this.fire_control_class = fire_control_class;
		this.fire_fighting_apparatus = fire_fighting_apparatus;
		this.is_emergency_rescue_service = is_emergency_rescue_service;
		this.emergency_rescue_service = emergency_rescue_service;
		this.is_maintenance_service = is_maintenance_service;
		this.maintenance_service = maintenance_service;
		this.is_catering_services = is_catering_services;
		this.catering_services = catering_services;
		this.is_residential_services = is_residential_services;
		this.residential_services = residential_services;
		this.is_car_rental = is_car_rental;
		this.car_rental = car_rental;
		this.other_services = other_services;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
	}
	
	/**
	 * Leaves every field null; callers that use it must set each field they later read, or the
	 * getters return null.
	 */
	public GaapServerInfo(){}
	
	/**
	 * Getters appear in alphabetical order rather than field order, so getAir_contact_way comes
	 * before getAir_cry even though air_cry is declared first. Each returns the stored String,
	 * which is immutable.
	 */
	public String getAir_contact_way() {
		return air_contact_way;
	}
	public String getAir_cry() {
		return air_cry;
	}
	public String getAir_frequency() {
		return air_frequency;
	}
	public String getAirport_id() {
		return airport_id;
	}
	public String getCar_rental() {
		return car_rental;
	}
	public String getCatering_services() {
		return catering_services;
	}
	public String getCharge_discharge_supplier() {
		return charge_discharge_supplier;
	}
	public String getDir() {
		return dir;
	}
	public String getEmergency_rescue_service() {
		return emergency_rescue_service;
	}
	public String getFire_control_class() {
		return fire_control_class;
	}
	public String getFire_fighting_apparatus() {
		return fire_fighting_apparatus;
	}
	public String getHangar() {
		return hangar;
	}
	public String getHeliport_fire_control_class() {
		return heliport_fire_control_class;
	}
	public String getHeliport_fire_fighting_apparatus() {
		return heliport_fire_fighting_apparatus;
	}
	public String getIs_air_cry() {
		return is_air_cry;
	}
	public String getIs_air_frequency() {
		return is_air_frequency;
	}
	public String getIs_car_rental() {
		return is_car_rental;
	}
	public String getIs_catering_services() {
		return is_catering_services;
	}
	public String getIs_charge_discharge() {
		return is_charge_discharge;
	}
	public String getIs_control_tower() {
		return is_control_tower;
	}
	public String getIs_emergency_rescue_service() {
		return is_emergency_rescue_service;
	}
	public String getIs_fire_control() {
		return is_fire_control;
	}
	public String getIs_hangar() {
		return is_hangar;
	}
	public String getIs_maintenance_service() {
		return is_maintenance_service;
	}
	public String getIs_night_flight_navigation() {
		return is_night_flight_navigation;
	}
	public String getIs_refuel() {
		return is_refuel;
	}
	public String getIs_residential_services() {
		return is_residential_services;
	}
	public String getMaintenance_service() {
		return maintenance_service;
	}
	public String getOther_services() {
		return other_services;
	}
	public String getRefuel() {
		return refuel;
	}
	public String getResidential_services() {
		return residential_services;
	}
	public String getServer_id() {
		return server_id;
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
	 * The camelCase parameter does not hide the underscored field, so a bare assignment reaches
	 * the field.
	 */
	public void setAir_contact_way(String airContactWay) {
		air_contact_way = airContactWay;
	}
	public void setAir_cry(String airCry) {
		air_cry = airCry;
	}
	public void setAir_frequency(String airFrequency) {
		air_frequency = airFrequency;
	}
	public void setAirport_id(String airportId) {
		airport_id = airportId;
	}
	public void setCar_rental(String carRental) {
		car_rental = carRental;
	}
	public void setCatering_services(String cateringServices) {
		catering_services = cateringServices;
	}
	public void setCharge_discharge_supplier(String chargeDischargeSupplier) {
		charge_discharge_supplier = chargeDischargeSupplier;
	}
	/**
	 * The parameter shares the field's name, so this is needed; without it the parameter would be
	 * assigned to itself and the field would not change. setHangar and setRefuel below rely on the
	 * same rule.
	 */
	public void setDir(String dir) {
		this.dir = dir;
	}
	public void setEmergency_rescue_service(String emergencyRescueService) {
		emergency_rescue_service = emergencyRescueService;
	}
	public void setFire_control_class(String fireControlClass) {
		fire_control_class = fireControlClass;
	}
	public void setFire_fighting_apparatus(String fireFightingApparatus) {
		fire_fighting_apparatus = fireFightingApparatus;
	}
	public void setHangar(String hangar) {
		this.hangar = hangar;
	}
	public void setHeliport_fire_control_class(String heliportFireControlClass) {
		heliport_fire_control_class = heliportFireControlClass;
	}
	/**
	 * The parameter list wraps onto the next line only for length; behaviour matches the other
	 * setters.
	 */
	public void setHeliport_fire_fighting_apparatus(
			String heliportFireFightingApparatus) {
		heliport_fire_fighting_apparatus = heliportFireFightingApparatus;
	}
	public void setIs_air_cry(String isAirCry) {
		is_air_cry = isAirCry;
	}
	public void setIs_air_frequency(String isAirFrequency) {
		is_air_frequency = isAirFrequency;
	}
	public void setIs_car_rental(String isCarRental) {
		is_car_rental = isCarRental;
	}
	public void setIs_catering_services(String isCateringServices) {
		is_catering_services = isCateringServices;
	}
	public void setIs_charge_discharge(String isChargeDischarge) {
		is_charge_discharge = isChargeDischarge;
	}
	public void setIs_control_tower(String isControlTower) {
		is_control_tower = isControlTower;
	}
	public void setIs_emergency_rescue_service(String isEmergencyRescueService) {
		is_emergency_rescue_service = isEmergencyRescueService;
	}
	public void setIs_fire_control(String isFireControl) {
		is_fire_control = isFireControl;
	}
	public void setIs_hangar(String isHangar) {
		is_hangar = isHangar;
	}
	public void setIs_maintenance_service(String isMaintenanceService) {
		is_maintenance_service = isMaintenanceService;
	}
	public void setIs_night_flight_navigation(String isNightFlightNavigation) {
		is_night_flight_navigation = isNightFlightNavigation;
	}
	public void setIs_refuel(String isRefuel) {
		is_refuel = isRefuel;
	}
	public void setIs_residential_services(String isResidentialServices) {
		is_residential_services = isResidentialServices;
	}
	public void setMaintenance_service(String maintenanceService) {
		maintenance_service = maintenanceService;
	}
	public void setOther_services(String otherServices) {
		other_services = otherServices;
	}
	public void setRefuel(String refuel) {
		this.refuel = refuel;
	}
	public void setResidential_services(String residentialServices) {
		residential_services = residentialServices;
	}
	/**
	 * The identifier can be changed at any time. Because equals and hashCode are identity-based,
	 * changing it does not move the object inside a hash-based collection.
	 */
	public void setServer_id(String serverId) {
		server_id = serverId;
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
