package com.brilator.views.diapopu;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NAIP coordinates (hemisphere letter, degrees, minutes, seconds) read as decimal degrees. */
@RunWith(RobolectricTestRunner.class)
public class SearchMapFragmentDialogTest {

    @Test
    public void naipCoordinatesReadAsDecimalDegrees() {
        assertEquals(39.0 + 5 / 60.0 + 10 / 3600.0, SearchMapFragmentDialog.parseCoordinate("N390510", 2), 1e-9);
        assertEquals(116.0 + 20 / 60.0 + 30 / 3600.0, SearchMapFragmentDialog.parseCoordinate("E1162030", 3), 1e-9);
        // Too short or not a number: 0 rather than a throw.
        assertEquals(0.0, SearchMapFragmentDialog.parseCoordinate("N39", 2), 0.0);
        assertEquals(0.0, SearchMapFragmentDialog.parseCoordinate("Nabcdef", 2), 0.0);
    }
}
