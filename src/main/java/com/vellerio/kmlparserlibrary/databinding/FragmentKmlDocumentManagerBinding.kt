package com.vellerio.kmlparserlibrary.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.vellerio.kmlparserlibrary.R

/**
 * View binding of fragment_kml_document_manager: the document manager sheet.
 */
class FragmentKmlDocumentManagerBinding private constructor(
    private val rootView: CoordinatorLayout,
    val bottomSheetLayout: LinearLayout,
    val itemIVTips: ImageView,
    val openFileButton: TextView,
    val deleteButton: TextView,
    val closeButton: TextView,
    val recyclerView: RecyclerView,
    val emptyView: TextView
) : ViewBinding {

    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentKmlDocumentManagerBinding {
            val root = inflater.inflate(R.layout.fragment_kml_document_manager, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentKmlDocumentManagerBinding = FragmentKmlDocumentManagerBinding(
            root as CoordinatorLayout,
            root.findViewById(R.id.bottomSheetLayout),
            root.findViewById(R.id.itemIVTips),
            root.findViewById(R.id.openFileButton),
            root.findViewById(R.id.deleteButton),
            root.findViewById(R.id.closeButton),
            root.findViewById(R.id.recyclerView),
            root.findViewById(R.id.emptyView)
        )
    }
}
