package com.brilator.utils;

/**
 * The app's folders, units and map settings under the name most callers use; they stand in
 * AppConfig. The fields here are AppConfig values that callers name differently.
 */
public class AppSettings extends AppConfig {
    public static final String KML_SOURCE_DIR = kmlSourceDir;
    public static final String NAVIGABLE_DATA_DIR = navigableDataDir;
    /** The map point icons, in the order of the point types. */
    public static final int[] iconIndices = pointIcons;
    public static final int[] iconResIds = pointIcons;
    public static final int[] R = pointIcons;
}
