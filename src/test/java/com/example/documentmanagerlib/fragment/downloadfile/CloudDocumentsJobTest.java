package com.example.documentmanagerlib.fragment.downloadfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brilator.module.ui.PilotLogin;
import com.brilator.views.sanhu.R;
import com.example.documentmanagerlib.fragment.downloadfile.list.FileListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import document.config.StoragePaths;
import start.AppDriver;

/**
 * Cloud documents: the company and the public lists show the server replacement's top-level
 * folders and files, after the device's own folders and files of that folder; a public one opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDocumentsJobTest {

    /** The device's document folders start empty (its storage is shared by the JVM's tests). */
    @Before
    public void noLocalDocuments() {
        AppDriver.oneDevice();
        deleteAll(new File(StoragePaths.plainDir()));
        deleteAll(new File(StoragePaths.cipherDir()));
    }

    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteAll(c);
        f.delete();
    }

    @Test
    public void theCompanyListShowsTheTopLevelFoldersAndFiles() throws Exception {
        // the folder and the file at the top; the file inside the folder is not listed here
        assertEquals(List.of("运行手册", "公司通告.pdf"), listed(1));
    }

    @Test
    public void theCompanyListShowsTheDevicesOwnFolderAndFileFirst() throws Exception {
        // a folder and a file the user keeps in the company folder on the device
        File dir = new File(StoragePaths.plainDir());
        new File(dir, "Manuals").mkdirs();
        Files.write(new File(dir, "notes.txt").toPath(), "my notes".getBytes());
        try {
            assertEquals(List.of("Manuals", "notes.txt", "运行手册", "公司通告.pdf"), listed(1));
        } finally {
            deleteAll(dir);
        }
    }

    @Test
    public void thePublicListShowsTheSharedFoldersAndFiles() throws Exception {
        // api/v1/common/data answered as the documents' page that this list reads
        assertEquals(List.of("通用航空规章", "飞行规则.pdf"), listed(2));
    }

    @Test
    public void aPublicDocumentOpensAsAPdf() throws Exception {
        listed(2);
        // the shipped file is in the app's encrypted format: downloaded, decrypted, handed to a PDF viewer
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = null;
        for (long end = System.nanoTime() + 20_000_000_000L; opened == null && System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("application/pdf", opened.getType());
        assertEquals("飞行规则.pdf", opened.getData().getLastPathSegment());
        assertTrue(new String(Files.readAllBytes(new File(activity.getCacheDir(), "decrypted/飞行规则.pdf").toPath())).startsWith("%PDF"));
    }

    private static DocumentDownLoadActivity activity;
    private static RecyclerView list;

    /** The names the cloud list of that mode (1 company, 2 public) shows, once it is loaded. */
    private static List<String> listed(int mode) throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        new AppDriver(RuntimeEnvironment.getApplication()).step("network:on");
        PilotLogin.INSTANCE.signIn();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentDownLoadActivity.class)
                .putExtra(app.constants.Constants.Companion.getDataKey(), mode);
        activity = Robolectric.buildActivity(DocumentDownLoadActivity.class, intent).setup().get();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 100 && names.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // the list of the page the mode shows
            RecyclerView pages = (RecyclerView) ((ViewPager2) activity.findViewById(R.id.viewPager_activity_document_body)).getChildAt(0);
            View page = pages.getLayoutManager().findViewByPosition(mode - 1);
            list = page == null ? null : page.findViewById(R.id.rv_databank_fol);
            names.clear();
            if (list != null && list.getAdapter() instanceof FileListAdapter) {
                ((FileListAdapter) list.getAdapter()).getData().forEach(item -> names.add(item.getName()));
            }
        }
        return names;
    }
}
