package com.brilator.views.activity.more.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.brilator.views.sanhu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * A photo the camera has just taken (imageType "1"): back asks first, and the dialog's confirm
 * deletes the photo; "保存" keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowImageActivityTest {

    private static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    private static ShowImageActivity open(File f) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putExtra("imagePath", f.getAbsolutePath())
                .putExtra("imageType", "1");
        return Robolectric.buildActivity(ShowImageActivity.class, i).setup().get();
    }

    @Test
    public void backThenConfirmDeletesThePhotoAndSaveKeepsIt() throws Exception {
        File first = photo("first.jpg");
        ShowImageActivity a = open(first);
        a.findViewById(R.id.commonTitleBackView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertTrue(a.isFinishing());

        File second = photo("second.jpg");
        ShowImageActivity b = open(second);
        b.findViewById(R.id.commonTitleRight).performClick();
        assertTrue(second.exists());
        assertTrue(b.isFinishing());
    }
}
