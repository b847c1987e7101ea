/*
 * Shows one directory list inside the download screen and delegates loading, listeners and the
 * search dialog to a FileListFragment obtained through viewModels(). initData hides the loading
 * state and the embedded title bar, wires the helper to the hosting activity, this binding and
 * DocumentLIstManagerViewModel, and opens the directory chosen by listType.
 */
package com.example.documentmanagerlib.fragment.downloadfile.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.example.commonmodul.base.BaseFragment
import com.example.commonmodul.utile.setInvisible
import com.example.commonmodul.utile.setVisible
import com.example.documentmanagerlib.R
import document.config.DirectoryType
import app.documents.ui.DocumentDownloadListBinding
import app.filelist.FileListFragment

/**
 * listType picks which directory is opened and falls back to DirectoryType.defaultType() when no
 * value is passed.
 */
class DocumentListFragment(private var listType: Int = DirectoryType.defaultType()) : BaseFragment() {

    private lateinit var binding: DocumentDownloadListBinding
    private val listViewModel: DocumentLIstManagerViewModel by viewModels()
    private val manageViewModel: FileListFragment by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DocumentDownloadListBinding.bind(inflater.inflate(R.layout.fragment_document_download_list, container, false))
        return binding.root
    }

    override fun initData() {
        binding.setLoading(false)
        binding.layoutTitlebar.root.setVisible(false)
        manageViewModel.init(
            requireActivity(),
            binding,
            listViewModel
        )
        manageViewModel.switchDirectory(listType, "")
    }

    override fun initListener() {
        binding.checkBox.setInvisible(true)
        manageViewModel.bindListeners()
    }

    fun refreshList() {
        // Despite its name, this opens the search dialog rather than reloading the list.
        manageViewModel.showSearchDialog()
    }

    override fun onResume() {
        super.onResume()
    }
}
