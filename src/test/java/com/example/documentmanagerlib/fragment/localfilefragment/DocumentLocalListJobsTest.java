/*
 * Drives the app through AppDriver, from launch and sign-in, to the local company document list.
 * The plain root holds a Manuals folder containing ops.pdf and a notice.txt file. Each test acts
 * through driver steps, row clicks and the latest dialog. It checks both the files on disk under
 * StoragePaths.plainDir() and the names the RecyclerView shows. The helpers settle the app before
 * they read rows, so a name list reflects the screen after the last action. The root and the app
 * are rebuilt before every test, and the driver is closed after it.
 */
package com.example.documentmanagerlib.fragment.localfilefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.utils.UserPrefs;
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
 * search finds a file below the root and opens it; the add menu makes a folder, a text file, a
 * photo or a video through the camera, and select all picks every file.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentLocalListJobsTest {
    /**
     * Set up anew before each test and closed in closed(), so no state from one test's app reaches
     * the next.
     */
    private AppDriver driver;
    private File root;
    /**
     * The list activity reached in setup; tests read the intents it started and look up views on
     * it.
     */
    private Activity list;

    /**
     * The backend, the files on disk, the preferences and the storage permissions are all put in
     * place before driver.launch(), so the app starts with them present.
     */
    @Before
    public void companyDocumentsOpen() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        driver = new AppDriver(RuntimeEnvironment.getApplication());
        root = new File(StoragePaths.plainDir());
        // Wipes the root itself, along with anything an earlier test left behind; mkdirs below
        // then rebuilds it with Manuals.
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

        // The documents tab comes first and then the company entry; settle returns the current
        // activity, which has to be the local list.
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

    /**
     * Children are deleted before their parent because File.delete leaves a non-empty directory in
     * place. listFiles returns null for a plain file or a missing path, and that ends the
     * recursion.
     */
    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteAll(c);
        f.delete();
    }

    private RecyclerView rows() {
        return (RecyclerView) driver.view("rv_databank_fol");
    }

    /**
     * Only rows attached as child views are read, so this is what is on screen, not the adapter's
     * full data; with the few files here the two match.
     */
    private List<String> shownNames() throws Exception {
        driver.settle(Duration.ofMillis(200));
        List<String> names = new ArrayList<>();
        RecyclerView rv = rows();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_databank_fol_book_name)).getText().toString());
        }
        return names;
    }

    /**
     * When nothing matches, the error carries the names currently shown, so a failing step shows
     * what the list held instead.
     */
    private View row(String name) throws Exception {
        driver.settle(Duration.ofMillis(200));
        RecyclerView rv = rows();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_databank_fol_book_name)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name + " in " + shownNames());
    }

    /** Long-presses the row and touches the menu's entry. */
    private void menu(String name, String entry) throws Exception {
        // The press step long-presses the row to open its menu; the tap then picks the entry by
        // its text.
        driver.step("press:text=" + name);
        driver.step("tap:text=" + entry);
    }

    @Test
    public void aFileOpensInAViewer() throws Exception {
        assertEquals(List.of("Manuals", "notice.txt"), shownNames());
        row("notice.txt").performClick();
        // The MIME type follows the file's extension: .txt gives text/plain here, and .pdf gives
        // application/pdf in the search test.
        Intent opened = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("text/plain", opened.getType());
        assertEquals("notice.txt", opened.getData().getLastPathSegment());
    }

    @Test
    public void theMenuRenamesAFolderAndDeletesAFile() throws Exception {
        menu("Manuals", "重命名");
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.et_folder_name)).setText("Handbooks");
        naming.findViewById(R.id.submit_add_folder).performClick();
        // Renaming the folder carries its contents with it, so ops.pdf is now found under the new
        // name.
        assertTrue(new File(root, "Handbooks/ops.pdf").exists());
        assertEquals(List.of("Handbooks", "notice.txt"), shownNames());

        menu("notice.txt", "删除");
        // The file is removed only after the confirmation dialog's confirm view is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertFalse(new File(root, "notice.txt").exists());
        assertEquals(List.of("Handbooks"), shownNames());
    }

    @Test
    public void backClosesTheLongPressMenuAndKeepsTheList() throws Exception {
        driver.step("press:text=Manuals");
        // Two windows are open while the long-press menu is up: the activity's and the menu's.
        assertEquals(2, driver.windows().size());
        driver.step("back");
        assertEquals(1, driver.windows().size());
        // Back closes only the menu; the same list activity stays current, with its rows
        // unchanged.
        assertEquals(list, driver.current());
        assertEquals(List.of("Manuals", "notice.txt"), shownNames());
    }

    @Test
    public void aFileMovesIntoAFolder() throws Exception {
        driver.step("tap:tv_manage"); // 管理
        // Index 1 is notice.txt in the Manuals, notice.txt order that setup produces, so this
        // selects the file for the move.
        driver.step("tap:check_isshow@1");
        driver.step("tap:tv_manage_move_start"); // 移动
        DocumentListBinding binding = DataBindingUtil.findBinding(rows());
        assertEquals(View.VISIBLE, binding.llEmptyView.getVisibility());
        // During a move, clicking a folder opens it instead of moving the selection into it.
        row("Manuals").performClick();
        assertEquals(List.of("ops.pdf"), shownNames());
        // Picking the move-here entry inside Manuals moves notice.txt from the root into the
        // folder, where it lists after ops.pdf.
        driver.step("tap:text=移动到此处");
        assertTrue(new File(root, "Manuals/notice.txt").exists());
        assertFalse(new File(root, "notice.txt").exists());
        assertEquals(List.of("ops.pdf", "notice.txt"), shownNames());
    }

    @Test
    public void theSearchFindsAFileBelowTheRootAndOpensIt() throws Exception {
        // the title bar shows the add, cloud and search buttons the list sets
        for (String icon : new String[]{"ivLeft", "ivRight", "ivMore"}) assertNotNull(((ImageView) driver.view(icon)).getDrawable());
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

    /** Opens the title bar's add menu and picks the entry with this id. */
    private void add(int entry) throws Exception {
        // The grant and the settle come before the add button is tapped, and a second settle after
        // the pick gives the chosen screen or dialog time to appear.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        driver.settle(Duration.ofMillis(600));
        driver.step("tap:ivLeft");
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        driver.settle(Duration.ofMillis(300));
    }

    @Test
    public void theAddMenuMakesAFolderAndATextFileAndSelectAllDeletesEveryFile() throws Exception {
        // The entry with this id opens the naming dialog, and what it makes is a directory under
        // the root.
        add(R.id.tv_select_audio);
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.et_folder_name)).setText("Charts");
        naming.findViewById(R.id.submit_add_folder).performClick();
        assertTrue(new File(root, "Charts").isDirectory());
        assertTrue(shownNames().contains("Charts"));

        add(R.id.tv_select_text);
        ((EditText) list.findViewById(R.id.edit_add_text)).setText("fuel 120 kg");
        list.findViewById(R.id.img_save_add_text).performClick();
        Dialog fileName = ShadowDialog.getLatestDialog();
        ((EditText) fileName.findViewById(R.id.et_folder_name)).setText("memo");
        fileName.findViewById(R.id.submit_add_folder).performClick();
        // The typed name memo gets .txt added, which gives memo.txt with exactly the typed text.
        assertEquals("fuel 120 kg", Files.readString(new File(root, "memo.txt").toPath()));
        // Folders come before files, and each kind is in name order.
        assertEquals(List.of("Charts", "Manuals", "memo.txt", "notice.txt"), shownNames());

        DocumentListBinding binding = DataBindingUtil.findBinding(rows());
        // The path label, then check-all, then the empty view: select all picks only files, so
        // both folders stay after the delete.
        binding.tvPath.performClick();
        binding.checkAll.performClick();
        binding.tvEmpty.performClick();
        assertFalse(new File(root, "memo.txt").exists());
        assertFalse(new File(root, "notice.txt").exists());
        assertEquals(List.of("Charts", "Manuals"), shownNames());
    }

    @Test
    public void aNewTextFileNamedLikeAnExistingOneLeavesItsContent() throws Exception {
        add(R.id.tv_select_text);
        ((EditText) list.findViewById(R.id.edit_add_text)).setText("fuel 120 kg");
        list.findViewById(R.id.img_save_add_text).performClick();
        Dialog fileName = ShadowDialog.getLatestDialog();
        ((EditText) fileName.findViewById(R.id.et_folder_name)).setText("notice");
        fileName.findViewById(R.id.submit_add_folder).performClick();
        // notice.txt already exists, so saving under that name keeps its old content instead of
        // writing the new text over it.
        assertEquals("notice", Files.readString(new File(root, "notice.txt").toPath()));
    }

    @Test
    public void aPhotoAndAVideoFromTheCameraAreKeptAndListed() throws Exception {
        // the device's camera app writes its photo where the app asks
        add(R.id.tv_select_photo);
        // Exactly one PNG with content is expected; its name, whatever the app chose, must appear
        // in the list.
        File[] pngs = root.listFiles((d, n) -> n.endsWith(".png"));
        assertEquals(1, pngs.length);
        assertTrue(pngs[0].length() > 0);
        assertTrue(shownNames().contains(pngs[0].getName()));

        // and records its video there, up to the 15 s the app allows
        add(R.id.tv_select_video);
        // The video is checked the same way, as exactly one non-empty MP4 that the list shows.
        File[] clips = root.listFiles((d, n) -> n.endsWith(".mp4"));
        assertEquals(1, clips.length);
        assertTrue(clips[0].length() > 0);
        assertTrue(shownNames().contains(clips[0].getName()));
    }
}
