/*
 * Exercises the flight log's add, detail and edit screens directly with Robolectric, building each
 * activity from an intent for one fixed calendar day and reading the results back from
 * FlightLogDao. setUp sets the user id that DBController opens the database under and empties the
 * table, so each test counts only its own rows. openEditor builds AddFlyLogActivity with
 * "modifyLogId" (empty for a new log, a log's id to edit it), and save clicks the title's right
 * button; both idle the main looper so posted work finishes before the assertions.
 */
package com.brilator.views.activity.more.flylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.brilator.entities.FlightLog;
import com.brilator.entities.dao.FlightLogDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The flight log: a log added for a calendar day is kept in FlightLogDao, opens in its detail
 * screen and is edited in place; then the time rules of the add screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyLogJobsTest {

    private FlightLogDao dao;
    /**
     * Used only to compare the stored Date values as text, down to the second.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Before
    public void setUp() {
        // login keeps the user's id, under which DBController opens the user's database
        UserPrefs.putPref("userId", "fly-log-user");
        dao = DBController.getDaoSession().getFlightLogDao();
        // Without this, logs from an earlier test would break the exact counts asserted below.
        dao.deleteAll();
    }

    /**
     * The day is passed as separate year, month and day extras; logKey differs by screen,
     * "modifyLogId" for the editor and "logId" for the detail.
     */
    private static Intent forDay(Class<?> screen, String logKey, String logId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(logKey, logId);
        intent.putExtra("year", 2026);
        // The month is taken one-based: 3 appears as 03 in the saved title and times.
        intent.putExtra("month", 3);
        intent.putExtra("day", 7);
        return intent;
    }

    private AddFlyLogActivity openEditor(String modifyLogId) {
        AddFlyLogActivity activity = Robolectric.buildActivity(AddFlyLogActivity.class,
                forDay(AddFlyLogActivity.class, "modifyLogId", modifyLogId)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void save(AddFlyLogActivity activity) {
        activity.findViewById(R.id.commonTitleRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aLogAddedForADayOpensInItsDetailAndIsEditedInPlace() {
        // An empty modifyLogId opens the editor for a new log.
        AddFlyLogActivity add = openEditor("");
        ((EditText) add.findViewById(R.id.et_add_log_fly)).setText("本场训练");
        save(add);

        List<FlightLog> logs = dao.loadAll();
        assertEquals(1, logs.size());
        FlightLog log = logs.get(0);
        // With no title typed, the saved title is 飞行日志 followed by the day.
        assertEquals("飞行日志2026-03-07", log.getTitle());
        // With no times picked, the plan runs from 08:00 to 17:00 of that day.
        assertEquals("2026-03-07 08:00:00", format.format(log.getPlanStartTime()));
        assertEquals("2026-03-07 17:00:00", format.format(log.getPlanEndTime()));
        assertTrue(add.isFinishing());

        DetailFlyLogActivity detail = Robolectric.buildActivity(DetailFlyLogActivity.class,
                forDay(DetailFlyLogActivity.class, "logId", log.getId())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("飞行日志2026-03-07", ((TextView) detail.findViewById(R.id.et_detail_log_title)).getText().toString());
        assertEquals("本场训练", ((TextView) detail.findViewById(R.id.et_detail_log_fly)).getText().toString());

        // Opening the editor with the saved log's id edits that log rather than adding one, so the
        // count stays 1 after saving.
        AddFlyLogActivity edit = openEditor(log.getId());
        ((EditText) edit.findViewById(R.id.et_add_log_title)).setText("转场训练");
        save(edit);
        logs = dao.loadAll();
        assertEquals(1, logs.size());
        assertEquals("转场训练", logs.get(0).getTitle());
    }

    @Test
    public void allDayRunsFromMidnightTo2359AndTurningItOffAsksForTimesAgain() {
        AddFlyLogActivity add = openEditor("");
        Switch allDay = add.findViewById(R.id.switch_time_all_add_log);
        allDay.setChecked(true);
        save(add);
        FlightLog log = dao.loadAll().get(0);
        // All day starts at midnight of the same day.
        assertEquals("2026-03-07 00:00:00", format.format(log.getPlanStartTime()));
        // seconds are cleared, so the all-day end is kept as 23:59:00
        assertEquals("2026-03-07 23:59:00", format.format(log.getPlanEndTime()));

        dao.deleteAll();
        AddFlyLogActivity cleared = openEditor("");
        Switch off = cleared.findViewById(R.id.switch_time_all_add_log);
        // Turning all day on and then off clears the start time shown, leaving no time set.
        off.setChecked(true);
        off.setChecked(false);
        assertEquals("", ((TextView) cleared.findViewById(R.id.tv_add_log_start_time)).getText().toString());
        save(cleared);
        // Without start and end times the save is refused and nothing is stored.
        assertEquals(0, dao.loadAll().size());
    }

    @Test
    public void aTitleOver100CharactersIsRefused() {
        AddFlyLogActivity add = openEditor("");
        StringBuilder title = new StringBuilder();
        // 101 characters, one past the 100 that the test's name allows.
        for (int i = 0; i < 101; i++) title.append('x');
        ((EditText) add.findViewById(R.id.et_add_log_title)).setText(title);
        save(add);
        assertEquals(0, dao.loadAll().size());
    }
}
