/*
 * Drives the civil airport detail screen under Robolectric against the local backend served from
 * the test resources. One NaipAdHp row is seeded into greenDAO, and the activity is opened with
 * that row's ad_hp_id as the naipId extra. The test then checks the bound title, codes and
 * sunrise, the intent started by tapping the picture card, and the frequency rows that appear in
 * greenDAO once page 3 of the pager is shown. Because work finishing on other threads only reaches
 * the paused main looper when it is idled, settle() is called between steps.
 */
package com.brilator.views.activity.airport.civilAviation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipAirportPinLv;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.UserPrefs;
import com.brilator.views.ImagePagerActivity;
import com.brilator.views.sanhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import backend.BackendServer;
import start.AppDriver;

/**
 * A civil airport's detail: its data from the NAIP tables with the day's sunrise, the airport
 * picture from the server replacement opened full screen, and the frequencies fetched from the
 * server replacement and cached in greenDAO.
 */
@RunWith(RobolectricTestRunner.class)
public class AirportDetailJobTest {

    /**
     * Runs ten rounds of a 50 ms sleep followed by draining the main looper, about half a second
     * in all, so results posted from other threads get run.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void detailShowsTheAirportItsPictureAndItsFrequencies() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        new AppDriver(RuntimeEnvironment.getApplication()).step("network:on");
        // The user id is stored before the controller is reset and the session is taken, so the
        // session fetched next comes after the prefs are in place.
        UserPrefs.putPref("userId", "airport-detail-user");
        DBController.resetInstance();
        DaoSession session = DBController.getDaoSession();
        // Both tables are cleared so that the single airport and the count of cached frequencies
        // are not mixed with rows left by earlier tests in this JVM.
        session.getNaipAdHpDao().deleteAll();
        session.getNaipAirportPinLvDao().deleteAll();
        NaipAdHp airport = new NaipAdHp();
        airport.setId("1");
        // This is the value the intent's naipId extra carries below, and it differs from the row
        // id "1".
        airport.setAd_hp_id("hp-zbaa");
        airport.setCode_id("ZBAA");
        airport.setCode_iata("PEK");
        airport.setTxt_name("北京首都");
        airport.setGeo_lat("N400448");
        airport.setGeo_long("E1163504");
        session.getNaipAdHpDao().insert(airport);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CivilAviationAirportDetailActivity.class)
                .putExtra("naipId", "hp-zbaa");
        CivilAviationAirportDetailActivity detail =
                Robolectric.buildActivity(CivilAviationAirportDetailActivity.class, intent).setup().get();
        settle();
        // The shown title is the stored txt_name with 机场 appended.
        assertEquals("北京首都机场", ((TextView) detail.findViewById(R.id.tv_fragment_title)).getText().toString());
        // Shows code_id and code_iata joined by a slash.
        assertEquals("ZBAA/PEK", ((TextView) detail.findViewById(R.id.airport_sizima_show)).getText().toString());
        String sunrise = ((TextView) detail.findViewById(R.id.itemTVSunUp_show)).getText().toString();
        // Only the hour field before the colon is read, and parseInt throws if the text does not
        // start with digits.
        int hour = Integer.parseInt(sunrise.split(":")[0]);
        // The window is wide because the exact time shifts from day to day through the year.
        assertTrue("sunrise in the morning: " + sunrise, hour >= 4 && hour <= 8);

        // Twenty settle rounds of about half a second each give the picture roughly ten seconds to
        // arrive before the card is tapped.
        for (int i = 0; i < 20; i++) settle();
        detail.findViewById(R.id.navigable_card).performClick();
        Intent picture = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), picture.getComponent().getClassName());
        // Only the end of the first URL is compared, so the host part of the address is not fixed.
        assertTrue(picture.getStringArrayListExtra("image_urls").get(0).endsWith("/files/naip/pic/zbaa.png"));

        ((ViewPager2) detail.findViewById(R.id.viewpager)).setCurrentItem(3, false);
        // The frequencies are polled for up to 40 settle rounds, about twenty seconds, until any
        // row shows up.
        List<NaipAirportPinLv> cached = session.getNaipAirportPinLvDao().loadAll();
        for (int i = 0; i < 40 && cached.isEmpty(); i++) {
            settle();
            cached = session.getNaipAirportPinLvDao().loadAll();
        }
        // Three is the number of frequency rows the backend data yields for this airport.
        assertEquals(3, cached.size());
    }
}
