/*
 * Holds a single FlightPlanAirspace, which starts null because no constructor takes it and only
 * setPlanAirspace fills it.
 */
package com.brilator.beans.event;

import com.brilator.module.di.persistence.flight.FlightPlanAirspace;

/**
 * @class purpose:Select Fss Area
 */ 
public class EventFssAirSpace {

    private FlightPlanAirspace planAirspace;

    public FlightPlanAirspace getPlanAirspace() {
        return planAirspace;
    }

    public void setPlanAirspace(FlightPlanAirspace planAirspace) {
        this.planAirspace = planAirspace;
    }
}
