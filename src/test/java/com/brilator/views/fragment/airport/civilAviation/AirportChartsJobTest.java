package com.brilator.views.fragment.airport.civilAviation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipRwyChart;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.DownLoadDataRecordDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.airport.AirportDetailDataFragment;
import com.brilator.views.sanhu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import backend.BackendServer;

/**
 * Airport charts: a chart is downloaded from the server replacement's data folder, shows in the
 * downloaded list (also when no NAIP version is stored), and is deleted again.
 */
@RunWith(RobolectricTestRunner.class)
public class AirportChartsJobTest {

    @BeforeClass
    public static void server() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
    }

    @Test
    public void downloadListAndDeleteAChart() throws Exception {
        // the user's database opens at login, as DBController does after it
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
        airport.setTxt_name("北京首都");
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

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AirportDetailDataFragment data = AirportDetailDataFragment.newInstance("hp1");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, data).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        AirportDetailDataDownLoadFragment download =
                (AirportDetailDataDownLoadFragment) data.getChildFragmentManager().getFragments().get(0);
        assertEquals(1, download.expandableListView.getExpandableListAdapter().getGroupCount());
        assertFalse(download.isAllDownloaded());

        data.getView().findViewById(R.id.tv_download).performClick();
        File pdf = new File(Environment.getExternalStorageDirectory(), "efb/data/ZBAA-ADC-1.pdf");
        DownLoadDataRecordDao records = session.getDownLoadDataRecordDao();
        for (int i = 0; i < 100 && records.queryBuilder().count() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pdf.exists());
        assertTrue(download.isAllDownloaded());
        assertEquals("ZBAA-ADC-1", records.queryBuilder().list().get(0).getName());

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
        // the one downloaded chart, plus the empty trailing cell DatabankAdapter always adds
        assertEquals(2, grid.getAdapter().getCount());

        download.deleteDownloaded();
        assertFalse(pdf.exists());
        assertEquals(0, records.queryBuilder().count());
    }
}
