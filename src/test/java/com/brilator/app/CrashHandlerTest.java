/*
 * Robolectric test that hands an uncaught exception straight to CrashHandler.uncaughtException and
 * then checks what it leaves behind: a log.txt in AppDirs.ERROR_LOG_DIR, exactly one crash_*.txt
 * detail file, and an alarm whose PendingIntent starts HomeActivity. The handler ends the process,
 * so a temporary SecurityManager turns that exit into a NoExit exception, and the earlier manager
 * is put back in a finally block. The files and the alarm are read only after control returns
 * through that exception.
 */
package com.brilator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.brilator.views.activity.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;

import app.storage.AppDirs;

/**
 * Crash capture: an uncaught exception is written to the crash files and HomeActivity is
 * scheduled to start again.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    /** Stops the handler's final exitProcess so the test JVM lives on. */
    private static final class NoExit extends SecurityException {
    }

    @Test
    @SuppressWarnings("removal")
    public void uncaughtExceptionWritesTheCrashFilesAndSchedulesARestart() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // the device has shared storage, as a real one does (Environment asks for its first dir)
        ShadowEnvironment.addExternalDir("sdcard");
        // The handler is built before the security manager is swapped, so its construction runs
        // under the normal manager.
        CrashHandler handler = new CrashHandler(app);
        SecurityManager before = System.getSecurityManager();
        // checkExit throws NoExit for any status, and checkPermission is overridden as empty so
        // every other permission check passes while this manager is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new NoExit();
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom in test"));
            // Reaching fail means the handler returned without asking to exit; fail throws an
            // AssertionError, which the NoExit catch does not take, so the test fails.
            fail("the handler ends the process");
        } catch (NoExit expected) {
            // the process would end here
        } finally {
            // Restoring in finally, even when the handler throws something other than NoExit,
            // keeps the exit block from outliving this test.
            System.setSecurityManager(before);
        }

        File log = new File(AppDirs.ERROR_LOG_DIR, "log.txt");
        String json = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(json.contains("IllegalStateException"));
        assertTrue(json.contains("boom in test"));

        // The detail file is looked for first under ERROR_LOG_DIR/log, then under
        // AppSettings.ROOT_DIR/log; a null from listFiles (no such folder) and an empty array both
        // fall through to the second place.
        File[] detailed = new File(AppDirs.ERROR_LOG_DIR, "log").listFiles(
                (dir, name) -> name.startsWith("crash_") && name.endsWith(".txt"));
        if (detailed == null || detailed.length == 0) {
            detailed = new File(com.brilator.utils.AppSettings.ROOT_DIR, "log").listFiles(
                    (dir, name) -> name.startsWith("crash_") && name.endsWith(".txt"));
        }
        assertNotNull(detailed);
        // Exactly one match is required, so a stray crash_ file already in the same folder would
        // fail this count.
        assertEquals(1, detailed.length);
        assertTrue(new String(Files.readAllBytes(detailed[0].toPath()), StandardCharsets.UTF_8).contains("boom in test"));

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // getNextScheduledAlarm gives the earliest alarm the shadow has recorded, or null when
        // none was scheduled; the saved intent of its PendingIntent names the activity to start.
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        Intent restart = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
    }
}
