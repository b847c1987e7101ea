/*
 * A Robolectric job that runs the flight map inside a FlightMapSession backed by a temporary
 * folder, opens its tools manager and drags the second tool the left menu shows above the first by
 * its handle. It then checks the new order twice: once in the left menu's adapter, and once in the
 * shown items that FlightMapLeftMenu.loadItems returns. The session lives in a field so the @After
 * method can close it even when an assertion fails.
 */
package com.brilator.views.diapopu.flytoolsmanager;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.flightmap.FlightMapLeftItem;
import com.brilator.views.fragment.flightmap.FlightMapLeftMenu;
import com.brilator.views.fragment.flightmap.FlightMapSession;
import com.brilator.views.sanhu.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The flight map's tools manager: the user drags a tool above the one before it; the left menu
 * shows the new order at once and the order is kept for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyToolsManagerJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FlightMapSession session;

    @After
    public void closed() {
        // The session is null when the test failed before it was built.
        if (session != null) session.close();
    }

    @Test
    public void aToolDraggedUpComesFirstInTheLeftMenuAndStaysSo() throws Exception {
        session = new FlightMapSession(tmp.newFolder("store"));
        FlightFragment map = session.getFlightMap();
        // Waits until at least two tools show, since the drag needs both a first and a second.
        session.until(10_000, () -> shown(map).size() >= 2);
        List<String> before = shown(map);

        session.getDriver().step("tap:iv_flight_tools_manage");
        // The tools manager is a child dialog fragment of the map, found by its tag.
        RecyclerView tools = ((DialogFragment) map.getChildFragmentManager().findFragmentByTag("FlyToolsManagerPop"))
                .requireDialog().findViewById(R.id.recy_move);
        // The list is laid out before any rows are read, so view holders exist for the adapter
        // positions used below.
        layout(tools);
        // the row of the second tool the left menu shows, dragged by its handle above the first's
        int row = 0;
        while (!FlightMapLeftMenu.INSTANCE.getItems().get(row).getAlias().equals(before.get(1))) row++;
        int above = 0;
        while (!FlightMapLeftMenu.INSTANCE.getItems().get(above).getAlias().equals(before.get(0))) above++;
        // The target is one pixel above the first tool's row top, so the dragged row passes the
        // first one.
        drag(tools, row, tools.findViewHolderForAdapterPosition(above).itemView.getTop() - 1);

        List<String> after = new ArrayList<>(before);
        // Moves the second alias to the front: [A, B, C] becomes [A, C] and then [B, A, C].
        after.add(0, after.remove(1));
        assertEquals(after, shown(map));
        List<String> kept = new ArrayList<>();
        for (FlightMapLeftItem item : FlightMapLeftMenu.INSTANCE.loadItems()) {
            // Only tools marked isShow are compared, matching what the left menu displays.
            if (item.isShow()) kept.add(item.getAlias());
        }
        assertEquals(after, kept);
    }

    /** The aliases the left menu shows, in its order. */
    private static List<String> shown(FlightFragment map) {
        List<String> out = new ArrayList<>();
        for (FlightMapLeftItem item : map.getFlightMapLeftAdapter().getData()) out.add(item.getAlias());
        return out;
    }

    /** Presses the row's drag handle, moves the finger to y and lets go. */
    private void drag(RecyclerView list, int row, int toY) throws Exception {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        View handle = item.findViewById(R.id.img_left_move);
        // The touch point is the handle's centre in the list's coordinates: the row's offset, plus
        // the handle's offset inside the row, plus half the handle's size.
        float x = item.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = item.getTop() + handle.getTop() + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves as far as the row top must; with top 200 and toY 99, dy is -101 and the
        // four moves land at y-25.25, y-50.5, y-75.75 and y-101.
        float dy = toY - item.getTop();
        for (int step = 1; step <= 4; step++) {
            // Every event shares the same down time, so the moves 20 ms apart and the release at
            // 100 ms form one gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y + dy * step / 4, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        session.getDriver().settle(java.time.Duration.ofMillis(500));
    }

    private static void layout(RecyclerView list) {
        // Both measure specs are EXACTLY, so the list takes 600 by 8000 pixels regardless of the
        // test window.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 8000);
    }
}
