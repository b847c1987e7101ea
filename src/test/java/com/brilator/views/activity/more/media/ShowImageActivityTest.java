/*
 * Builds ShowImageActivity directly with an intent holding a file path and imageType "1", then
 * checks what each way out does to a small file in the app's external files folder. answer presses
 * back, takes the latest AlertDialog, picks the button showing the wanted word, clicks it, idles
 * the main looper so the dialog's work runs, and asserts the activity is finishing. The test then
 * checks whether the file still exists after 保存, after 不保存, and after the title's own 保存.
 */
package com.brilator.views.activity.more.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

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
 * A photo the camera has just taken (imageType "1"): back asks 保存提示 first; its 保存 keeps the
 * photo and 不保存 deletes it; the title's 保存 keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowImageActivityTest {

    private static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        // Three bytes, not a real image: only whether the file exists is checked.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }

    private static ShowImageActivity open(File f) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class)
                .putExtra("imagePath", f.getAbsolutePath())
                .putExtra("imageType", "1");
        return Robolectric.buildActivity(ShowImageActivity.class, i).setup().get();
    }

    /** Back, then the prompt's button that shows this word. */
    private static void answer(ShowImageActivity a, String word) {
        a.findViewById(R.id.commonTitleBackView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The wanted word may be on either button, so the positive button is tried first and the
        // negative taken otherwise; the next assertion fails if neither shows the word.
        if (!word.contentEquals(button.getText())) button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(word, button.getText().toString());
        button.performClick();
        // Lets the click's posted work, such as deleting the file and finishing, run before the
        // checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backThenSaveKeepsThePhotoAndDontSaveDeletesIt() throws Exception {
        File kept = photo("kept.jpg");
        answer(open(kept), "保存");
        assertTrue(kept.exists());

        File dropped = photo("dropped.jpg");
        answer(open(dropped), "不保存");
        assertFalse(dropped.exists());

        File second = photo("second.jpg");
        ShowImageActivity b = open(second);
        // The title's right button keeps the photo and closes the screen without any prompt.
        b.findViewById(R.id.commonTitleRight).performClick();
        assertTrue(second.exists());
        assertTrue(b.isFinishing());
    }
}
