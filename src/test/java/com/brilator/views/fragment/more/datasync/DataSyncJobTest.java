package com.brilator.views.fragment.more.datasync;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.NaipVOR;
import com.brilator.beans.userBeans.TokenBean;
import com.brilator.entities.daoutil.DBController;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.airport.civilAviation.CivilAviationAirportDetailActivity;
import com.brilator.views.diapopu.AddPointFragmentDialog;
import com.brilator.views.sanhu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import start.AppDriver;

/**
 * The NAIP sync on the data sync screen, against the server replacement's data folder: the check
 * reports a new version, its encrypted file is downloaded, decrypted as the app does and imported,
 * and the version text is kept for the screen's "last update" row; the imported VORs are offered as
 * points and the airport charts are stored.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver driver;

    @Before
    public void setUp() throws Exception {
        BackendServer.startForApp(new File("stubs/server/data"), tmp.newFolder("store"));
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        driver.step("network:on");
        // signed in through the app's own login call: the stand-in refuses made-up tokens
        ObjectResponse<TokenBean> login = RetrofitClient.getInstance().createService(HttpService.class)
                .login("{\"username\":\"pilot\",\"password\":\"pilot123\"}").blockingFirst();
        UserPrefs.putPref("token", login.getData().getToken());
        UserPrefs.putPref("userId", "sync-user");
        DBController.resetInstance();
    }

    @After
    public void close() {
        DBController.resetInstance();
    }

    private static List<NaipVOR> vors() {
        return DBController.getDaoSession().getNaipVORDao().queryBuilder().list();
    }

    @Test
    public void naipSyncDownloadsDecryptsAndImportsTheServersVersion() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DataSyncSettingsFragment()).commitNow();
        driver.settle(Duration.ofMillis(500));

        host.findViewById(R.id.rl_naip_sync).performClick();
        long until = System.currentTimeMillis() + 20_000;
        // the version text is kept on the main thread once the last file is imported; the charts may be stored after it
        while ((UserPrefs.getPref("updateNaip", "").isEmpty() || vors().size() < 2
                || DBController.getDaoSession().getNaipRwyChartDao().queryBuilder().count() < 3) && System.currentTimeMillis() < until) {
            driver.settle(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        List<NaipVOR> rows = vors();
        assertEquals(2, rows.size());
        assertEquals("情报数据 V5.08（示例）", UserPrefs.getPref("updateNaip", ""));
        // the airport charts (naip_charts.json) are stored for the airport detail's 资料 tab
        assertEquals(3, DBController.getDaoSession().getNaipRwyChartDao().queryBuilder().count());
        // the airport's detail heads with its runway length, as the airport record gives it
        CivilAviationAirportDetailActivity detail = Robolectric.buildActivity(CivilAviationAirportDetailActivity.class,
                new Intent(host, CivilAviationAirportDetailActivity.class).putExtra("naipId", "hp-zbaa")).setup().get();
        driver.settle(Duration.ofMillis(500));
        assertEquals("3800M", ((TextView) detail.findViewById(R.id.long_rwy_show)).getText().toString());
        // then the air route chart of that version is downloaded into the chart folder
        File chart = new File(com.brilator.utils.AppConfig.CHART_DIR + "民航航路图/");
        while (!(chart.list() != null && chart.list().length > 0) && System.currentTimeMillis() < until + 10_000) {
            driver.settle(Duration.ofMillis(200));
        }
        assertEquals(1, chart.list().length);

        // the imported VORs are points the line and area panels offer (their VOR source)
        AddPointFragmentDialog points = new AddPointFragmentDialog();
        points.show(host.getSupportFragmentManager(), "points");
        driver.settle(Duration.ofMillis(300));
        ((RadioGroup) points.requireDialog().findViewById(R.id.rg_add_point_source)).check(R.id.rb_add_point_vor);
        assertEquals(2, ((RecyclerView) points.requireDialog().findViewById(R.id.rv_add_point_results)).getAdapter().getItemCount());
    }

    @Test
    public void aDownloadBroadcastWithoutDataIsIgnored() {
        new com.brilator.utils.DownloadNaipUtils().onReceive(RuntimeEnvironment.getApplication(), new Intent("myBroadCastAction"));
    }

    @Test
    public void airportSyncStoresTheServersGeneralAviationAirports() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DataSyncSettingsFragment()).commitNow();
        driver.settle(Duration.ofMillis(500));

        host.findViewById(R.id.rl_gaap_sync).performClick();
        com.brilator.entities.airport.ThAirportDao airports = com.brilator.module.di.persistence.AppDatabase.Companion
                .getInstance(RuntimeEnvironment.getApplication()).thAirportDao();
        long until = System.currentTimeMillis() + 10_000;
        // the information text is kept on the main thread once the airports are stored
        while (UserPrefs.getPref("updateGaap", "").isEmpty() && System.currentTimeMillis() < until) {
            driver.settle(Duration.ofMillis(200));
        }
        assertEquals("通航机场资料 " + java.time.LocalDate.now(), UserPrefs.getPref("updateGaap", ""));
        assertEquals(2, (int) java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> airports.getThAirports().size()).get());
    }
}
