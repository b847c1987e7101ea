/*
 * Holds one plan entry as String properties plus three lists of aircraft, area and line beans,
 * each exposed through a getter and setter that pass values through unchanged. The three lists
 * start as empty ArrayList instances, so a fresh object can be iterated or appended to through the
 * getters without a null check. Setters replace a list with the argument itself rather than a
 * copy, so the caller and this object then share that list. Passing null to a list setter makes
 * the matching getter return null afterwards. Instances are gathered in FrPlan's officialPlanList.
 */
package com.brilator.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The implicit constructor runs the field initializers below, so each instance gets its own
 * separate ArrayList for every list, and no two instances share one unless a setter makes them.
 */
public class FssBrateRixData {
	private String acceptDep;
	private String alternateApt;
	private String apoCellPhone;
	private String apoId;
	private String apoRealName;
	private String applicant;
	private String applicantType;
	private String contactMan;
	private String contactPhone;
	private String duty;
	/**
	 * Dates and times such as this are stored as raw strings; nothing here parses, orders or
	 * checks them.
	 */
	private String executeDate;
	private String executeTime;
	private String finishTime;
	private String flyRule;
	private String fssDep;
	private String fssDepTemp;
	/**
	 * Numeric-looking values such as height and sorties are strings, so nothing checks that they
	 * hold numbers.
	 */
	private String height;
	private String landingApt;
	private String noticeDep;
	private String opId;
	private String pilot;
	private String planMark;
	private String planType;
	private String remarkes;
	private String replyNum;
	private String replyNumId;
	private String replyTime;
	private String saveTime;
	private String sorties;
	private String status;
	private String subTime;
	private String takeOffApt;
	/**
	 * Initialized eagerly so the list getters never return null before a setter is called.
	 */
	private List<FssPlaneBean> officialPlanAirplaneList = new ArrayList<>();
	private List<FssAreaBean> officialPlanAirSpaceList = new ArrayList<>();
	private List<FssLineBean> officialPlanFlightLineList = new ArrayList<>();

	public String getAcceptDep() {
		return acceptDep;
	}

	public String getAlternateApt() {
		return alternateApt;
	}

	public String getApoCellPhone() {
		return apoCellPhone;
	}

	public String getApoId() {
		return apoId;
	}

	public String getApoRealName() {
		return apoRealName;
	}

	public String getApplicant() {
		return applicant;
	}

	public String getApplicantType() {
		return applicantType;
	}

	public String getContactMan() {
		return contactMan;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getDuty() {
		return duty;
	}

	public String getExecuteDate() {
		return executeDate;
	}

	public String getExecuteTime() {
		return executeTime;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public String getFlyRule() {
		return flyRule;
	}

	public String getFssDep() {
		return fssDep;
	}

	public String getFssDepTemp() {
		return fssDepTemp;
	}

	public String getHeight() {
		return height;
	}

	public String getLandingApt() {
		return landingApt;
	}

	public String getNoticeDep() {
		return noticeDep;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing elements through the result changes
	 * this object's contents.
	 */
	public List<FssAreaBean> getOfficialPlanAirSpaceList() {
		return officialPlanAirSpaceList;
	}

	public List<FssPlaneBean> getOfficialPlanAirplaneList() {
		return officialPlanAirplaneList;
	}

	public List<FssLineBean> getOfficialPlanFlightLineList() {
		return officialPlanFlightLineList;
	}

	public String getOpId() {
		return opId;
	}

	public String getPilot() {
		return pilot;
	}

	public String getPlanMark() {
		return planMark;
	}

	public String getPlanType() {
		return planType;
	}

	public String getRemarkes() {
		return remarkes;
	}

	public String getReplyNum() {
		return replyNum;
	}

	public String getReplyNumId() {
		return replyNumId;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public String getSaveTime() {
		return saveTime;
	}

	public String getSorties() {
		return sorties;
	}

	public String getStatus() {
		return status;
	}

	public String getSubTime() {
		return subTime;
	}

	public String getTakeOffApt() {
		return takeOffApt;
	}

	public void setAcceptDep(String acceptDep) {
		this.acceptDep = acceptDep;
	}

	public void setAlternateApt(String alternateApt) {
		this.alternateApt = alternateApt;
	}

	public void setApoCellPhone(String apoCellPhone) {
		this.apoCellPhone = apoCellPhone;
	}

	public void setApoId(String apoId) {
		this.apoId = apoId;
	}

	public void setApoRealName(String apoRealName) {
		this.apoRealName = apoRealName;
	}

	public void setApplicant(String applicant) {
		this.applicant = applicant;
	}

	public void setApplicantType(String applicantType) {
		this.applicantType = applicantType;
	}

	public void setContactMan(String contactMan) {
		this.contactMan = contactMan;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public void setExecuteDate(String executeDate) {
		this.executeDate = executeDate;
	}

	public void setExecuteTime(String executeTime) {
		this.executeTime = executeTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public void setFlyRule(String flyRule) {
		this.flyRule = flyRule;
	}

	public void setFssDep(String fssDep) {
		this.fssDep = fssDep;
	}

	public void setFssDepTemp(String fssDepTemp) {
		this.fssDepTemp = fssDepTemp;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setLandingApt(String landingApt) {
		this.landingApt = landingApt;
	}

	public void setNoticeDep(String noticeDep) {
		this.noticeDep = noticeDep;
	}

	/**
	 * Replaces the whole list by reference. A null argument discards the initial empty list, and
	 * iterating the getter's result afterwards throws NullPointerException unless callers check
	 * for null.
	 */
	public void setOfficialPlanAirSpaceList(List<FssAreaBean> officialPlanAirSpaceList) {
		this.officialPlanAirSpaceList = officialPlanAirSpaceList;
	}

	/**
	 * Same by-reference replacement as the other list setters; changes the caller makes to its
	 * list afterwards are visible through this object.
	 */
	public void setOfficialPlanAirplaneList(List<FssPlaneBean> officialPlanAirplaneList) {
		this.officialPlanAirplaneList = officialPlanAirplaneList;
	}

	public void setOfficialPlanFlightLineList(List<FssLineBean> officialPlanFlightLineList) {
		this.officialPlanFlightLineList = officialPlanFlightLineList;
	}

	public void setOpId(String opId) {
		this.opId = opId;
	}

	public void setPilot(String pilot) {
		this.pilot = pilot;
	}

	public void setPlanMark(String planMark) {
		this.planMark = planMark;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public void setRemarkes(String remarkes) {
		this.remarkes = remarkes;
	}

	public void setReplyNum(String replyNum) {
		this.replyNum = replyNum;
	}

	public void setReplyNumId(String replyNumId) {
		this.replyNumId = replyNumId;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	public void setSorties(String sorties) {
		this.sorties = sorties;
	}

	/**
	 * Accepts any string; no fixed set of status values is enforced.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubTime(String subTime) {
		this.subTime = subTime;
	}

	/**
	 * Like every setter here, this overwrites any earlier value, including with null.
	 */
	public void setTakeOffApt(String takeOffApt) {
		this.takeOffApt = takeOffApt;
	}

}
