package app.mivenia.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.Line;
import com.brilator.entities.LinePoint;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.ui.meltano.line.FlightItemLineFragment;
import com.brilator.module.ui.message.MessageType;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.flightmap.FlightMapSession;
import com.brilator.views.sanhu.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Date;

/**
 * The job: while the user flies an activated route, a GPS fix far off its track brings the
 * off-track warning, shown in the flight status bar and spoken.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightWarningJobTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private FlightMapSession session;

    @After
    public void close() {
        // the route goes with the test (the user's database outlives it in this JVM)
        DBController.getInstance().getEFBDaoSession().getLineDao().deleteByKey("route-w");
        session.close();
    }

    @Test
    public void aFixFarOffTheActiveRouteShowsAndSpeaksTheOffTrackWarning() throws Exception {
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
            p.setLat(points[i][0]); p.setLng(points[i][1]); p.setSortNo(i);
            db.getLinePointDao().insert(p);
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

        // fixes some 20 km north-west of the first leg, one a moment as a receiver gives them (each
        // round of checks needs two fixes since the last)
        double[] lat = {30.75};
        session.until(30_000, () -> {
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

    private static RecyclerView lineList(FlightFragment map) {
        for (Fragment f : map.getChildFragmentManager().getFragments()) {
            if (f instanceof FlightItemLineFragment && f.isVisible()) return f.requireView().findViewById(R.id.itemRV);
        }
        return null;
    }
}
