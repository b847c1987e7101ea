/*
 * Tests elevation lookups and profiles on a GeoTIFF written into a temporary folder, and magnetic
 * declination from a model parsed from COF text or from the model the app ships. raster builds a
 * 10x10 grid of 0.1° pixels whose northwest corner is 31N 100E, all at 200 m except for one 1500 m
 * pixel and one no-data pixel, and each elevation test reads it through ElevationSource.Gdal.
 * GeoTiff lays out the TIFF header, one directory of tags, the pixel scale, the tie point and the
 * no-data string, then the float samples.
 */
package com.dj.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dj.util.elevation.ElevationManager;
import com.dj.util.elevation.ElevationProfileConfig;
import com.dj.util.elevation.ElevationProfilePoint;
import com.dj.util.elevation.ElevationProfileStrategy;
import com.dj.util.elevation.ElevationSource;
import com.dj.util.elevation.SegmentSafetyResult;
import com.dj.util.wmm.GeomagneticHelper;
import com.dj.util.wmm.MagneticField;
import com.dj.util.wmm.WorldMagneticModel;
import com.garsarel.map.EfbLatLngPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Elevation along a segment from a small GeoTIFF (safe altitude and profile) and magnetic
 * variation from a world magnetic model.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ElevationAndMagneticTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** 1°x1° raster from 100E 31N to 101E 30N, 10x10 pixels; a 1500 m peak, -9999 no-data corner. */
    private File raster() throws IOException {
        // The index is row × 10 + column, counted from the northwest corner: 4 × 10 + 5 puts the
        // peak at row 4, column 5, covering 30.6N to 30.5N and 100.5E to 100.6E; index 0 is the
        // corner pixel at 31N 100E.
        float[] values = new float[100];
        Arrays.fill(values, 200f);
        values[4 * 10 + 5] = 1500f;
        values[0] = -9999f;
        return GeoTiff.write(tmp.newFile("dem.tif"), 10, 10, values, 100.0, 31.0, 0.1, -9999);
    }

    @Test
    public void safeAltitudeOfASegmentAddsTheMarginToTheHighestTerrain() throws Exception {
        ElevationSource source = new ElevationSource.Gdal(raster().getPath());
        // Latitude 30.55 lies in row 4, and the span from 100.2E to 100.9E runs through column 5,
        // so the segment crosses the peak.
        SegmentSafetyResult crossingPeak = ElevationManager.getDefaultSegmentSafeAltitude(source,
                new EfbLatLngPoint(30.55, 100.2), new EfbLatLngPoint(30.55, 100.9));
        assertEquals(1500, crossingPeak.getMaxElevation(), 0.01);
        // 1800 − 1500 gives the 300 m margin that the assertion expects.
        assertEquals("above the 200 m threshold the high margin applies", 1800, crossingPeak.getSafeAltitude(), 0.01);

        List<Double> elevations = ElevationManager.getElevations(source,
                Arrays.asList(new EfbLatLngPoint(30.6, 100.5), new EfbLatLngPoint(30.05, 100.05), new EfbLatLngPoint(10, 10)));
        // 30.6N 100.5E is the peak pixel's northwest corner: (31 − 30.6) / 0.1 = 4 and (100.5 −
        // 100) / 0.1 = 5 select it.
        assertEquals(1500, elevations.get(0), 1);
        // 30.05N 100.05E falls in row 9, column 0, which is a 200 m pixel.
        assertEquals(200, elevations.get(1), 0.01);
        assertNull("outside the raster", elevations.get(2));
    }

    @Test
    public void profileFollowsTheRasterAlongTheRoute() throws Exception {
        ElevationSource source = new ElevationSource.Gdal(raster().getPath());
        List<ElevationProfilePoint> profile = ElevationManager.getElevationProfile(source,
                Arrays.asList(new EfbLatLngPoint(30.55, 100.05), new EfbLatLngPoint(30.55, 100.95)),
                new ElevationProfileConfig(500, 30.0, ElevationProfileStrategy.BRESENHAM, 5));
        // At 30.55N from 100.05E to 100.95E the route runs through all ten columns of row 4.
        assertTrue(profile.size() >= 9);
        double max = profile.stream().filter(p -> p.getElevation() != null).mapToDouble(ElevationProfilePoint::getElevation).max().getAsDouble();
        assertEquals(1500, max, 0.01);
        // Row 4 has no no-data pixel, so every non-null sample is either 200 or 1500.
        assertTrue(profile.stream().filter(p -> p.getElevation() != null).allMatch(p -> p.getElevation() == 200 || p.getElevation() == 1500));
    }

    @Test
    public void aMiddleWaypointIsMarkedOnItsOwnPixel() throws Exception {
        ElevationSource source = new ElevationSource.Gdal(raster().getPath());
        List<ElevationProfilePoint> profile = ElevationManager.getElevationProfile(source,
                Arrays.asList(new EfbLatLngPoint(30.55, 100.05), new EfbLatLngPoint(30.55, 100.45), new EfbLatLngPoint(30.15, 100.45)),
                new ElevationProfileConfig(500, 30.0, ElevationProfileStrategy.BRESENHAM, 5));
        // The middle waypoint 30.55N 100.45E gives (31 − 30.55) / 0.1 = 4.5 and (100.45 − 100) /
        // 0.1 = 4.5, which is row 4 and column 4; the profile is expected to place it at that
        // pixel's northwest corner.
        ElevationProfilePoint middle = profile.stream().filter(p -> p.getWaypointIndex() == 1).findFirst().get();
        // the waypoint lies in the pixel whose corner is 30.6N 100.4E
        assertEquals(100.4, middle.getLatLng().lng, 1e-6);
        assertEquals(30.6, middle.getLatLng().lat, 1e-6);
    }

    @Test
    public void magneticVariationComesFromTheModelCoefficients() throws Exception {
        // A tilted dipole: g10 = -30000 nT points the horizontal field north, h11 = 4500 nT turns
        // it west at 0°E on the equator: declination = atan2(-4500, 30000).
        String cof = "    2025.0            WMM-2025     11/13/2024\n"
                + "  1  0  -30000.0       0.0        0.0        0.0\n"
                + "  1  1       0.0    4500.0        0.0        0.0\n"
                + " 12 12       0.0       0.0        0.0        0.0\n"
                + "999999999999999999999999999999999999999999999999\n";
        // In each coefficient line the first two numbers are degree and order, followed by g, h
        // and their yearly rates; the line of nines ends the list.
        WorldMagneticModel model = WorldMagneticModel.Companion.fromCof(new BufferedReader(new StringReader(cof)));
        MagneticField field = model.calculate(0.0, 0.0, 0.0);
        assertEquals(Math.toDegrees(Math.atan2(-4500, 30000)), field.getDeclination(), 0.05);
        // The second argument is the longitude here.
        assertEquals("at 90°E the h11 term is along the meridian", 0.0, model.calculate(0.0, 90.0, 0.0).getDeclination(), 0.05);
    }

    @Test
    public void shippedModelGivesTheDeclinationAtBeijing() {
        // init is given the application before magneticField is called.
        GeomagneticHelper.INSTANCE.init(org.robolectric.RuntimeEnvironment.getApplication());
        // WMM-2025 puts the declination at Beijing near 7.7° west
        assertEquals(-7.7, GeomagneticHelper.INSTANCE.magneticField(39.9, 116.4).getDeclination(), 0.5);
    }

    /** Writes a single-band Float32 GeoTIFF (one strip, little endian) with tie point, pixel scale and no-data. */
    public static final class GeoTiff {
        public static File write(File file, int width, int height, float[] values, double west, double north, double pixel, int noData) throws IOException {
            // The no-data value is written as ASCII text ending in NUL, as TIFF ASCII fields
            // require; for -9999 that is six bytes.
            byte[] nodata = (noData + "\0").getBytes(StandardCharsets.US_ASCII);
            int entries = 13;
            int ifd = 8;
            // The directory starts at byte 8 and takes 2 bytes for the count, 12 per entry and 4
            // for the next-directory offset: 8 + 2 + 156 + 4 = 170, where the extra data begins.
            int extra = ifd + 2 + entries * 12 + 4;
            // The pixel scale is 3 doubles (24 bytes) and the tie point 6 (48), so they sit at 170
            // and 194, the no-data text at 242 and, for -9999, the samples at 248.
            int scaleAt = extra, tieAt = scaleAt + 24, nodataAt = tieAt + 48, dataAt = nodataAt + nodata.length;
            ByteBuffer b = ByteBuffer.allocate(dataAt + values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
            // "II" marks little-endian byte order, 42 is the TIFF magic number, and 8 is the
            // offset of the first directory.
            b.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(ifd);
            b.putShort((short) entries);
            // Entries stay in ascending tag order, as TIFF requires, and their number must equal
            // entries.
            tag(b, 256, 3, 1, width);
            tag(b, 257, 3, 1, height);
            tag(b, 258, 3, 1, 32);
            tag(b, 259, 3, 1, 1);
            tag(b, 262, 3, 1, 1);
            tag(b, 273, 4, 1, dataAt);
            tag(b, 277, 3, 1, 1);
            // Rows per strip equal to height put every row in one strip, which starts at dataAt.
            tag(b, 278, 3, 1, height);
            tag(b, 279, 4, 1, values.length * 4);
            // Sample format 3 marks the 32-bit samples as IEEE floats.
            tag(b, 339, 3, 1, 3);
            tag(b, 33550, 12, 3, scaleAt);
            tag(b, 33922, 12, 6, tieAt);
            tag(b, 42113, 2, nodata.length, nodataAt);
            // A zero next-directory offset ends the directory chain.
            b.putInt(0);
            b.position(scaleAt);
            b.putDouble(pixel).putDouble(pixel).putDouble(0);
            // The tie point maps raster (0, 0, 0) to model (west, north, 0), so the corner of
            // pixel (0, 0) is the northwest corner.
            b.putDouble(0).putDouble(0).putDouble(0).putDouble(west).putDouble(north).putDouble(0);
            b.put(nodata);
            for (float v : values) {
                b.putFloat(v);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(b.array());
            }
            return file;
        }

        /**
         * SHORT values (type 3) sit left-aligned in the 4-byte value field with a zero short after
         * them; every other entry here writes a 4-byte value, either a LONG or the offset of data
         * stored after the directory.
         */
        private static void tag(ByteBuffer b, int tag, int type, int count, int value) {
            b.putShort((short) tag).putShort((short) type).putInt(count);
            if (type == 3) {
                b.putShort((short) value).putShort((short) 0);
            } else {
                b.putInt(value);
            }
        }
    }
}
