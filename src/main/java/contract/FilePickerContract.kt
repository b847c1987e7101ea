package contract

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import media.MediaPicker

/**
 * A picker bound to a screen: launches a pick intent and hands the picked Uri back, with the
 * helper that copies what was picked.
 */
interface FilePickerContract {
    val helper: MediaPicker

    fun getLifecycle(): Lifecycle?

    fun clear()

    fun Intent.launch(callback: (Uri?) -> Unit)
}
