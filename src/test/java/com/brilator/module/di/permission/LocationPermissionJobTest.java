package com.brilator.module.di.permission;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import com.brilator.service.LocationService;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.flightmap.FlightMapSession;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Home's first start on a device that has not given the app its location: the app tells why it
 * asks, the user allows (location, then background location), and the location service starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FlightMapSession session;

    @After
    public void closed() {
        if (session != null) session.close();
    }

    @Test
    public void allowingLocationOnHomesFirstStartStartsTheLocationService() throws Exception {
        UserPrefs.putPref("home_request_permission", false);
        session = new FlightMapSession(tmp.newFolder("store"), false);
        assertFalse(LocationService.running);

        allow();
        // background location is asked for on its own
        allow();
        session.until(10_000, () -> LocationService.running);
    }

    /** The user taps 授权 in the app's explanation, then allows in the system's dialog. */
    private void allow() throws Exception {
        ArrayList<View> found = new ArrayList<>();
        session.until(10_000, () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            found.clear();
            if (shown != null && shown.isShowing()) {
                shown.getWindow().getDecorView().findViewsWithText(found, "授权", View.FIND_VIEWS_WITH_TEXT);
            }
            return !found.isEmpty();
        });
        found.get(0).performClick();
        session.getDriver().step("permissions:allow");
    }
}
