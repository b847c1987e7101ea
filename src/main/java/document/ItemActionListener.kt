/*
 * Defines the callback for document item actions: onItemClick carries an action code with an
 * optional item, deletion list and placemarks, all defaulting to null; clear takes no arguments.
 */
package document

import com.vellerio.kmlparserlibrary.data.CustomDocument
import com.vellerio.kmlparserlibrary.data.CustomDocumentItem

public interface ItemActionListener {
    public fun onItemClick(
        type: Int,
        item: CustomDocumentItem? = null,
        deleteItems: MutableList<CustomDocumentItem>? = null,
        dataSyncItems: List<CustomDocument.CustomPlacemark>? = null
    )

    public fun clear()
}
