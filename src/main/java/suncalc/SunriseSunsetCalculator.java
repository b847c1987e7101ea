package suncalc;

import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise and sunset at a position, as "HH:mm" in the given time zone, over the
 * com.luckycatlabs calculator. official picks the official zenith (90°50'), else the civil one.
 */
public class SunriseSunsetCalculator {
    private final com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator calculator;

    public SunriseSunsetCalculator(double latitude, double longitude, String timeZone) {
        this(latitude, longitude, TimeZone.getTimeZone(timeZone));
    }

    public SunriseSunsetCalculator(double latitude, double longitude, TimeZone timeZone) {
        calculator = new com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator(new Location(latitude, longitude), timeZone);
    }

    public String getSunriseTime(Calendar date, boolean official) {
        return official ? calculator.getOfficialSunriseForDate(date) : calculator.getCivilSunriseForDate(date);
    }

    public String getSunsetTime(Calendar date, boolean official) {
        return official ? calculator.getOfficialSunsetForDate(date) : calculator.getCivilSunsetForDate(date);
    }
}
