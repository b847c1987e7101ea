/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.brilator.utils;

public final class PlaceholderUtil {
}
