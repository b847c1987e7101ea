package com.example.documentmanagerlib.fragment.localfilefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.utils.UserPrefs;
import com.brilator.views.activity.airport.navigable.NavigableAirportDetailJobTest;
import com.brilator.views.sanhu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.documents.ui.DocumentListBinding;
import backend.BackendServer;
import document.config.StoragePaths;
import start.AppDriver;

/**
 * The local company documents, reached from the documents tab: a file opens in a viewer, the
 * long-press menu renames a folder and deletes a file, a file moves into a folder, and the
 * search finds a file below the root and opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentLocalListJobsTest {
    private AppDriver driver;
    private File root;
    private Activity list;

    @Before
    public void companyDocumentsOpen() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        NavigableAirportDetailJobTest.oneDevice();
        root = new File(StoragePaths.plainDir());
        deleteAll(root);
        new File(root, "Manuals").mkdirs();
        Files.writeString(new File(root, "Manuals/ops.pdf").toPath(), "%PDF-1.4 ops");
        Files.writeString(new File(root, "notice.txt").toPath(), "notice");
        UserPrefs.putPref("versionNameGuide", "1");
        UserPrefs.putPref("isFirstStart", true);
        UserPrefs.putPref("IsReadPrivacyPolicy", true);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        driver.step("network:on");
        driver.launch();
        driver.signIn("pilot", "pilot123");

        driver.step("tap:rb_databank");
        driver.settle(Duration.ofMillis(500));
        driver.step("tap:ll_company");
        list = driver.settle(Duration.ofMillis(500));
        assertTrue(list instanceof DocumentLocalListActivity);
    }

    @After
    public void closed() {
        driver.close();
    }

    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteAll(c);
        f.delete();
    }

    private RecyclerView rows() {
        return (RecyclerView) driver.view("rv_databank_fol");
    }

    private List<String> shownNames() throws Exception {
        driver.settle(Duration.ofMillis(200));
        List<String> names = new ArrayList<>();
        RecyclerView rv = rows();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_databank_fol_book_name)).getText().toString());
        }
        return names;
    }

    private View row(String name) throws Exception {
        driver.settle(Duration.ofMillis(200));
        RecyclerView rv = rows();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_databank_fol_book_name)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name + " in " + shownNames());
    }

    /** Long-presses the row and picks the menu entry at position. */
    private void menu(String name, int position) throws Exception {
        row(name).performLongClick();
        driver.settle(Duration.ofMillis(200));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(position);
        driver.settle(Duration.ofMillis(200));
    }

    @Test
    public void aFileOpensInAViewer() throws Exception {
        assertEquals(List.of("Manuals", "notice.txt"), shownNames());
        row("notice.txt").performClick();
        Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("text/plain", opened.getType());
        assertEquals("notice.txt", opened.getData().getLastPathSegment());
    }

    @Test
    public void theMenuRenamesAFolderAndDeletesAFile() throws Exception {
        menu("Manuals", 2);
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.et_folder_name)).setText("Handbooks");
        naming.findViewById(R.id.submit_add_folder).performClick();
        assertTrue(new File(root, "Handbooks/ops.pdf").exists());
        assertEquals(List.of("Handbooks", "notice.txt"), shownNames());

        menu("notice.txt", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertFalse(new File(root, "notice.txt").exists());
        assertEquals(List.of("Handbooks"), shownNames());
    }

    @Test
    public void aFileMovesIntoAFolder() throws Exception {
        menu("notice.txt", 0);
        row("Manuals").performClick();
        assertEquals(List.of("ops.pdf"), shownNames());
        DocumentListBinding binding = DataBindingUtil.findBinding(rows());
        binding.llEmptyView.performClick();
        assertTrue(new File(root, "Manuals/notice.txt").exists());
        assertFalse(new File(root, "notice.txt").exists());
        assertEquals(List.of("ops.pdf", "notice.txt"), shownNames());
    }

    @Test
    public void theSearchFindsAFileBelowTheRootAndOpensIt() throws Exception {
        driver.step("tap:ivMore");
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.et_material_search_search)).setText("OPS");
        driver.settle(Duration.ofMillis(200));
        RecyclerView found = search.findViewById(R.id.rec_material_search_list);
        assertEquals(1, found.getAdapter().getItemCount());
        found.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
        assertEquals("ops.pdf", opened.getData().getLastPathSegment());
    }
}
