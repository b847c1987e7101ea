/*
 * Exercises DocumentLIstManagerViewModel on files written directly into the StoragePaths plain and
 * cipher directories. The first test checks the plain root's listing, the search over everything
 * below it, and a public listing that comes back empty. The second test writes a file in the same
 * key, mark, IV and body layout that FileDecryptorTest uses. It then checks that openEncryptedFile
 * starts a view of the decrypted copy, and that a file without that header starts nothing.
 */
package com.example.documentmanagerlib.fragment.downloadfile.list

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.example.documentmanagerlib.commen.bean.FlightListBean
import document.config.DirectoryType
import document.config.StoragePaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppDriver
import java.io.File
import java.io.FileOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The local documents: company files kept plain, public files kept encrypted, each set under its
 * own root.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentLIstManagerViewModelTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets its own view model.
     */
    private val viewModel = DocumentLIstManagerViewModel()

    @Test
    fun theRootListsFoldersFirstAndTheSearchSeesEveryFileBelowIt() {
        val root = File(StoragePaths.plainDir()).apply { mkdirs() }
        File(root, "b.pdf").writeText("b")
        File(root, "Manuals").mkdirs()
        File(root, "Manuals/ops.txt").writeText("ops")

        var listed: MutableList<FlightListBean.ListDTO>? = null
        // The assertion reads the list right after this call, so the callback must already have
        // run before getLocalListData returns; otherwise the non-null assertion fails.
        viewModel.getLocalListData(RuntimeEnvironment.getApplication(), DirectoryType.companyType()) { listed = it }
        assertEquals(listOf("Manuals", "b.pdf"), listed!!.map { it.name })
        // Type 1 marks the folder and type 2 the file, matching the two names in the same order.
        assertEquals(listOf(1, 2), listed!!.map { it.type })
        // The search reaches ops.txt inside Manuals and leaves out the folder entry itself. The
        // result is compared as a set because its order is not part of the rule.
        assertEquals(setOf("b.pdf", "ops.txt"), viewModel.loadLocalItems(DirectoryType.companyType()).map { it.name }.toSet())

        var publicList: MutableList<FlightListBean.ListDTO>? = null
        viewModel.getLocalListData(RuntimeEnvironment.getApplication(), DirectoryType.publicType()) { publicList = it }
        assertEquals(0, publicList!!.size)
    }

    @Test
    fun aPublicFileOpensAsItsDecryptedCopyAndAnUnmarkedOneIsRefused() {
        AppDriver.oneDevice()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = File(StoragePaths.cipherDir()).apply { mkdirs() }
        val key = "0123456789abcdef".toByteArray()
        val iv = "fedcba9876543210".toByteArray()
        // This is the same transformation, key and IV as the FileDecryptorTest helper, so the view
        // model reads the same format.
        val cipher = Cipher.getInstance("AES/CFB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        // The opened copy drops the encrypt_ prefix: encrypt_notam.txt comes out as notam.txt
        // under the cache directory's decrypted folder.
        val encrypted = File(root, "encrypt_notam.txt")
        FileOutputStream(encrypted).use {
            it.write(key)
            it.write("MyFileEncryptor".toByteArray())
            it.write(iv)
            it.write(cipher.doFinal("NOTAM A0001".toByteArray()))
        }
        viewModel.openEncryptedFile(FlightListBean.ListDTO().apply {
            name = encrypted.name
            localPath = encrypted.path
        }, activity)
        // nextStartedActivity removes the intent it returns, so the later null check sees only
        // what the second call started.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("notam.txt", opened.data!!.lastPathSegment)
        assertEquals("NOTAM A0001", File(activity.cacheDir, "decrypted/notam.txt").readText())

        // This file has no key, mark or IV in front, so openEncryptedFile must start no activity
        // for it.
        val plain = File(root, "plain.txt").apply { writeText("not encrypted") }
        viewModel.openEncryptedFile(FlightListBean.ListDTO().apply {
            name = plain.name
            localPath = plain.path
        }, activity)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
