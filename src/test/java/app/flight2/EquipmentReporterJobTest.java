/*
 * One Robolectric test opens a FlightMapSession on a temporary store folder. It then polls the
 * store.json that the server replacement writes there until exactly one device report appears, and
 * checks the report's model and version fields along with the saved version preference. reports
 * re-reads the file on every poll and gathers the records of every collection whose key ends with
 * "equip/msg".
 */
package app.flight2;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.brilator.utils.AppVersionUtils;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.flightmap.FlightMapSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * The device report at start: home, opened after the login, reports this device and the app's
 * version to the server replacement, and keeps the reported version.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentReporterJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FlightMapSession session;

    @After
    public void closed() {
        // The null check skips closing when the test failed before the session was created.
        if (session != null) session.close();
    }

    @Test
    public void homeReportsTheDeviceAndItsAppVersionToTheServer() throws Exception {
        File store = tmp.newFolder("store");
        session = new FlightMapSession(store);
        // Polls for up to 30 s; the condition is exactly one report, so a second report would
        // never satisfy it.
        session.until(30_000, () -> reports(store).size() == 1);

        JsonObject report = reports(store).get(0).getAsJsonObject();
        // The expected version is read from the app itself, so the test holds whatever the version
        // name is.
        String version = AppVersionUtils.getVersionName(RuntimeEnvironment.getApplication());
        assertEquals(Build.MODEL, report.get("equipAircraft").getAsString());
        assertEquals(version, report.get("apkVersion").getAsString());
        // The default "" makes a missing preference fail the comparison.
        assertEquals(version, UserPrefs.getPref("versionName", ""));
    }

    /** The device reports the server keeps. */
    private static JsonArray reports(File store) {
        JsonArray out = new JsonArray();
        // A missing file (IOException) or unparsable or incomplete JSON (RuntimeException) gives
        // an empty array, so the poll in the test simply retries.
        try {
            JsonObject collections = JsonParser.parseString(Files.readString(new File(store, "store.json").toPath()))
                    .getAsJsonObject().getAsJsonObject("collections");
            for (Map.Entry<String, JsonElement> entry : collections.entrySet()) {
                // Matching on the key's suffix accepts the report collection under any path
                // prefix.
                if (entry.getKey().endsWith("equip/msg")) out.addAll(entry.getValue().getAsJsonArray());
            }
        } catch (java.io.IOException | RuntimeException notYetWritten) {
            // the store is written with the first record
        }
        return out;
    }
}
