/*
 * A photo and a video are taken the same way. The camera permission is requested and a target file
 * is created. launch stores that file in pendingFile and starts the camera intent with a
 * FileProvider uri for it. The launcher registered in setCallbacks then takes the result and
 * either hands the file on or deletes it. pendingFile is a single field shared by both launchers,
 * so only one capture at a time is tracked.
 */
package app.ui.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.example.commen.utile.XXPermissionUtil
import lifecycle.ActivityLifecycleManager
import java.io.File

/**
 * Takes a photo or records a video with the system camera, into a file shared through the app's
 * FileProvider. The launchers are registered on the activity in front when setCallbacks runs,
 * which must happen before that activity is started.
 */
class CameraLauncher(
    private val fileProviderAuthority: String
) {
    /**
     * Both launchers stay null until setCallbacks runs; until then launch returns early and
     * takePhoto and recordVideo start nothing.
     */
    private var photoLauncher: ActivityResultLauncher<Intent>? = null
    private var videoLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Set just before a launch and cleared in the result callback; a second launch before the
     * result arrives replaces it.
     */
    private var pendingFile: File? = null

    /**
     * photoCallback gets the photo file and its picture; videoCallback gets the video file and an
     * image of its first frame to show in its place.
     */
    fun setCallbacks(photoCallback: (File, Bitmap?) -> Unit, videoCallback: (File?, File) -> Unit) {
        // The activity in front must be a ComponentActivity or the cast throws. Registering after
        // it has started throws IllegalStateException.
        val activity = ActivityLifecycleManager.getInstance().getCurrentActivity() as ComponentActivity
        photoLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val file = pendingFile
            // Cleared before the checks, so a later result can never pick up this file.
            pendingFile = null
            // A zero length also covers a file that was never written, so an OK result with no
            // data counts as a failure and the file is deleted.
            if (result.resultCode == Activity.RESULT_OK && file != null && file.length() > 0) {
                // The bitmap is null when the file cannot be decoded; the file is still handed on.
                photoCallback(file, BitmapFactory.decodeFile(file.path))
            } else {
                file?.delete()
            }
        }
        videoLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val file = pendingFile
            pendingFile = null
            if (result.resultCode == Activity.RESULT_OK && file != null && file.length() > 0) {
                val frame = StorageHelper.saveShareBitmap(VideoFrames.getVideoFrame(file.path))
                videoCallback(file, frame)
            } else {
                file?.delete()
            }
        }
    }

    fun takePhoto(activity: FragmentActivity) {
        XXPermissionUtil().requestCameraPermission(activity, object : ValueCallback<Boolean> {
            override fun onResult(granted: Boolean) {
                if (!granted) return
                // When no image file can be created, the capture is dropped without any callback.
                val file = StorageHelper.createImageFile(activity) ?: return
                launch(activity, photoLauncher, MediaStore.ACTION_IMAGE_CAPTURE, file)
            }
        })
    }

    fun recordVideo(activity: FragmentActivity) {
        XXPermissionUtil().requestCameraPermission(activity, object : ValueCallback<Boolean> {
            override fun onResult(granted: Boolean) {
                if (!granted) return
                // getExternalFilesDir returns null when external storage is unavailable, and the
                // app's internal files directory is used instead.
                val dir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES) ?: activity.filesDir
                dir.mkdirs()
                // The name comes from the current milliseconds, so two recordings started in the
                // same millisecond would share one file.
                val file = File(dir, "VID_${System.currentTimeMillis()}.mp4")
                launch(activity, videoLauncher, MediaStore.ACTION_VIDEO_CAPTURE, file)
            }
        })
    }

    private fun launch(activity: FragmentActivity, launcher: ActivityResultLauncher<Intent>?, action: String, file: File) {
        val target = launcher ?: return
        pendingFile = file
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for the authority.
        val uri = FileProvider.getUriForFile(activity, fileProviderAuthority, file)
        val intent = Intent(action)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        target.launch(intent)
    }
}
