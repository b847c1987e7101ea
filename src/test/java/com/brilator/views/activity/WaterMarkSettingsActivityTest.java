/*
 * Checks that WaterMarkSettingsActivity stores each watermark switch in UserPrefs under its own
 * key and shows the stored values when opened again. In the first activity two switches are turned
 * off, and then it is torn down through pause, stop and destroy. The prefs are then read with true
 * as the default, and a second activity must show those two off and the rest on.
 */
package com.brilator.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The watermark settings: each switch keeps its own setting, and the screen opened again shows
 * what was kept (the camera reads the same keys).
 */
@RunWith(RobolectricTestRunner.class)
public class WaterMarkSettingsActivityTest {

    @Test
    public void eachSwitchIsKeptUnderItsKeyAndReadBack() {
        ActivityController<WaterMarkSettingsActivity> first =
                Robolectric.buildActivity(WaterMarkSettingsActivity.class).setup();
        WaterMarkSettingsActivity a = first.get();
        // every field shows until turned off
        assertTrue(((Switch) a.findViewById(R.id.tipsTime)).isChecked());
        ((Switch) a.findViewById(R.id.tipsTime)).setChecked(false);
        ((Switch) a.findViewById(R.id.tipsBear)).setChecked(false);
        // The prefs are read only after teardown, so the test holds whether a switch writes at
        // once or on the way out.
        first.pause().stop().destroy();

        assertEquals(false, UserPrefs.getPref("time", true));
        assertEquals(false, UserPrefs.getPref("bear", true));
        // latlng was never touched, so it still reads true.
        assertEquals(true, UserPrefs.getPref("latlng", true));

        WaterMarkSettingsActivity again = Robolectric.buildActivity(WaterMarkSettingsActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(R.id.tipsTime)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.tipsBear)).isChecked());
        // The untouched switches come back on.
        assertTrue(((Switch) again.findViewById(R.id.tipsLatLng)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.tipsAccuracy)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.tipsAltitude)).isChecked());
    }
}
