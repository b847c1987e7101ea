package popup

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builders for the app's small pick lists.
 */
class PopupMenuBuilder {

    /**
     * A titled list of choices; a tap reports the chosen position and text, then closes the list.
     */
    class ListPopupHelper(private val context: Context) {
        fun createBottomList(
            title: String,
            items: Array<String>,
            onSelect: (position: Int, text: String) -> Unit
        ): AlertDialog {
            return AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items) { dialog, which ->
                    onSelect(which, items[which])
                    dialog.dismiss()
                }
                .create()
        }
    }
}
