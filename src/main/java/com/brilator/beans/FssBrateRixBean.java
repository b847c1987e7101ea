/*
 * Wraps one response as a FrPlan held in fr, together with record counts, a server date and three
 * further strings, all set and read directly. Plan data is reached through fr and then
 * FrPlan.getOfficialPlanList, which stays null until set. Callers walking down from here must
 * check both fr and that list for null before iterating.
 */
package com.brilator.beans;

public class FssBrateRixBean {
	private FrPlan fr;
	private String or;
	private String ore;
	/**
	 * An unset count reads back as 0, the same as a genuinely empty result.
	 */
	private int recordsFiltered;
	private int recordsTotal;
	private String serverDate;
	private String sr;

	public FrPlan getFr() {
		return fr;
	}

	public String getOr() {
		return or;
	}

	public String getOre() {
		return ore;
	}

	public int getRecordsFiltered() {
		return recordsFiltered;
	}

	public int getRecordsTotal() {
		return recordsTotal;
	}

	public String getServerDate() {
		return serverDate;
	}

	public String getSr() {
		return sr;
	}

	public void setFr(FrPlan fr) {
		this.fr = fr;
	}

	public void setOr(String or) {
		this.or = or;
	}

	public void setOre(String ore) {
		this.ore = ore;
	}

	public void setRecordsFiltered(int recordsFiltered) {
		this.recordsFiltered = recordsFiltered;
	}

	public void setRecordsTotal(int recordsTotal) {
		this.recordsTotal = recordsTotal;
	}

	public void setServerDate(String serverDate) {
		this.serverDate = serverDate;
	}

	public void setSr(String sr) {
		this.sr = sr;
	}

}
