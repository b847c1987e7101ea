/*
 * Builds photo and video base names from the current local time, prefixed IMG_ or VID_, with no
 * extension.
 */
package com.brilator.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaFileNames {
    
    public static String generatePhotoName() {
        Date date = new Date(System.currentTimeMillis());
        // The resolution is one second, so two calls within the same second return the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return "IMG_" + dateFormat.format(date);
    }
    
    public static String generateVideoName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return "VID_" + dateFormat.format(date);
    }
}
