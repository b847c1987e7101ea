package app.mivenia.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.DrawMode;
import com.brilator.beans.event.PointEditBean;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.Region;
import com.brilator.entities.RegionPoint;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.di.persistence.AppDatabase;
import com.brilator.module.ui.meltano.FlightItemHolder;
import com.brilator.module.ui.meltano.line.FlightItemLineFragment;
import com.brilator.module.ui.message.MessageType;
import com.brilator.utils.AppSettings;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.flightmap.FlightMapSession;
import com.brilator.views.fragment.more.MoreTabWalk;
import com.brilator.views.fragment.more.setting.AllContentSettingsFragment;
import com.brilator.views.sanhu.R;
import com.dj.util.ElevationAndMagneticTest;
import com.garsarel.map.EfbLatLngPoint;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.databinding2.ShowMoreBinding;
import app.jalrenor.NoFlyZoneWarning;

/**
 * The job: while the user flies an activated route, a GPS fix far off its track brings the
 * off-track warning, shown in the flight status bar and spoken; so do low terrain, a no-fly area,
 * a near obstacle and a passed ETA, each until the pilot switches it off in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightWarningJobTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private FlightMapSession session;

    @After
    public void close() throws Exception {
        // the route goes with the test (the user's database outlives it in this JVM)
        DBController.getInstance().getEFBDaoSession().getLineDao().deleteByKey("route-w");
        DBController.getInstance().getEFBDaoSession().getRegionDao().deleteByKey("zone-w");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).mapItemDao().deleteItemByFlyElementId("mast-w", done));
        session.close();
    }

    @Test
    public void aFixFarOffTheActiveRouteShowsAndSpeaksTheOffTrackWarning() throws Exception {
        FlightFragment map = flyRoute(null);

        // fixes some 20 km north-west of the first leg, one a moment as a receiver gives them (each
        // round of checks needs two fixes since the last)
        double[] lat = {30.75};
        session.until(60_000, () -> {
            lat[0] += 0.0005;
            try {
                session.getDriver().step("gps:" + lat[0] + ",114.20");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return String.valueOf(map.getFlightStatusBar().getMessageStatus().get(MessageType.yawWarning)).startsWith("偏离航线");
        });
        TextView status = map.requireView().findViewById(R.id.tv_flight_status_message);
        assertEquals(View.VISIBLE, status.getVisibility());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(Shadows.shadowOf(tts).getSpokenTextList().stream().anyMatch(t -> t.startsWith("偏离航线")));
    }

    @Test
    public void terrainNoFlyZoneObstacleAndEtaWarnAlongTheRouteUntilSwitchedOffInSettings() throws Exception {
        // terrain 200 m high under the route (the elevation raster the app reads)
        float[] terrain = new float[100];
        Arrays.fill(terrain, 200f);
        File dem = new File(AppSettings.chinaTiffPath);
        dem.getParentFile().mkdirs();
        ElevationAndMagneticTest.GeoTiff.write(dem, 10, 10, terrain, 114.0, 31.0, 0.1, -9999);
        FlightFragment map = flyRoute("00:00:00"); // every waypoint's ETA long past
        // a plotted no-fly area around the first leg's middle
        DaoSession db = DBController.getInstance().getEFBDaoSession();
        db.getRegionDao().deleteAll();
        db.getRegionPointDao().deleteAll();
        Region zone = new Region();
        zone.setId("zone-w"); zone.setName("Zone W"); zone.setType(0); zone.setVisible(1); zone.setDelete("0");
        zone.setAreaType("1"); zone.setLineWidth(2); zone.setAlpha(50); zone.setCreateTime(new Date());
        db.getRegionDao().insert(zone);
        double[][] corners = {{30.53, 114.33}, {30.53, 114.37}, {30.57, 114.37}, {30.57, 114.33}};
        for (int i = 0; i < corners.length; i++) {
            RegionPoint p = new RegionPoint();
            p.setId("zone-w-" + i); p.setRegionId("zone-w"); p.setSortNo(i);
            p.setLat((float) corners[i][0]); p.setLng((float) corners[i][1]);
            db.getRegionPointDao().insert(p);
        }
        // an obstacle point plotted in it
        PointEditBean mast = new PointEditBean("Mast W", 114.352, 30.55, null);
        mast.setId("mast-w"); mast.setDrawMode(DrawMode.Obstacle);
        FlightItemHolder.getInstance().addPoint(mast);
        session.until(10_000, () -> FlightItemHolder.getInstance().getPointItems().stream().anyMatch(i -> "mast-w".equals(i.getFlyElementId())));

        // terrain warnings are off until the pilot switches them on
        ((Switch) settings().requireView().findViewById(R.id.tipsGroundProximity)).setChecked(true);
        session.getDriver().step("tap:rb_map");
        session.getDriver().settle(Duration.ofMillis(500));
        String[] expected = {"距离地面50米!", "您已进入禁飞区(Zone W)!", "距离障碍物(Mast W)", "当前时间"};
        MessageType[] kinds = {MessageType.groundProximity, MessageType.noFlyZoneWarning, MessageType.obstacleWarning, MessageType.advanceTime};
        fly(() -> Arrays.stream(kinds).allMatch(k -> map.getFlightStatusBar().getMessageStatus().get(k) != null));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        for (int i = 0; i < kinds.length; i++) {
            String shown = map.getFlightStatusBar().getMessageStatus().get(kinds[i]), kind = expected[i];
            assertTrue(shown, shown.startsWith(kind));
            assertTrue(kind, Shadows.shadowOf(tts).getSpokenTextList().stream().anyMatch(t -> t.startsWith(kind)));
        }
        assertEquals(View.VISIBLE, map.requireView().findViewById(R.id.tv_flight_status_message).getVisibility());

        // switched off in settings, each goes from the status bar on the next fixes
        View settings = settings().requireView();
        for (int id : new int[] {R.id.tipsGroundProximity, R.id.tipsNoFlyZoneWarning, R.id.tipsObstacleWarning, R.id.tipsAdvanceTime}) {
            ((Switch) settings.findViewById(id)).setChecked(false);
        }
        session.getDriver().step("tap:rb_map");
        session.getDriver().settle(Duration.ofMillis(500));
        fly(() -> Arrays.stream(kinds).allMatch(k -> map.getFlightStatusBar().getMessageStatus().get(k) == null));
    }

    @Test
    public void aFixJustOutsideALargeCircularNoFlyZoneIsNearIt() throws Exception {
        session = new FlightMapSession(tmp.newFolder("store"));
        DaoSession db = DBController.getInstance().getEFBDaoSession();
        db.getRegionDao().deleteAll();
        db.getRegionPointDao().deleteAll();
        // a circle of 10 km around its centre
        Region zone = new Region();
        zone.setId("zone-w"); zone.setName("Zone W"); zone.setType(2); zone.setLength(10_000f); zone.setVisible(1); zone.setDelete("0");
        zone.setAreaType("1"); zone.setLineWidth(2); zone.setAlpha(50); zone.setCreateTime(new Date());
        db.getRegionDao().insert(zone);
        RegionPoint centre = new RegionPoint();
        centre.setId("zone-w-0"); centre.setRegionId("zone-w"); centre.setSortNo(0); centre.setLat(30.55f); centre.setLng(114.35f);
        db.getRegionPointDao().insert(centre);
        // 11 km north of the centre: 1 km from its edge, within the 3 km the default settings warn at
        Region near = NoFlyZoneWarning.Companion.getInstance().findContainingRegion(session.getFlightMap(), new EfbLatLngPoint(30.649, 114.35));
        assertEquals("zone-w", near == null ? null : near.getId());
    }

    private double lat = 30.545;

    /** Fixes along the first leg inside the no-fly area at 250 m, one a moment, until done holds. */
    private void fly(java.util.function.BooleanSupplier done) {
        session.until(60_000, () -> {
            lat += 0.00002;
            try {
                session.getDriver().step("gps:" + lat + "," + (114.30 + (lat - 30.50)) + ",250");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return done.getAsBoolean();
        });
    }

    /** The settings screen of the More tab. */
    private AllContentSettingsFragment settings() throws Exception {
        session.getDriver().step("tap:rb_setting");
        session.getDriver().settle(Duration.ofSeconds(1));
        ShowMoreBinding more = DataBindingUtil.getBinding(MoreTabWalk.shownInMore(session.getHome()).requireView());
        if (more != null) more.itemJ.performClick();
        session.until(10_000, () -> MoreTabWalk.shownInMore(session.getHome()) instanceof AllContentSettingsFragment);
        return (AllContentSettingsFragment) MoreTabWalk.shownInMore(session.getHome());
    }

    /** The three-point route stored and activated from the plotting panel's line list; its waypoints' ETA is eta. */
    private FlightFragment flyRoute(String eta) throws Exception {
        session = new FlightMapSession(tmp.newFolder("store"));
        DaoSession db = DBController.getInstance().getEFBDaoSession();
        db.getLineDao().deleteAll(); // lines earlier tests of this JVM left
        Line line = new Line();
        line.setId("route-w"); line.setName("Ferry"); line.setJsonType("1"); line.setColor("0x0000ff"); line.setWidth(2);
        line.setCreateTime(new Date()); line.setActive(0); line.setVisible(1); line.setIsVisible(true); line.setDelete("0");
        db.getLineDao().insert(line);
        double[][] points = {{30.50, 114.30}, {30.60, 114.40}, {30.55, 114.50}};
        for (int i = 0; i < points.length; i++) {
            LinePoint p = new LinePoint();
            p.setId("route-w-" + i); p.setPointId(p.getId()); p.setLineId("route-w"); p.setName("P" + i);
            p.setLat(points[i][0]); p.setLng(points[i][1]); p.setSortNo(i); p.setSettingAdvanceTime(eta);
            db.getLinePointDao().insertOrReplace(p);
        }

        // the route activated from the plotting panel's line list
        FlightFragment map = session.getFlightMap();
        map.requireView().findViewById(R.id.rb_menu_line).performClick();
        session.until(10_000, () -> lineList(map) != null && lineList(map).getAdapter().getItemCount() == 1);
        RecyclerView lines = lineList(map);
        lines.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lines.layout(0, 0, 600, 2000);
        lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemActiveIV).performClick();
        session.until(10_000, () -> map.getMiveNiaPresenter().getMiveNiaItems().size() == 3);
        return map;
    }

    private static RecyclerView lineList(FlightFragment map) {
        for (Fragment f : map.getChildFragmentManager().getFragments()) {
            if (f instanceof FlightItemLineFragment && f.isVisible()) return f.requireView().findViewById(R.id.itemRV);
        }
        return null;
    }
}
