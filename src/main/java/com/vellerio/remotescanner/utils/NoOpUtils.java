/*
 * Declares an empty final class with no fields or methods.
 */
package com.vellerio.remotescanner.utils;

public final class NoOpUtils {
}
