package com.brilator.utils;

/**
 * The user's preferences under the name part of the app uses: every read and write goes through
 * UserPrefs, so both names see the same SharedPreferences.
 */
public class PreferenceUtils extends UserPrefs {
}
