package com.brilator.utils;

/**
 * The date helpers under the name part of the app uses; they stand in DateUtils.
 */
public class DateParser extends DateUtils {
}
