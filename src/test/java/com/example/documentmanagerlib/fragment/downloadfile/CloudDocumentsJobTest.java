package com.example.documentmanagerlib.fragment.downloadfile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.PilotLogin;
import com.brilator.views.sanhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.BackendServer;
import start.AppDriver;

/**
 * Cloud documents: the company list shows the server replacement's top-level folders and files.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDocumentsJobTest {

    @Test
    public void theCompanyListShowsTheTopLevelFoldersAndFiles() throws Exception {
        BackendServer.startForApp(new File("src/test/resources/backend-data"), null);
        new AppDriver(RuntimeEnvironment.getApplication()).step("network:on");
        PilotLogin.INSTANCE.signIn();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DocumentDownLoadActivity.class)
                .putExtra(app.constants.Constants.Companion.getDataKey(), 1);
        DocumentDownLoadActivity activity = Robolectric.buildActivity(DocumentDownLoadActivity.class, intent).setup().get();
        RecyclerView list = null;
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.rv_databank_fol);
        }
        // the folder and the file at the top; the file inside the folder is not listed here
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
