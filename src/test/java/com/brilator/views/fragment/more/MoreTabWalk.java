package com.brilator.views.fragment.more;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.sanhu.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import backend.BackendServer;
import start.AppDriver;

/**
 * The way the walks of the More tab start: the test data folder with a permission tree that opens
 * the check-sheet, emergency and flight-log entries, the server started on it, the pilot signed in
 * through the login screen, and the More tab opened.
 */
public final class MoreTabWalk {
    /** The permission tree the server gives at login: the modules the More tab's rows look up. */
    static final String TREE = "["
            + "{\"id\":1,\"alias\":\"检查单\",\"name\":\"检查单\",\"showType\":0,\"children\":[]},"
            + "{\"id\":2,\"alias\":\"特情处置\",\"name\":\"特情处置\",\"showType\":0,\"children\":[]},"
            + "{\"id\":3,\"alias\":\"飞行日志\",\"name\":\"飞行日志\",\"showType\":0,\"children\":[]},"
            + "{\"id\":4,\"alias\":\"更多\",\"name\":\"更多\",\"showType\":0,\"children\":["
            + "{\"id\":5,\"alias\":\"数据同步\",\"name\":\"数据同步\",\"showType\":0,\"children\":[]}]}]";

    public final AppDriver driver;
    public final File store;

    /** Copies the test data folder into dir, adds the permission tree, and starts the server on it. */
    public MoreTabWalk(File dir) throws Exception {
        Path from = new File("src/test/resources/backend-data").toPath();
        Path data = new File(dir, "data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        File tree = data.resolve("mutualEfb/permission/menu/app/getMenuTree.json").toFile();
        tree.getParentFile().mkdirs();
        Files.writeString(tree.toPath(), TREE);
        store = new File(dir, "store");
        BackendServer.startForApp(data.toFile(), store);
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        driver.step("network:on");
    }

    /** Signs in as the data folder's pilot through the login screen and opens the More tab. */
    public HomeActivity moreTab() throws Exception {
        driver.launch();
        driver.signIn("pilot", "pilot123");
        driver.step("tap:rb_setting");
        driver.settle(Duration.ofSeconds(1));
        return (HomeActivity) driver.current();
    }

    /** Lets the app run (its network threads in real time) until done holds, 30 s at most. */
    public void await(BooleanSupplier done) throws Exception {
        for (long end = System.nanoTime() + 30_000_000_000L; !done.getAsBoolean() && System.nanoTime() < end; ) {
            driver.settle(Duration.ofMillis(200));
        }
    }

    /** The screen on top inside the More tab. */
    public static Fragment shownInMore(Activity home) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                return f.getChildFragmentManager().findFragmentById(R.id.frame_more);
            }
        }
        return null;
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Clicks row n as a finger does: the row's view that takes clicks. */
    public void clickRow(RecyclerView list, int n) throws Exception {
        list.scrollToPosition(n);
        driver.settle(Duration.ofMillis(100));
        clickable(list.findViewHolderForAdapterPosition(n).itemView).performClick();
        driver.settle(Duration.ofMillis(300));
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view with this id inside the fragment's own view. */
    public void tap(Fragment fragment, int id) throws Exception {
        fragment.requireView().findViewById(id).performClick();
        driver.settle(Duration.ofMillis(300));
    }
}
