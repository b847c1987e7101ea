/*
 * Checks the bitmaps and text built for aeronautical labels: the text parts of an NDB label and
 * its layout around its symbol, airspace label angles, and that airspace and marker text bitmaps
 * are produced. VTM's Android graphics are set up before each test.
 */
package com.garsarel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.org.oscim.custom.NAIPBitmap;
import com.garsarel.org.oscim.custom.NAIPText;
import com.garsarel.org.oscim.custom.NDBText;
import com.garsarel.org.oscim.map.model.MarkerOptions;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Aeronautical labels drawn to bitmaps: a navaid label with its symbol and Morse ident, an
 * airspace border label, and marker symbols.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AeronauticalSymbolsTest {

    @org.junit.Before
    public void graphics() {
        // the map view sets up VTM's canvas before any symbol is drawn
        org.oscim.android.canvas.AndroidGraphics.init();
    }

    @Test
    public void ndbLabelCarriesMorseIdentAndSitsOnItsSymbol() {
        // Coordinates use the degrees-minutes-seconds form with a hemisphere letter; a plain 20 by
        // 20 magenta bitmap is set as the prefix symbol so its pixels can be found in the label.
        NDBText ndb = new NDBText();
        ndb.setTxt_name("PEKING");
        ndb.setVal_freq("350");
        ndb.setCode_id("xy");
        ndb.setGeo_lat("395500.00N");
        ndb.setGeo_long("1162300.00E");
        Bitmap symbol = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        symbol.eraseColor(Color.MAGENTA);
        ndb.setPrefixBitmap(symbol);

        // SPLIT_TAG is quoted because split takes a regex; the first three parts are the name, the
        // frequency plus two spaces and the ident, and the ident in Morse: x is -..- and y is
        // -.--.
        String[] parts = ndb.getFinalString().split(java.util.regex.Pattern.quote(NAIPText.SPLIT_TAG));
        assertEquals(Arrays.asList("PEKING", "350  xy", "-..- -.--"), Arrays.asList(parts).subList(0, 3));

        NAIPBitmap label = NAIPUtil.getNAIPBitmap(ndb);
        assertTrue("text beside the symbol", label.bitmap.getWidth() > 20);
        // The hotspot x is the symbol's centre, 10 px, as a fraction of label width, so the symbol
        // starts at the left edge; the magenta pixel at x 10, mid-height, shows it is centred
        // vertically.
        assertEquals(10f / label.bitmap.getWidth(), label.hotspot.x, 0.001f);
        assertEquals(Color.MAGENTA, label.bitmap.getPixel(10, label.bitmap.getHeight() / 2));
    }

    @Test
    public void airspaceLabelsReadAlongTheBorderNeverUpsideDown() {
        EfbLatLngPoint south = new EfbLatLngPoint(30, 110), north = new EfbLatLngPoint(31, 110);
        EfbLatLngPoint west = new EfbLatLngPoint(30, 110), east = new EfbLatLngPoint(30, 111);
        // A border and its reverse give the same angle, 90 for north-south and 0 for west-east, so
        // the text is never drawn upside down.
        assertEquals(90f, NAIPUtil.getAirspaceRotationAngle(Arrays.asList(south, north)), 0.5f);
        assertEquals(90f, NAIPUtil.getAirspaceRotationAngle(Arrays.asList(north, south)), 0.5f);
        assertEquals(0f, NAIPUtil.getAirspaceRotationAngle(Arrays.asList(west, east)), 0.5f);
        assertEquals(0f, NAIPUtil.getAirspaceRotationAngle(Arrays.asList(east, west)), 0.5f);

        MarkerOptions options = new MarkerOptions().title("ZBPE").description("ZYSH").textSize(14);
        assertNotNull(NAIPUtil.getAirspaceBitmap(options));
        assertNotNull(MarkerUtils.getTxtBitmap(new MarkerOptions().title("A1")));
    }
}
