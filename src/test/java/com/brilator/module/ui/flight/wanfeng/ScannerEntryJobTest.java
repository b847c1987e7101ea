/*
 * Drives the whole app under Robolectric to check the scanner sheet opened from the flight map.
 * Each test calls openedScanner, which uses loggedInMap to write accounts, a menu tree and three
 * feed files into a temporary data folder, start the backend on it and sign in. It then switches
 * the scanner on in the tools manager, taps it in the left menu and returns the sheet's data
 * binding. The tests poll with waitFor before checking counts, texts, colours or a decoded QR
 * code, and closed clears the shared driver and system property.
 */
package com.brilator.module.ui.flight.wanfeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brilator.module.ui.plot.MapFragment;
import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.fragment.flightmap.FlightFragment;
import com.brilator.views.fragment.flightmap.FlightMapLeftMenu;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.scanner.databinding.ScannerFragBinding;
import backend.BackendServer;
import start.AppDriver;

/**
 * The flight map's drone scanner entry, which the company's permission tree makes available: the
 * user switches it on in the tools manager, taps it in the left menu, and the scanner sheet lists
 * what the server replacement's 5G-A feed sends; its ADS-B tab lists what that feed sends, and a
 * wireless beacon's operator position is shared as a QR code. On a tablet with a built-in receiver
 * the sheet starts on its 接收器 tab, which lists the drones the receiver's serial port reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerEntryJobTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so newFolder("data") and
     * newFolder("store") never collide between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set only in loggedInMap, and waitFor and openedScanner both use it, so login must come
     * first; it stays null if a test fails before that point.
     */
    private AppDriver driver;

    @After
    public void closed() {
        if (driver != null) driver.close();
        // Only the receiver test sets this property, and system properties outlive a test in the
        // same JVM, so it is cleared here for the tests that follow.
        System.clearProperty("serialport");
    }

    @Test
    public void theScannerSwitchedOnInTheToolsManagerListsWhatTheServersFeedSends() throws Exception {
        // the sheet opens on its 5G-A tab, fed over the server's websocket
        ScannerFragBinding sheet = openedScanner();
        // its drag handle shows a picture; so does the tips' icon, which goes with the tips once
        // the list has rows
        assertTrue(sheet.closeIcon.getDrawable() != null && sheet.thirdIcon.getDrawable() != null);
        // The adapter is checked for null first because it may not be set until the first data
        // arrives; two rows are expected from the 5G-A feed file copied in loggedInMap.
        waitFor(() -> sheet.itemList.getAdapter() != null && sheet.itemList.getAdapter().getItemCount() == 2);
        // isShown is true only when the view and every ancestor are visible, so this confirms the
        // list replaced the tips.
        waitFor(() -> sheet.itemList.isShown() && !sheet.thirdIcon.isShown());

        // the ADS-B tab lists the aircraft of its own feed
        tab(sheet, "ADS-B");
        // The tab's tips text is waited on first; the row count is then read directly, with no
        // further wait.
        waitFor(() -> sheet.countTips.getText().toString().equals("共2个架次"));
        assertEquals(2, sheet.itemList.getAdapter().getItemCount());
    }

    @Test
    public void theSortInForceShowsInTheChosenColour() throws Exception {
        ScannerFragBinding sheet = openedScanner();
        // No wait follows the tap, so the header colours must change at once. The name and date
        // headers must share one colour and the distance header must differ from it.
        sheet.orderDistanceText.performClick();
        int others = sheet.orderNameText.getCurrentTextColor();
        assertEquals(others, sheet.orderDateText.getCurrentTextColor());
        assertNotEquals(others, sheet.orderDistanceText.getCurrentTextColor());
    }

    @Test
    public void aWirelessBeaconsOperatorPositionIsSharedAsAQrCode() throws Exception {
        ScannerFragBinding sheet = openedScanner();
        // The first tab's two rows are awaited before switching, so the switch happens on a loaded
        // sheet.
        waitFor(() -> sheet.itemList.getAdapter() != null && sheet.itemList.getAdapter().getItemCount() == 2);
        tab(sheet, "无线信标");
        waitFor(() -> sheet.countTips.getText().toString().equals("共1个无人机"));
        // A RecyclerView binds its rows only once it has been measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        layout(sheet.itemList);
        View row = sheet.itemList.findViewHolderForAdapterPosition(0).itemView;
        // its maker and model, as the app's drone models (assets/uav.json) name its serial's code
        assertTrue(texts(row, new StringBuilder()).contains("厂商：DJI丨型号：Mavic 3T"));
        // its share icon shows a picture to tap
        ImageView share = row.findViewById(R.id.itemShareOperator);
        assertTrue(share.getDrawable() != null);
        share.performClick();

        // the dialog names the drone and shows the QR code of its operator's position
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is read straight after the tap with no wait, so it must be shown during
        // performClick.
        assertEquals("飞手位置(SN:1581F5FJD228400A)", ((TextView) dialog.findViewById(R.id.messageText)).getText().toString());
        ImageView qr = dialog.findViewById(R.id.closeIcon);
        // The QR image is only polled for, not expected at once, and it must be a BitmapDrawable
        // so that its pixels can be read.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap() != null);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row with a stride of the width. ZXing
        // turns these into luminance, binarizes them and decodes; a missing code throws and fails
        // the test.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text is passed as the message, so a failure shows what the code actually
        // held.
        assertTrue(text, text.contains("marker=coord:39.905,116.385;title:无人机SN(1581F5FJD228400A)飞手;"));
    }

    @Test
    public void aReceiverTabletsReceiverTabListsTheDronesItsPortReads() throws Exception {
        // a tablet DeviceUtils lists; its receiver's port reads a feed of two drones
        ShadowBuild.setModel("A8003");
        // The path is relative to the test's working directory.
        System.setProperty("serialport", "src/test/resources/receiver/two-drones.bin");
        ScannerFragBinding sheet = openedScanner();
        waitFor(() -> sheet.countTips.getText().toString().equals("共2个无人机"));
        // The toggle group's checked button is the tab in force, and its label shows which tab the
        // sheet opened on.
        assertEquals("接收器", ((TextView) sheet.filterToggleGroup.findViewById(sheet.filterToggleGroup.getCheckedButtonId())).getText().toString());
        // each row: its serial, its height, its distance from the pilot's fix
        layout(sheet.itemList);
        List<String> rows = new ArrayList<>();
        // Rows are collected without assuming an order; the checks below match any row.
        for (int i = 0; i < 2; i++) rows.add(texts(sheet.itemList.findViewHolderForAdapterPosition(i).itemView, new StringBuilder()));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("SN：1581F6N8C24K7Q3D\n高度：120m丨") && r.contains("距离我：555m")));
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("SN：1748FEV2B19M42TX\n高度：85.5m丨") && r.contains("距离我：339m")));
    }

    /** Switched on in the tools manager, then tapped in the left menu: the scanner sheet. */
    private ScannerFragBinding openedScanner() throws Exception {
        FlightFragment map = loggedInMap();
        // the pilot's fix
        driver.step("gps:39.9,116.4");
        driver.step("tap:iv_flight_tools_manage");
        // The tools manager is a DialogFragment, so its list lives in the dialog's window and is
        // found through requireDialog rather than the driver.
        RecyclerView tools = ((DialogFragment) map.getChildFragmentManager().findFragmentByTag("FlyToolsManagerPop")).requireDialog().findViewById(R.id.recy_move);
        layout(tools);
        // The row is taken to be the scanner's index in the left menu's item list, so both lists
        // must keep the same order; if the alias is absent, get throws.
        int row = 0;
        while (!FlightMapLeftMenu.INSTANCE.getItems().get(row).getAlias().equals("wanfeng_scanner")) row++;
        // The switch is the first CompoundButton found depth-first in the row.
        CompoundButton on = firstOf(tools.findViewHolderForAdapterPosition(row).itemView, CompoundButton.class);
        on.setPressed(true);
        on.performClick();

        // The menu is laid out again so that the newly shown scanner item has a bound view.
        RecyclerView menu = (RecyclerView) driver.view("rv_flight_left_menu");
        layout(menu);
        CompoundButton scanner = map.getFlightMapLeftAdapter().findCheckBoxByAlias("wanfeng_scanner");
        scanner.setPressed(true);
        scanner.performClick();
        // The sheet is added as a child of this container; a single child means it is open.
        ViewGroup panels = (ViewGroup) driver.view("childCoordinator");
        waitFor(() -> panels.getChildCount() == 1);
        // getBinding returns the binding of a root view inflated through data binding, and null
        // for any other view.
        return DataBindingUtil.getBinding(panels.getChildAt(0));
    }

    /**
     * Clicks every button whose label matches; if none does, nothing happens and the next waitFor
     * times out.
     */
    private static void tab(ScannerFragBinding sheet, String label) {
        for (int i = 0; i < sheet.filterToggleGroup.getChildCount(); i++) {
            MaterialButton tab = (MaterialButton) sheet.filterToggleGroup.getChildAt(i);
            if (tab.getText().toString().equals(label)) tab.performClick();
        }
    }

    /** A company whose tree allows the scanner on the map; the pilot signs in and sees the map. */
    private FlightFragment loggedInMap() throws Exception {
        // This folder is the backend's data root: accounts, the menu tree and the feed files are
        // read from paths under it.
        File data = tmp.newFolder("data");
        Files.writeString(new File(data, "users.json").toPath(),
                "[{\"username\":\"pilot\",\"password\":\"pilot123\",\"phoneNum\":\"13800000000\",\"realname\":\"Demo Pilot\"}]");
        // One parent entry with one child, whose alias is the one openedScanner looks for in the
        // left menu.
        File tree = new File(data, "mutualEfb/permission/menu/app/getMenuTree.json");
        tree.getParentFile().mkdirs();
        Files.writeString(tree.toPath(), "[{\"id\":1,\"alias\":\"地图\",\"name\":\"地图\",\"showType\":0,"
                + "\"children\":[{\"id\":2,\"alias\":\"wanfeng_scanner\",\"name\":\"监视\",\"showType\":0,\"children\":[]}]}]");
        File feed = new File(data, "ws/adsb/ws/g5a/monitor.jsonl");
        feed.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/backend-data/ws/adsb/ws/g5a/monitor.jsonl").toPath(), feed.toPath());
        File adsb = new File(data, "ws/adsb/ws/sbs/monitor.jsonl");
        adsb.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/backend-data/ws/adsb/ws/sbs/monitor.jsonl").toPath(), adsb.toPath());
        File beacons = new File(data, "ws/adsb/ws/yduav/monitor.jsonl");
        beacons.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/backend-data/ws/adsb/ws/yduav/monitor.jsonl").toPath(), beacons.toPath());
        // The backend is started on the data folder before the driver exists, so the app can reach
        // it on launch.
        BackendServer.startForApp(data, tmp.newFolder("store"));

        driver = new AppDriver(RuntimeEnvironment.getApplication());
        // These preferences are written before launch so the app reads them on start.
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        driver.step("network:on");
        driver.launch();
        // settle runs the app for three seconds and returns the activity then in front, which is
        // expected to be the login screen.
        FragmentActivity login = (FragmentActivity) driver.settle(Duration.ofSeconds(3));
        ((ViewPager2) login.findViewById(R.id.viewPager)).setCurrentItem(0, false);
        // Lets the pager create its first page; ViewPager2's FragmentStateAdapter tags that page's
        // fragment "f0".
        driver.settle(Duration.ofMillis(300));
        View page = login.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        ((EditText) page.findViewById(R.id.et_phone_account_login)).setText("pilot");
        ((EditText) page.findViewById(R.id.et_code_password_login)).setText("pilot123");
        ((CheckBox) page.findViewById(R.id.cb_xy)).setChecked(true);
        page.findViewById(R.id.btn_login).performClick();
        Activity a = driver.current();
        // Polls for up to 30 seconds, measured with the monotonic nanoTime clock, until the home
        // screen is in front.
        for (long end = System.nanoTime() + 30_000_000_000L; !(a instanceof HomeActivity) && System.nanoTime() < end; ) {
            a = driver.settle(Duration.ofMillis(200));
        }
        assertTrue(a instanceof HomeActivity);
        HomeActivity home = (HomeActivity) a;
        // The map screen's container is looked up by its tag, and its current fragment is taken to
        // be the flight map.
        return (FlightFragment) ((MapFragment) home.getSupportFragmentManager().findFragmentByTag("TAG_MAP")).getCurrentFragment();
    }

    /**
     * Pre-order depth-first search that returns the view itself if it matches, and null if nothing
     * in the tree does.
     */
    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Appends every TextView's text in pre-order, each followed by a newline, so EditTexts and
     * buttons are included too; callers pass a fresh builder.
     */
    private static String texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out.toString();
    }

    /**
     * Exact specs of 600 by 8000 pixels leave room for every row to bind.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 8000);
    }

    /**
     * The condition is checked before any settling, so a true one returns at once. Otherwise the
     * app runs in 200 ms steps until the condition holds or 30 seconds pass, and then the
     * assertion fails with "timed out".
     */
    private void waitFor(BooleanSupplier condition) throws Exception {
        for (long end = System.nanoTime() + 30_000_000_000L; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.nanoTime() < end);
            driver.settle(Duration.ofMillis(200));
        }
    }
}
