package picker

import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.media.meta.FileMeta
import app.media.meta.ImageMeta
import media.picker.ContentPicker

/**
 * Picks an image or a file for a fragment through the system's content chooser and hands back a
 * copy in the cache folder (ContentPicker) on the main thread; a cancelled pick gives null.
 * Create it while the fragment is at most CREATED (onCreate..onViewCreated).
 */
class AttachmentPicker private constructor(fragment: Fragment) {

    private val contentPicker = ContentPicker(
        fragment.requireContext().applicationContext,
        Handler(Looper.getMainLooper())
    )

    private var onImagePicked: ((ImageMeta?) -> Unit)? = null

    private var onFilePicked: ((FileMeta?) -> Unit)? = null

    private val imageLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            contentPicker.pickImage(uri) { onImagePicked?.invoke(it) }
        }

    private val fileLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            contentPicker.pickFile(uri) { onFilePicked?.invoke(it) }
        }

    fun pickImage(callback: (ImageMeta?) -> Unit) {
        onImagePicked = callback
        imageLauncher.launch("image/*")
    }

    fun pickFile(callback: (FileMeta?) -> Unit) {
        onFilePicked = callback
        fileLauncher.launch("*/*")
    }

    companion object {
        fun create(fragment: Fragment) = AttachmentPicker(fragment)
    }
}
