/*
 * Robolectric jobs for the airport data pages, run against a BackendServer that is started once
 * for the class from the test resources folder. Each test points DBController at user u1's
 * database and clears the airport, chart, download record and NAIP version tables. It then inserts
 * one airport hp1 with one chart, so every count the pages show comes from that seed alone. The
 * first test downloads the chart from the download page, finds it in the downloaded grid and
 * deletes it. The second writes a finished download by hand, deletes it, and taps the stale grid
 * cell while the list reloads on the disk executor.
 */
package com.brilator.views.fragment.airport.civilAviation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.brilator.entities.DownLoadDataRecord;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipRwyChart;
import com.brilator.entities.NaipVersion;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.DownLoadDataRecordDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.airport.AirportDetailDataFragment;
import com.brilator.views.sanhu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Airport charts: a chart is downloaded from the server replacement's data folder, shows in the
 * downloaded list (also when no NAIP version is stored), and is deleted again.
 */
@RunWith(RobolectricTestRunner.class)
public class AirportChartsJobTest {

    @BeforeClass
    public static void server() throws Exception {
        // Being static and @BeforeClass, the server is started once and serves both tests.
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
    }

    @Test
    public void downloadListAndDeleteAChart() throws Exception {
        // the user's database opens at login, as DBController does after it
        UserPrefs.putPref("userId", "u1");
        // The reset makes the next getDaoSession open the session for the userId just stored, not
        // one left from before.
        DBController.resetInstance();
        DaoSession session = DBController.getDaoSession();
        // The tables are emptied first, so rows kept from another test or run cannot change the
        // group or record counts below.
        session.getNaipAdHpDao().deleteAll();
        session.getNaipRwyChartDao().deleteAll();
        session.getDownLoadDataRecordDao().deleteAll();
        session.getNaipVersionDao().deleteAll();
        NaipAdHp airport = new NaipAdHp();
        airport.setId("1");
        airport.setAd_hp_id("hp1");
        airport.setCode_id("ZBAA");
        airport.setTxt_name("北京首都");
        session.getNaipAdHpDao().insert(airport);
        NaipRwyChart chart = new NaipRwyChart();
        chart.setId("c1");
        chart.setAd_hp_id("hp1");
        chart.setAirport_icao("ZBAA");
        chart.setChart_name("ADC");
        chart.setPage_number("1");
        chart.setChart_type_ex_ch("机场图");
        // The last segment of this path, ZBAA-ADC-1.pdf, is the file name the download is expected
        // to create under efb/data.
        chart.setFile_path("charts/ZBAA-ADC-1.pdf");
        session.getNaipRwyChartDao().insert(chart);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AirportDetailDataFragment data = AirportDetailDataFragment.newInstance("hp1");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, data).commitNow();
        // commitNow attaches the data page; idling lets its child pages and their first loads run.
        shadowOf(Looper.getMainLooper()).idle();
        AirportDetailDataDownLoadFragment download =
                (AirportDetailDataDownLoadFragment) data.getChildFragmentManager().getFragments().get(0);
        // One chart makes one group in the expandable list.
        assertEquals(1, download.expandableListView.getExpandableListAdapter().getGroupCount());
        assertFalse(download.isAllDownloaded());

        data.getView().findViewById(R.id.tv_download).performClick();
        File pdf = new File(Environment.getExternalStorageDirectory(), "efb/data/ZBAA-ADC-1.pdf");
        DownLoadDataRecordDao records = session.getDownLoadDataRecordDao();
        // Polls at most 100 times 50 ms, about five seconds, idling the main looper each round so
        // results posted there are handled, and stops as soon as a record exists.
        for (int i = 0; i < 100 && records.queryBuilder().count() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pdf.exists());
        assertTrue(download.isAllDownloaded());
        // The record is named after the file, without the .pdf extension.
        assertEquals("ZBAA-ADC-1", records.queryBuilder().list().get(0).getName());

        AirportDetailDataIsDownLoadFragment list = new AirportDetailDataIsDownLoadFragment();
        Bundle args = new Bundle();
        args.putString("id", "hp1");
        list.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        GridView grid = list.getView().findViewById(R.id.gv_data_airport);
        // The grid has no adapter until its data is loaded, so it is polled the same way.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the one downloaded chart, plus the empty trailing cell DatabankAdapter always adds
        assertEquals(2, grid.getAdapter().getCount());

        // Deleting must remove both the file on disk and its download record.
        download.deleteDownloaded();
        assertFalse(pdf.exists());
        assertEquals(0, records.queryBuilder().count());
    }

    @Test
    public void aChartDeletedMeanwhileCanBeTappedWhileTheListReloads() throws Exception {
        UserPrefs.putPref("userId", "u1");
        DBController.resetInstance();
        DaoSession session = DBController.getDaoSession();
        session.getNaipAdHpDao().deleteAll();
        session.getNaipRwyChartDao().deleteAll();
        session.getDownLoadDataRecordDao().deleteAll();
        session.getNaipVersionDao().deleteAll();
        NaipAdHp airport = new NaipAdHp();
        airport.setId("1");
        airport.setAd_hp_id("hp1");
        airport.setCode_id("ZBAA");
        session.getNaipAdHpDao().insert(airport);
        NaipRwyChart chart = new NaipRwyChart();
        chart.setId("c1");
        chart.setAd_hp_id("hp1");
        chart.setAirport_icao("ZBAA");
        chart.setChart_name("ADC");
        chart.setPage_number("1");
        chart.setChart_type_ex_ch("机场图");
        chart.setFile_path("charts/ZBAA-ADC-1.pdf");
        session.getNaipRwyChartDao().insert(chart);
        // with a NAIP version's validity a chart's cell answers a tap
        NaipVersion version = new NaipVersion();
        version.setId("v1");
        version.setVersion("V5.08");
        version.setExpirationTimeStart("2025-01-01 00:00:00");
        version.setExpirationTimeEnd("2099-01-01 00:00:00");
        session.getNaipVersionDao().insert(version);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AirportDetailDataFragment data = AirportDetailDataFragment.newInstance("hp1");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, data).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        AirportDetailDataDownLoadFragment download =
                (AirportDetailDataDownLoadFragment) data.getChildFragmentManager().getFragments().get(0);
        // the chart as a download leaves it: its file and its record
        File pdf = new File(Environment.getExternalStorageDirectory(), "efb/data/ZBAA-ADC-1.pdf");
        // mkdirs creates efb/data if it is missing; the file holds only a PDF header, which is
        // enough for it to exist where the download would put it.
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // The record carries the same name as the file and the same version string as the NAIP
        // version inserted above.
        session.getDownLoadDataRecordDao().insert(new DownLoadDataRecord("r1", "ZBAA-ADC-1", "机场图", "2026-01-01 10:00:00", "V5.08"));
        AirportDetailDataIsDownLoadFragment list = new AirportDetailDataIsDownLoadFragment();
        Bundle args = new Bundle();
        args.putString("id", "hp1");
        list.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        GridView grid = list.getView().findViewById(R.id.gv_data_airport);
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The cell is built from the first load, before the delete, so it still points at the
        // chart that is about to go.
        View cell = grid.getAdapter().getView(0, null, grid);

        // the chart is deleted on the download page; the list, hidden and shown again, reloads on
        // the disk thread, and the user taps the chart's cell before that reload reaches the screen
        download.deleteDownloaded();
        // Hiding and then showing the list is what starts its reload.
        activity.getSupportFragmentManager().beginTransaction().hide(list).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(list).commitNow();
        // A task is queued on the disk executor behind the reload and awaited for up to 10
        // seconds, while the main looper stays un-idled, so whatever the reload posts back has not
        // yet reached the screen.
        CountDownLatch reloaded = new CountDownLatch(1);
        AppExecutors2.getInstance().getDiskIO().execute(reloaded::countDown);
        assertTrue(reloaded.await(10, TimeUnit.SECONDS));
        // The stale cell is tapped; an exception thrown here fails the test.
        cell.findViewById(R.id.rl_image_databank_fol).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper idles, the reload shows: only the trailing empty cell is left, and the
        // no-data view becomes visible.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.itemNoData).getVisibility());
    }
}
