package com.brilator.views.activity.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import start.AppDriver;

/** The first job: a first run shows the splash, then the guide; a tap on its last page opens login;
 * a second start goes to login. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @Test
    public void firstRunGoesFromSplashThroughTheGuideToLogin() throws Exception {
        AppDriver driver = new AppDriver(RuntimeEnvironment.getApplication());
        assertTrue(driver.launch() instanceof SplashActivity);
        Activity guide = driver.settle(Duration.ofSeconds(2));
        assertTrue(guide instanceof GuideActivity);

        // Only the last of the five pages reacts to a tap.
        driver.step("tap:mViewPager");
        assertTrue(driver.current() instanceof GuideActivity);
        driver.step("page:mViewPager=4");
        assertTrue(driver.step("tap:mViewPager") instanceof LoginActivity);

        // A second start skips the guide: it stored the manifest's version, which the splash compares.
        driver.launch();
        assertTrue(driver.settle(Duration.ofSeconds(2)) instanceof LoginActivity);
    }
}
