/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.brilator.networks;

public final class EmptyMarkerN {
}
