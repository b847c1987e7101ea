package com.brilator.beans;

import java.util.List;

public class FrPlan {

	/**
	 * This list is null until setOfficialPlanList is called, unlike the lists in FssBrateRixData,
	 * which start empty.
	 */
	private List<FssBrateRixData> officialPlanList;

	public List<FssBrateRixData> getOfficialPlanList() {
		return officialPlanList;
	}

	public void setOfficialPlanList(List<FssBrateRixData> officialPlanList) {
		this.officialPlanList = officialPlanList;
	}

}
