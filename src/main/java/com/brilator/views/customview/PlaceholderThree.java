/*
 * Declares an empty final class with no fields or methods.
 */
package com.brilator.views.customview;

public final class PlaceholderThree {
}
