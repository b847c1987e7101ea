package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.brilator.views.sanhu.R

/**
 * Asks whether a photo comes from the camera or the album. build() must run before the setters
 * and show(), since they use the views and the dialog it creates; each choice closes the dialog.
 */
class PhotoPickDialog(private val context: Context) {
    private lateinit var dialog: Dialog
    private lateinit var view: View

    fun build(): PhotoPickDialog {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_pick, null)
        dialog = Dialog(context)
        dialog.setContentView(view)
        view.findViewById<TextView>(R.id.tv_photo_pick_cancel).setOnClickListener { dialog.dismiss() }
        return this
    }

    fun onCameraClick(action: () -> Unit): PhotoPickDialog {
        view.findViewById<TextView>(R.id.tv_photo_pick_camera).setOnClickListener {
            action()
            dialog.dismiss()
        }
        return this
    }

    fun onAlbumClick(action: () -> Unit): PhotoPickDialog {
        view.findViewById<TextView>(R.id.tv_photo_pick_album).setOnClickListener {
            action()
            dialog.dismiss()
        }
        return this
    }

    fun show(): PhotoPickDialog {
        dialog.show()
        return this
    }
}
