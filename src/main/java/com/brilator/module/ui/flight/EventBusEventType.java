/*
 * Defines three event type constants, with no fields or behaviour.
 */
package com.brilator.module.ui.flight;

public enum EventBusEventType {
    RunwayRefresh,
    DistanceUnitRefresh,
    PlotHideList,
}
