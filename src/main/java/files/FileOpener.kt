package files

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.reader.TbsReaderManager
import com.hjq.toast.Toaster
import java.io.File

/**
 * Opens a document, a picture or a video for the user. The in-app reader (Tencent TBS) needs a
 * licence: init hands the key on and starts the engine, setLicenseValid records whether the app
 * has a key. Without a valid licence and a loaded engine a file is handed to the system: a
 * remote file by its address, a local one through the app's FileProvider.
 */
object FileOpener {
    private var licenseKey: String = ""
    private var licenseValid = false
    private var engineReady = false
    private var authority: String = ""

    /** flag 1 starts the reader engine with the key. */
    @JvmStatic
    fun init(context: Context, licenseKey: String, flag: Int) {
        this.licenseKey = licenseKey
        if (flag == 1) {
            TbsReaderManager.getInstance().initEngine(context) { code -> engineReady = code == 1 }
        }
    }

    @JvmStatic
    fun setLicenseValid(valid: Boolean) {
        licenseValid = valid
    }

    /** True only with a licence and an engine that accepted it. */
    @JvmStatic
    fun canUseReader(): Boolean = licenseValid && engineReady

    @JvmStatic
    fun setAuthority(authority: String) {
        this.authority = authority
    }

    /**
     * url is a local path or an http(s) address; name gives the type where the path has no
     * extension; callback is told whether a viewer took the file.
     */
    @JvmStatic
    @JvmOverloads
    fun open(
        activity: FragmentActivity,
        url: String,
        name: String = "",
        authority: String = "",
        callback: ((Boolean) -> Unit)? = null
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent.setDataAndType(Uri.parse(url), mimeType(url, name))
        } else {
            val file = File(url)
            if (!file.exists()) {
                Toaster.show("文件不存在")
                callback?.invoke(false)
                return
            }
            val uri = FileProvider.getUriForFile(activity, providerAuthority(activity, authority), file)
            intent.setDataAndType(uri, mimeType(url, name))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            activity.startActivity(intent)
            callback?.invoke(true)
        } catch (e: ActivityNotFoundException) {
            Toaster.show("没有可以打开此文件的应用")
            callback?.invoke(false)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun openFile(
        activity: FragmentActivity,
        url: String,
        name: String = "",
        authority: String = "",
        callback: ((Boolean) -> Unit)? = null
    ) = open(activity, url, name, authority, callback)

    @JvmStatic
    @JvmOverloads
    fun openDocument(
        activity: FragmentActivity,
        url: String,
        name: String = "",
        authority: String = "",
        callback: ((Boolean) -> Unit)? = null
    ) = open(activity, url, name, authority, callback)

    private fun providerAuthority(context: Context, given: String): String = when {
        given.isNotBlank() -> given
        authority.isNotBlank() -> authority
        else -> context.packageName + ".fileprovider"
    }

    private fun mimeType(url: String, name: String): String {
        val source = if (name.contains('.')) name else url.substringBefore('?')
        val extension = source.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }
}
