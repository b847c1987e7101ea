package com.brilator.module.ui;

import static org.junit.Assert.assertTrue;

import com.brilator.networks.HttpService;
import com.brilator.networks.RetrofitClient;
import com.brilator.views.activity.login.LoginActivity;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.flightmap.FlightMapSession;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The live track's upload after the pilot's account signed in on another device: the server
 * refuses the old session (10011), the upload stops taking points and the app goes back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTrackAuthJobTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FlightMapSession session;

    @After
    public void closed() {
        if (session != null) session.close();
    }

    @Test
    public void aSignInElsewhereStopsTheLiveTrackUpload() throws Exception {
        File store = tmp.newFolder("store");
        session = new FlightMapSession(store);
        FlightFragment map = session.getFlightMap();
        session.getDriver().step("tap:cb_map_recording");
        fly(0);
        session.until(30_000, () -> uploaded(store));

        // the same pilot signs in on another device
        RetrofitClient.getInstance().createService(HttpService.class)
                .login("{\"username\":\"pilot\",\"password\":\"pilot123\",\"verifycode\":\"1121\"}").blockingFirst();
        fly(3);
        session.until(30_000, () -> !map.getViewModel().isAccepting());
        session.until(10_000, () -> session.getDriver().current() instanceof LoginActivity);
    }

    /** Three GPS fixes a few seconds apart, northwards. */
    private void fly(int from) throws Exception {
        for (int i = from; i < from + 3; i++) {
            session.getDriver().step("gps:" + (30.5 + i * 0.01) + ",114.3," + (500 + i * 50));
            session.getDriver().settle(Duration.ofMillis(2500));
        }
    }

    /** Whether the server keeps a live track point. */
    private static boolean uploaded(File store) {
        try {
            return Files.readString(new File(store, "store.json").toPath()).contains("user/monitoring");
        } catch (java.io.IOException notYetWritten) {
            return false;
        }
    }
}
