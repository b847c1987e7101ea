/*
 * Picks content through the activity-result API for a fragment held by weak reference. Both
 * launchers are registered in the constructor, so the object must be created while the fragment
 * still accepts registrations. If the fragment is already gone, the launchers stay null and
 * launching does nothing. A launch stores its callback, and the result handler passes the returned
 * URI to it, or null when none came back.
 */
package app.picker

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import contract.FilePickerContract
import media.picker.ContentPicker
import media.MediaPicker
import java.lang.ref.WeakReference

class FilePicker2(private val fragmentRef: WeakReference<Fragment>) : FilePickerContract {
    private var onSingleResult: ((Uri?) -> Unit)? = null
    private var onMultiResult: ((List<Uri?>) -> Unit)? = null
    private val singleLauncher: ActivityResultLauncher<Intent>?
    private val multiLauncher: ActivityResultLauncher<Intent>?
    private val lifecycle: Lifecycle?

    private fun onSingleActivityResult(result: ActivityResult?) {
        // Each launch replaces the stored callback, so only the latest caller receives a result.
        onSingleResult?.invoke(result?.data?.data)
    }

    // Several picked items arrive as clip data, a single one as the intent's data
    private fun onMultiActivityResult(result: ActivityResult?) {
        val data = result?.data
        data?.clipData?.let { clipData ->
            val array = mutableListOf<Uri?>().also { array ->
                for (i in 0 until clipData.itemCount) {
                    clipData.getItemAt(i)?.uri.let { uri ->
                        array.add(uri)
                    }
                }
            }.toList()
            onMultiResult?.invoke(array)
            return
        }
        // Without clip data the result is a one-element list, which holds null when nothing came
        // back.
        onMultiResult?.invoke(listOf(data?.data))
    }

    init {
        singleLauncher =
            fragmentRef.get()?.registerForActivityResult(StartActivityForResult(), this::onSingleActivityResult)
        multiLauncher =
            fragmentRef.get()?.registerForActivityResult(StartActivityForResult(), this::onMultiActivityResult)
        lifecycle = fragmentRef.get()?.lifecycle
    }

    override val helper: MediaPicker by lazy {
        // Created on first use; requireActivity throws if the fragment is still held but detached
        // at that moment.
        ContentPicker(fragmentRef.get()?.requireActivity()?.applicationContext, Handler(Looper.getMainLooper()))
    }

    override fun getLifecycle(): Lifecycle? {
        return lifecycle
    }

    override fun clear() {
        // After this every fragment lookup yields null, including the one inside a helper created
        // later.
        fragmentRef.clear()
    }

    override fun Intent.launch(callback: (Uri?) -> Unit) {
        onSingleResult = callback
        singleLauncher?.launch(this)
    }
}
