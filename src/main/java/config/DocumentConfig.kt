package config

import document.config.ConfigKeys
import document.config.MediaFileNames

/** Key under which the app's FileProvider authority is stored, for the documents module. */
val documentManagerFileProviderKey: String = ConfigKeys.fileProviderKey()

/** Key under which the app's FileProvider authority is stored, for the events module. */
val MyEventFileProviderKey: String = ConfigKeys.fileProviderKey()

/** Name (without extension) of a new photo. */
fun createFileName(): String = MediaFileNames.imageFileName()

/** Name (without extension) of a new video. */
fun createVideoFileName(): String = MediaFileNames.videoFileName()

/**
 * Listeners told when DocumentAddTextFragment has saved a text file.
 */
object FolderEvents {
    /** Told the saved file's path when the text was added from a folder ("isFolder"). */
    @JvmStatic
    var onAddTextSuccessFolderListener: ((String) -> Unit)? = null

    /** Told when the text was added from anywhere else. */
    @JvmStatic
    var onAddTextSuccessListener: (() -> Unit)? = null

    @JvmStatic
    fun notifySuccess() {
        onAddTextSuccessListener?.invoke()
    }
}
