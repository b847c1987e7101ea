/*
 * Hosts DocumentMainFragment in a bare FragmentActivity over three plain files and one file in the
 * cipher directory. It checks the two counts the fragment shows and the intent its company entry
 * starts.
 */
package com.example.documentmanagerlib.fragment.main

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.example.documentmanagerlib.R
import com.example.documentmanagerlib.fragment.localfilefragment.DocumentLocalListActivity
import document.config.StoragePaths
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The documents tab's hub: it counts the local company and public files and opens their lists.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentMainFragmentTest {

    @Test
    fun theHubCountsBothFoldersAndOpensTheCompanyList() {
        // Three files in the plain directory make the company count 3; the single file in the
        // cipher directory makes the public count 1.
        File(StoragePaths.plainDir()).apply { mkdirs() }.let { dir ->
            listOf("a.pdf", "b.txt", "c.png").forEach { File(dir, it).writeText(it) }
        }
        File(StoragePaths.cipherDir()).apply { mkdirs() }.let { File(it, "encrypt_d.pdf").writeText("d") }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DocumentMainFragment())
            .commitNow()
        // Runs the tasks queued on the main looper, so the counts are in place before the texts
        // are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("共3份", activity.findViewById<TextView>(R.id.tv_file_down_name).text.toString())
        assertEquals("共1份", activity.findViewById<TextView>(R.id.tv_public_size).text.toString())

        activity.findViewById<android.view.View>(R.id.ll_company).performClick()
        // The click's work is run through the looper before the started intent is taken.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentLocalListActivity::class.java.name, next.component!!.className)
        // Mode 1 is the company list, the same value CloudDocumentsJobTest passes for company.
        assertEquals(1, next.getIntExtra(app.constants.Constants.getDataKey(), -1))
    }
}
