/*
 * Launches the whole app against a backend on a temporary folder that holds one user and a menu
 * tree whose weather group grants only my_weather. The test then signs in and checks that the
 * weather tab's entry leads to MyWeatherActivity and that its add button leads to
 * AddWeatherActivity. The AppDriver created in the test is closed after it.
 */
package com.brilator.views.weather;

import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.brilator.utils.UserPrefs;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;
import start.AppDriver;

/** The weather tab from the start: its entries open the weather screens the app declares. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTabStartTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver driver;

    @After
    public void closed() {
        // driver is assigned partway through the test, so a failure before that point leaves it
        // null.
        if (driver != null) driver.close();
    }

    @Test
    public void myWeatherAndItsAddScreenOpenFromTheWeatherTab() throws Exception {
        File data = tmp.newFolder("data");
        Files.writeString(new File(data, "users.json").toPath(),
                "[{\"username\":\"pilot\",\"password\":\"pilot123\",\"phoneNum\":\"13800000000\",\"realname\":\"Test Pilot\"}]");
        File tree = new File(data, "mutualEfb/permission/menu/app/getMenuTree.json");
        tree.getParentFile().mkdirs();
        Files.writeString(tree.toPath(), "[{\"id\":1,\"alias\":\"气象\",\"name\":\"气象\",\"showType\":0,"
                + "\"children\":[{\"id\":2,\"alias\":\"my_weather\",\"name\":\"我的气象\",\"showType\":0,\"children\":[]}]}]");
        // A second fresh folder is passed here as well as the data folder.
        BackendServer.startForApp(data, tmp.newFolder("store"));
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        // Storage permissions are granted up front so that permission checks pass.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.step("network:on");
        driver.launch();
        driver.signIn("pilot", "pilot123");

        driver.step("tap:rb_weather");
        driver.step("tap:weather_layout");
        // Each step is checked by the activity that settle returns after waiting up to one second.
        assertTrue(driver.settle(Duration.ofSeconds(1)) instanceof MyWeatherActivity);
        driver.step("tap:img_btn_add");
        assertTrue(driver.settle(Duration.ofSeconds(1)) instanceof AddWeatherActivity);
    }
}
