/*
 * Writes a small made-up network into the NAIP cache files and the GA airport table, then opens
 * route planning from the flight map. It picks the start and the end through each row's search,
 * then plans and saves the route. The saved line's point names must run along airway A1 from one
 * field to the other and leave out the spur. The test then reads the private result popup, shows
 * only part of its points and checks that the list shrinks to match. close() deletes the saved
 * line by its name before closing the session.
 */
package com.brilator.module.ui.routeplan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.app.BaseApplication;
import com.brilator.beans.airport.ThAirport;
import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.daoutil.DBController;
import com.brilator.entities.daoutil.DBUtil;
import com.brilator.module.di.persistence.AppDatabase;
import com.brilator.module.ui.routeplan.popup.RoutePlanResultPopup;
import com.brilator.utils.AppConfig;
import com.brilator.utils.NaipDataLoader;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.flightmap.FlightMapSession;
import com.brilator.views.sanhu.R;

import app.routeplan.RoutePointAdapter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The job: from the flight map the user opens route planning, picks a start and an end
 * aerodrome, plans (the shortest way along the airway network) and saves the plan as a line.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanJobTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private FlightMapSession session;

    @After
    public void close() {
        // the saved line goes with the test (the user's database outlives it in this JVM)
        Line saved = DBUtil.existLineName("Alpha Field-Bravo Field");
        // existLineName gives null when the test stopped before saving, so delete runs only for a
        // line that exists.
        if (saved != null) DBController.getInstance().getEFBDaoSession().getLineDao().delete(saved);
        session.close();
    }

    @Test
    public void aRouteBetweenTwoAerodromesFollowsTheAirwayAndIsSavedAsALine() throws Exception {
        session = new FlightMapSession(tmp.newFolder("store"));
        // the NAIP tables as the data sync fills them: two aerodromes, airway A1 P1-P2-P3 between
        // them (both ways) and a short spur P2-P4 that leads nowhere
        naip("ad_hp.json", "{\"RECORDS\":["
                + "{\"id\":\"a1\",\"ad_hp_id\":\"AD1\",\"code_id\":\"ZAAA\",\"txt_name\":\"Alpha Field\",\"geo_lat\":\"N300000\",\"geo_long\":\"E1140000\"},"
                + "{\"id\":\"a2\",\"ad_hp_id\":\"AD2\",\"code_id\":\"ZBBB\",\"txt_name\":\"Bravo Field\",\"geo_lat\":\"N310000\",\"geo_long\":\"E1150000\"}]}");
        // Each NAIP file is written before its loader runs, because the loader is given just the
        // file name and reads it from the folder naip() writes to.
        NaipDataLoader.loadAdHp("ad_hp.json");
        naip("points.json", "{\"RECORDS\":[" + point("P1", "N300100", "E1140100") + "," + point("P2", "N303000", "E1143000") + ","
                + point("P3", "N305900", "E1145900") + "," + point("P4", "N303000", "E1150000") + "]}");
        NaipDataLoader.loadDesignatedPoints("points.json");
        naip("routes.json", "{\"RECORDS\":[{\"id\":\"r1\",\"en_route_rte_id\":\"A1\",\"txt_desig\":\"A1\"}]}");
        NaipDataLoader.loadEnRouteRoutes("routes.json");
        // s1 and s2 chain P1-P2-P3 along A1, while s3 hangs P4 off P2, so the planner has a branch
        // it must leave out.
        naip("segments.json", "{\"RECORDS\":[" + segment("s1", "P1", "N300100", "E1140100", "P2", "N303000", "E1143000", "1") + ","
                + segment("s2", "P2", "N303000", "E1143000", "P3", "N305900", "E1145900", "2") + ","
                + segment("s3", "P2", "N303000", "E1143000", "P4", "N303000", "E1150000", "3") + "]}");
        NaipDataLoader.loadRouteSegments("segments.json");
        // The VOR and the NDB are named Victor and November, so neither matches the Alpha or Bravo
        // search, and neither belongs in the expected line.
        naip("vor.json", "{\"RECORDS\":[{\"id\":\"v1\",\"significant_point_id\":\"V1\",\"code_id\":\"VVV\",\"txt_name\":\"Victor\",\"geo_lat\":\"N350000\",\"geo_long\":\"E1200000\"}]}");
        NaipDataLoader.loadVors("vor.json");
        naip("ndb.json", "{\"RECORDS\":[{\"id\":\"n1\",\"significant_point_id\":\"N1\",\"code_id\":\"NN\",\"txt_name\":\"November\",\"geo_lat\":\"N350000\",\"geo_long\":\"E1210000\"}]}");
        NaipDataLoader.loadNdbs("ndb.json");
        // The GA strip gives decimal degrees, unlike the NAIP records, and its name starts with
        // neither Alpha nor Bravo.
        ThAirport strip = new ThAirport();
        strip.setId("ga-1");
        strip.setName("Charlie Strip");
        strip.setLat("40.35");
        strip.setLng("116.0");
        // The Room insert runs on its own thread and join() waits for it, so the strip is stored
        // before the map opens.
        Thread room = new Thread(() -> AppDatabase.Companion.getInstance(BaseApplication.getAppContext()).thAirportDao()
                .insertItems(Collections.singletonList(strip)));
        room.start();
        room.join();
        // the search's JVM-wide copy of what earlier tests of this JVM loaded
        java.lang.reflect.Field search = app.mapsearch.MapSearch.class.getDeclaredField("instance");
        search.setAccessible(true);
        // set(null, null) writes a static field, so no target object is passed; clearing it keeps
        // a copy loaded by an earlier test from answering the searches here.
        search.set(null, null);

        // route planning from the map's left tools
        FlightFragment map = session.getFlightMap();
        map.requireView().findViewById(R.id.itemRoutePlan).performClick();
        // plan() gives null until the fragment is added, and the view check waits until the view
        // exists, since requireView() below throws otherwise.
        session.until(10_000, () -> plan(map) != null && plan(map).getView() != null);
        View screen = plan(map).requireView();
        // Row 0 takes the start and row 1 the end; the awaited name Alpha Field-Bravo Field puts
        // the start first.
        pick(screen, 0, "Alpha");
        pick(screen, 1, "Bravo");
        withText(screen, "规划").performClick();

        session.until(30_000, () -> screen.findViewById(R.id.itemName) != null
                && ((EditText) screen.findViewById(R.id.itemName)).getText().toString().equals("Alpha Field-Bravo Field"));
        withText(screen, "保存").performClick();
        session.until(20_000, () -> DBUtil.existLineName("Alpha Field-Bravo Field") != null);
        Line line = DBUtil.existLineName("Alpha Field-Bravo Field");
        List<String> names = DBUtil.getLinePointsById(line.getId()).stream().map(LinePoint::getName).collect(Collectors.toList());
        // Trace: Alpha Field, then A1 from P1 through P2 to P3, then Bravo Field. P4 lies on the
        // spur from P2 that leads nowhere, so the shortest way leaves it out and the line holds
        // five points.
        assertEquals(List.of("Alpha Field", "P1", "P2", "P3", "Bravo Field"), names);

        // a plan of fewer points than the shown five lists just those
        java.lang.reflect.Field popupField = RoutePlanFragment.class.getDeclaredField("_resultPopup");
        popupField.setAccessible(true);
        RoutePlanResultPopup popup = (RoutePlanResultPopup) popupField.get(plan(map));
        RecyclerView shown = screen.findViewById(R.id.routePlanResultBehavior).findViewById(R.id.itemRV);
        layout(shown);
        // subList(0, 3) keeps the first three of the five points, copied into a new ArrayList so
        // the argument is not a view backed by the popup's own list.
        popup.showLinePoints(new ArrayList<>(popup.getLinePoints().subList(0, 3)));
        layout(shown);
        assertEquals(3, shown.getAdapter().getItemCount());
    }

    /**
     * Scans the flight map's child fragments for the route planning one. It gives null while that
     * fragment is not yet added, and until() keeps polling on that.
     */
    private static RoutePlanFragment plan(FlightFragment map) {
        for (Fragment f : map.getChildFragmentManager().getFragments()) {
            if (f instanceof RoutePlanFragment) return (RoutePlanFragment) f;
        }
        return null;
    }

    /** Types into the row's search field and taps the first result. */
    private void pick(View screen, int row, String text) {
        RecyclerView rows = screen.findViewById(R.id.itemViaRV);
        // The rows must be laid out before findViewHolderForAdapterPosition can return a holder
        // for them.
        layout(rows);
        EditText search = rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.itemEDSearch);
        search.setText(text);
        search.requestFocus();
        RecyclerView results = screen.findViewById(R.id.itemSearchRV);
        // The wait ends once the results card shows and some result's name starts with the typed
        // text, e.g. Alpha Field for Alpha. Position 0 is then tapped.
        session.until(10_000, () -> screen.findViewById(R.id.itemSearchCardView).getVisibility() == View.VISIBLE
                && ((RoutePointAdapter) results.getAdapter()).getCurrentList().stream().anyMatch(p -> p.getName().startsWith(text)));
        layout(results);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The results card going away marks the pick as taken before the next row or the plan
        // button is used.
        session.until(10_000, () -> screen.findViewById(R.id.itemSearchCardView).getVisibility() == View.GONE);
    }

    /** The view that shows exactly this word. */
    private static View withText(View screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case, so
        // the filter keeps exact matches only; get() throws when none is left.
        screen.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(v -> ((TextView) v).getText().toString().equals(word)).findFirst().get();
    }

    /**
     * Measures and lays the list out at a fixed 600 by 2000 pixels, so its rows are bound and
     * their view holders can be looked up.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
    }

    private static void naip(String file, String json) throws Exception {
        // The file goes under AppConfig.ROOT_DIR plus the NAIP cache folder. Missing folders are
        // made, and an existing file is overwritten.
        File f = new File(AppConfig.ROOT_DIR + AppConfig.naipCacheNoMediaDir + file);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static String point(String id, String lat, String lng) {
        // id, significant_point_id, code_id and txt_name all take the same value, so point P1
        // shows up in the saved line as P1.
        return "{\"id\":\"" + id + "\",\"significant_point_id\":\"" + id + "\",\"code_id\":\"" + id + "\",\"txt_name\":\"" + id
                + "\",\"geo_lat\":\"" + lat + "\",\"geo_long\":\"" + lng + "\"}";
    }

    private static String segment(String id, String from, String fromLat, String fromLng, String to, String toLat, String toLng, String sort) {
        // Every segment belongs to route A1 and joins two designated points, each given by id and
        // coordinates.
        return "{\"id\":\"" + id + "\",\"en_route_rte_id\":\"A1\",\"txt_desig\":\"A1\",\"val_sort\":\"" + sort + "\",\"code_dir\":\"X\","
                + "\"point_start_id\":\"" + from + "\",\"code_type_start\":\"DESIGNATED_POINT\",\"code_point_start\":\"" + from + "\",\"geo_lat_start\":\"" + fromLat + "\",\"geo_long_start\":\"" + fromLng + "\","
                + "\"point_end_id\":\"" + to + "\",\"code_type_end\":\"DESIGNATED_POINT\",\"code_point_end\":\"" + to + "\",\"geo_lat_end\":\"" + toLat + "\",\"geo_long_end\":\"" + toLng + "\"}";
    }
}
