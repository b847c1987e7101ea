/*
 * Checks geodesy helpers against worked values: great-circle distance, unit conversion, spherical
 * area, headings, destination points, and NAIP coordinate parsing and formatting.
 */
package com.garsarel.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.type.AreaUnit;
import com.garsarel.type.DistanceUnit;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Distance, area, bearing and DMS rules that the map's measurements rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GeodesyTest {

    private static final EfbLatLngPoint ZBAA = new EfbLatLngPoint(40.0801, 116.5846);
    private static final EfbLatLngPoint ZSPD = new EfbLatLngPoint(31.1434, 121.8052);

    @Test
    public void distances() {
        // one degree of latitude on the mean sphere is 111.2 km
        assertEquals(111195, GeoTools.computeDistanceBetween(new EfbLatLngPoint(0, 0), new EfbLatLngPoint(1, 0)), 5);
        // The two airports are about 1100 km apart, compared in kilometres within half a
        // kilometre.
        assertEquals(1099.5, GeoTools.computeDistanceBetween(ZBAA, ZSPD) / 1000, 0.5);
        // meterSwap converts metres to the unit, rounded to the given decimals: 1000 m is about
        // 0.6214 miles, and the zero tolerance needs it rounded to exactly 0.62.
        assertEquals(1.0, DistanceUnit.meterSwap(1852, DistanceUnit.NM, 2), 0.0);
        assertEquals(0.62, DistanceUnit.meterSwap(1000, DistanceUnit.Miles, 2), 0.0);
        assertEquals(1852.0, DistanceUnit.swapToMeter(1, DistanceUnit.NM), 0.0);
    }

    @Test
    public void areas() {
        List<EfbLatLngPoint> square = Arrays.asList(new EfbLatLngPoint(0, 0), new EfbLatLngPoint(0, 1),
                new EfbLatLngPoint(1, 1), new EfbLatLngPoint(1, 0));
        // A 1 by 1 degree square at the equator is about 111195 m on each side, and 111195 squared
        // is about 1.2364e10 m²; two points enclose no area, and KM2 divides by 1e6.
        assertEquals(1.2364e10, GeoTools.getArea(square), 1e7);
        assertEquals(0.0, GeoTools.getArea(square.subList(0, 2)), 0.0);
        assertEquals(GeoTools.getArea(square) / 1e6, GeoTools.getArea(square, AreaUnit.KM2), 1);
    }

    @Test
    public void bearingsAndDestinations() {
        assertEquals(0, TopoUtils.angleOfNorth(new EfbLatLngPoint(30, 110), new EfbLatLngPoint(31, 110)), 0.01);
        // Due east gives 90, and due west comes back as -90 rather than 270.
        assertEquals(90, TopoUtils.computeHeading(0, 0, 0, 1), 0.01);
        assertEquals(-90, TopoUtils.computeHeading(0, 1, 0, 0), 0.01);
        // 111195 m is one degree along the equator, so heading east from 0,0 reaches longitude 1
        // with latitude unchanged.
        EfbLatLngPoint east = GeoTools.destinationPoint(new EfbLatLngPoint(0, 0), 111195, 90f);
        assertEquals(1.0, east.lng, 0.01);
        assertEquals(0.0, east.lat, 0.01);
    }

    @Test
    public void dmsConversions() {
        // Inputs are degrees, minutes and seconds followed by a hemisphere letter; the flag is
        // true for the latitude strings and false for the longitude one.
        assertEquals(30.2094, LatLngUtils.parseNAIPLatLng("301234.56N", true), 0.0001);
        assertEquals(119.5428, LatLngUtils.parseNAIPLatLng("1193234.56E", false), 0.0001);
        assertEquals(0.0, LatLngUtils.parseNAIPLatLng("", true), 0.0);
        // south and west keep their hemisphere both ways
        assertEquals(-30.2094, LatLngUtils.parseNAIPLatLng("301234.56S", true), 0.0001);
        // The output gives the hemisphere, whole degrees and decimal minutes: -29.5 becomes S29
        // 30.0 and -116.5 becomes W116 30.0, with six spaces between them.
        assertEquals("S29 30.0      W116 30.0", LatLngUtils.getFormatNAIPLatLng(-29.5, -116.5));
    }
}
