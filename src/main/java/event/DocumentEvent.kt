package event

import com.vellerio.kmlparserlibrary.data.CustomDocumentItem

/**
 * One action on the KML document list, passed from the view model to the manager panel: code is
 * the action (100000 show/hide, 100001 edit, 100002 delete, 100003 sync, 100004 hide), item the
 * document it concerns, documents the documents a delete removed.
 */
data class DocumentEvent(
    val code: Int,
    val item: CustomDocumentItem? = null,
    val documents: List<CustomDocumentItem>? = null
)
