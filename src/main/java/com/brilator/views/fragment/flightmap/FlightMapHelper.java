/*
 * Declares an empty final helper class with no members.
 */
package com.brilator.views.fragment.flightmap;

public final class FlightMapHelper {
}
