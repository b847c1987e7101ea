/*
 * Each test gets a real token by logging in through Retrofit against the local backend, then works
 * on a cleared TimeCalculationBean table in the EFB greenDAO session. The first test types a sum
 * on the keypad and checks the result text. It then waits for the calculation to be stored and
 * marked as insert-synced, and opens the history dialog to find the row there. The second test
 * chains a negative result into a further sum and checks that the sign is kept.
 */
package com.brilator.views.activity.compute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.beans.TimeCalculationBean;
import com.brilator.entities.dao.TimeCalculationBeanDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.networks.HttpService;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.UserPrefs;
import com.brilator.views.sanhu.R;

import org.junit.Before;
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
 * Time calculation: times added on the keypad give their sum, the calculation is kept in the
 * history, synced to the server replacement and shown again in the history sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeCalculationJobTest {

    /**
     * Set in logIn, so each test reads the same freshly emptied table.
     */
    private TimeCalculationBeanDao dao;

    @Before
    public void logIn() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        new AppDriver(RuntimeEnvironment.getApplication()).step("network:on");
        // blockingFirst waits on this thread for the login response, so the token is stored before
        // any activity starts.
        String token = RetrofitClient.getInstance().createService(HttpService.class)
                .login("{\"username\":\"pilot\",\"password\":\"pilot123\"}").blockingFirst().getData().getToken();
        UserPrefs.putPref("token", token);
        UserPrefs.putPref("userId", "time-calc-user");
        DBController.resetInstance();
        dao = DBController.getInstance().getEFBDaoSession().getTimeCalculationBeanDao();
        // With the table empty, a later size of 1 can only be this test's calculation.
        dao.deleteAll();
    }

    @Test
    public void aSumIsKeptSyncedAndReopenedFromTheHistory() throws Exception {
        TimeCalculationActivity activity = Robolectric.buildActivity(TimeCalculationActivity.class).setup().get();
        // The digits 1 3 0 are entered as 01:30 and 4 5 as 00:45, as the stored expression shows.
        // Their sum, 90 + 45 = 135 minutes, reads 02:15.
        for (int id : new int[]{R.id.btn_1, R.id.btn_3, R.id.btn_0, R.id.btn_plus, R.id.btn_4, R.id.btn_5, R.id.btn_equal}) {
            activity.findViewById(id).performClick();
        }
        assertEquals("02:15", ((TextView) activity.findViewById(R.id.tv_time_result)).getText().toString());

        List<TimeCalculationBean> kept = dao.loadAll();
        // Polls up to 100 times at 50 ms, about five seconds, until exactly one row exists and it
        // is flagged as synced.
        for (int i = 0; i < 100 && !(kept.size() == 1 && kept.get(0).getIsInsertSynced()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // detachAll clears greenDAO's identity scope, so loadAll builds new entities from the
            // table instead of returning cached objects with a stale sync flag.
            dao.detachAll();
            kept = dao.loadAll();
        }
        assertEquals(1, kept.size());
        assertEquals("01:30+00:45", kept.get(0).getExpression());
        assertEquals("02:15", kept.get(0).getResult());
        assertTrue("synced to the server", kept.get(0).getIsInsertSynced());

        activity.findViewById(R.id.btn_history).performClick();
        // Idling the looper lets the dialog show before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = TimeCalculationHistoryDialog.getInstance().getDialog().findViewById(R.id.historyList);
        assertEquals(1, history.getAdapter().getItemCount());
        // The child count checks that the row was actually laid out, not just counted by the
        // adapter.
        assertEquals("the row is laid out", 1, history.getChildCount());
    }

    @Test
    public void aNegativeResultChainedIntoASumKeepsItsSign() {
        TimeCalculationActivity activity = Robolectric.buildActivity(TimeCalculationActivity.class).setup().get();
        TextView shown = activity.findViewById(R.id.tv_time_result);
        // 100 reads as 01:00 and 230 as 02:30, so 60 − 150 = −90 minutes, shown as -01:30.
        for (int id : new int[]{R.id.btn_1, R.id.btn_0, R.id.btn_0, R.id.btn_minus, R.id.btn_2, R.id.btn_3, R.id.btn_0, R.id.btn_equal}) {
            activity.findViewById(id).performClick();
        }
        assertEquals("-01:30", shown.getText().toString());

        // The −90 result becomes the left operand: −90 + 45 = −45 minutes, shown as -00:45.
        for (int id : new int[]{R.id.btn_plus, R.id.btn_4, R.id.btn_5, R.id.btn_equal}) {
            activity.findViewById(id).performClick();
        }
        assertEquals("-00:45", shown.getText().toString());
    }
}
