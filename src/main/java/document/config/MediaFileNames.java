/*
 * Builds image and video file base names from the current local time down to the second, prefixed
 * IMG_ or VID_ and without an extension; two calls within one second give the same name.
 */
package document.config;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaFileNames {
    public static String imageFileName() {
        Date currentDate = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String dateTimeString = dateFormat.format(currentDate);
        return "IMG_".concat(dateTimeString);
    }

    public static String videoFileName() {
        Date currentDate = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String dateTimeString = dateFormat.format(currentDate);
        return "VID_".concat(dateTimeString);
    }
}
