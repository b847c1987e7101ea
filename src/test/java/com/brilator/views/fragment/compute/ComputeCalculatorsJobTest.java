/*
 * Drives each calculator fragment of the compute tab inside a bare FragmentActivity under
 * Robolectric: show() attaches the fragment, type() focuses a field, sets its text and drains the
 * main looper, and text() reads a field back for the assertions. The order of the type() calls
 * matters, because each input goes into the field that has focus and the other fields are read
 * only afterwards. The slide-rule test starts the wind-meter activity directly with an intent
 * extra. The calculator-item test runs the whole app through FlightMapSession and checks which
 * package the started intent resolves to.
 */
package com.brilator.views.fragment.compute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.ComputerBean;
import com.brilator.views.fragment.flightmap.FlightMapSession;

import com.brilator.views.sanhu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import computelist.ComputeAdapter;

/**
 * The compute tab's calculators, as the tab embeds them: values typed into the focused field give
 * the formulas' known results, and an out-of-range field is held at its limit; the airspeed
 * correction; sunrise and sunset
 * for a typed position and date; the wind meter and the slide rule; 计算器, the device's calculator app.
 */
@RunWith(RobolectricTestRunner.class)
public class ComputeCalculatorsJobTest {
    /**
     * A fresh folder per test, handed to FlightMapSession as its store folder in the
     * calculator-item test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * commitNow adds the fragment synchronously, and idling the main looper runs what its views
     * posted while being created, so the fields are ready for type().
     */
    private FragmentActivity show(Fragment calculator) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calculator).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(FragmentActivity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Focus comes first: the calculators compute from the field that has focus, so the text
        // has to land in a focused field to count as typed input.
        field.requestFocus();
        field.setText(text);
        // Drains the posted work so the results are in the other fields before the caller reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(FragmentActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void turnRadiusAndTimeFromSpeedBankAndHeadingChange() {
        FragmentActivity activity = show(new ComputeItemTurnFragment());
        // The 360 typed here is the 100 m/s of the comment below (360 / 3.6); the heading change
        // of 360 makes it a full turn.
        type(activity, R.id.et_turn_units_v, "360");
        type(activity, R.id.et_turn_units_rr, "45");
        type(activity, R.id.et_turn_units_zw, "360");
        // 100 m/s at 45°: r = v² / (g·tan 45°), a full turn takes 2π·v / (g·tan 45°)
        assertEquals("1019.4", text(activity, R.id.et_turn_units_r));
        // 2π × 100 / (9.81 × tan 45°) = 64.05, shown to one decimal; the radius above is 10000 /
        // 9.81 = 1019.37.
        assertEquals("64.0", text(activity, R.id.et_turn_units_t));

        // a bank of 90° or more is held at 89°
        type(activity, R.id.et_turn_units_rr, "95");
        assertEquals("89", text(activity, R.id.et_turn_units_rr));
        // With the bank held at 89°, tan 89° ≈ 57.29, so r = 10000 / (9.81 × 57.29) ≈ 17.8.
        assertEquals("17.8", text(activity, R.id.et_turn_units_r));
    }

    @Test
    public void airspeedCorrectionFromTheIndicatedAirspeedTypedFirst() {
        FragmentActivity activity = show(new ComputeItemSpaceSpeedCorrectionFragment());
        // 100 × 0.9592 = 95.92, plus 9.9384 gives 105.8584, which is shown to two decimals.
        type(activity, R.id.et_indicating_airspeed, "100");
        // 直-19 by default: 100 × 0.9592 + 9.9384, the correction field read as its 0
        assertEquals("105.86", text(activity, R.id.et_corrected_airspeed));
    }

    @Test
    public void airspeedCorrectionWithTheCorrectionFieldLeftEmpty() {
        FragmentActivity activity = show(new ComputeItemSpaceSpeedCorrectionFragment());
        type(activity, R.id.et_correction_error, "");
        type(activity, R.id.et_indicating_airspeed, "100");
        // the emptied correction field reads as 0: 100 × 0.9592 + 9.9384
        assertEquals("105.86", text(activity, R.id.et_corrected_airspeed));
    }

    @Test
    public void sunriseAndSunsetForATypedPositionAndDate() {
        FragmentActivity activity = show(new ComputeItemSunRiseFragment());
        ((EditText) activity.findViewById(R.id.et_compute_sun_year)).setText("2026-06-21");
        // The date is set without focus or idling; it only has to be in place when typing the
        // coordinates drives the computation.
        type(activity, R.id.et_lat_decimal, "39.9");
        type(activity, R.id.et_lng_decimal, "116.4");
        // Beijing at midsummer: about 04:46 and 19:46 Beijing time, 20:46 and 11:46 UTC
        assertTrue(text(activity, R.id.et_compute_sun_sunup).startsWith("04:4"));
        assertTrue(text(activity, R.id.et_compute_sun_sundown).startsWith("19:4"));
        // The UTC sunrise falls on the previous UTC day: 04:46 at UTC+8 is 20:46 UTC.
        assertTrue(text(activity, R.id.et_compute_sun_sunup_utc).startsWith("20:4"));
    }

    @Test
    public void aWesternLongitudeInDegreesAndDecimalMinutes() {
        FragmentActivity activity = show(new ComputeItemSunRiseFragment());
        type(activity, R.id.et_lng_deg, "-116");
        // 22.8 / 60 = 0.38; added to 116 and given the minus sign of the degrees field, this makes
        // -116.38 in the decimal field.
        type(activity, R.id.et_lng_min_decimal, "22.8");
        // 116° 22.8' west: -(116 + 22.8/60)
        assertEquals("-116.38", text(activity, R.id.et_lng_decimal));
    }

    @Test
    public void theSlideRuleOpensWithoutTheWindMeter() {
        // The WindMeterType extra picks the activity's mode; slideRule shows only the slide rule,
        // under its own title.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.brilator.views.activity.compute.WindMeterActivity.class)
                .putExtra("WindMeterType", com.brilator.views.activity.compute.WindMeterActivity.WindMeterType.slideRule);
        android.app.Activity rule = Robolectric.buildActivity(com.brilator.views.activity.compute.WindMeterActivity.class, intent).setup().get();
        assertEquals("领航尺", ((android.widget.TextView) rule.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(android.view.View.VISIBLE, rule.findViewById(R.id.slide_rule_view).getVisibility());
        assertEquals(android.view.View.GONE, rule.findViewById(R.id.wind_meter_view).getVisibility());
    }

    @Test
    public void theCalculatorItemHandsOverToTheDevicesCalculatorApp() throws Exception {
        // the start's data folder: its user's menu tree lists the compute modules
        FlightMapSession session = new FlightMapSession(tmp.getRoot(), true, new java.io.File("stubs/server/data"));
        try {
            session.getDriver().step("tap:text=计算");
            RecyclerView items = (RecyclerView) session.getDriver().view("recycler_view");
            List<ComputerBean> shown = ((ComputeAdapter) items.getAdapter()).getData();
            int n = 0;
            while (!"计算器".equals(shown.get(n).getName())) n++;
            // The row must be scrolled in and laid out before a view holder exists for it; the
            // settle gives the scroll and the layout time to happen.
            items.scrollToPosition(n);
            session.getDriver().settle(Duration.ofMillis(100));
            items.findViewHolderForAdapterPosition(n).itemView.performClick();
            // The click starts an activity; Robolectric records the intent, and resolving it
            // through the package manager shows which app would take it.
            Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            assertEquals("com.android.calculator2", RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(asked, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName);
        } finally {
            // Deletes the stored routes and closes the driver even when an assertion has failed.
            session.close();
        }
    }
}
