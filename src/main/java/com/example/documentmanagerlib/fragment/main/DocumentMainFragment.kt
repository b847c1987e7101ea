/*
 * Shows two local document categories with their file counts and opens the matching screen when
 * one is tapped. onCreateView inflates the layout and stores the binding that every other method
 * writes to, so it must be set before initData or initListener run, or the lateinit access throws.
 * initData asks the list view model for the local lists of type 1 and type 2, and each callback
 * writes that list's size into its own text view. onResume repeats this while visible, so the
 * counts refresh after returning from another screen.
 */
package com.example.documentmanagerlib.fragment.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import com.example.commonmodul.base.BaseFragment
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.documentmanagerlib.R
import com.example.documentmanagerlib.fragment.downloadfile.DocumentDownLoadActivity
import com.example.documentmanagerlib.fragment.downloadfile.list.DocumentLIstManagerViewModel
import com.example.documentmanagerlib.fragment.localfilefragment.DocumentLocalListActivity
import app.constants.Constants
import app.documents.ui.DownloadFileItemBinding

class DocumentMainFragment : BaseFragment() {

    private val mainViewModel: DocumentMainViewModel by viewModels()
    private val listViewModel: DocumentLIstManagerViewModel by viewModels()
    private lateinit var binding: DownloadFileItemBinding
    override fun initData() {
        // The two requests are independent and each callback touches a different label, so their
        // completion order does not matter.
        listViewModel.getLocalListData(requireContext(), COMPANY_DOC) { list ->
            showCompanyCount(list)
        }
        listViewModel.getLocalListData(requireContext(), PUBLIC_DOC) { list ->
            showPublicCount(list)
        }
    }

    private fun showCompanyCount(list: List<*>) {
        // The list size sits between two fixed characters; an empty list shows 0.
        binding.tvFileDownName.text = "${"\u5171"}${list.size}${"\u4efd"}"
    }

    private fun showPublicCount(list: List<*>) {
        binding.tvPublicSize.text = "${"\u5171"}${list.size}${"\u4efd"}"
    }

    override fun initListener() {
        // Night backgrounds are applied only when night mode is forced on; otherwise the layout's
        // own backgrounds stay.
        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            binding.llCompany.background = resources.getDrawable(R.drawable.bg_company_document_in_night)
            binding.llPublic.background = resources.getDrawable(R.drawable.bg_public_document_in_night)
        }
        binding.llCompany.setDebouncedClickListener(::onCompanyClick)
        binding.llPublic.setDebouncedClickListener(::onPublicClick)
        binding.llDown.setDebouncedClickListener(::onDownloadClick)
    }

    private fun onCompanyClick(view: View) {
        val intent = Intent(context, DocumentLocalListActivity::class.java)
        // The extra tells the list screen which category to load: COMPANY_DOC (1) here, PUBLIC_DOC
        // (2) below.
        intent.putExtra(Constants.getDataKey(), COMPANY_DOC)
        startWithTransition(intent)
    }

    private fun onPublicClick(view: View) {
        val intent = Intent(context, DocumentLocalListActivity::class.java)
        intent.putExtra(Constants.getDataKey(), PUBLIC_DOC)
        startWithTransition(intent)
    }

    private fun onDownloadClick(view: View) {
        val intent = Intent(context, DocumentDownLoadActivity::class.java)
        startWithTransition(intent)
    }

    private fun startWithTransition(intent: Intent) {
        startActivity(intent)
        // Passing 0 for both animations suppresses the activity transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_document_main, container, false)
        DownloadFileItemBinding.bind(root).also { binding = it }
        return binding.root
    }

    companion object {
        // Document list types passed to the local list screen
        private const val COMPANY_DOC = 1
        private const val PUBLIC_DOC = 2
    }

    override fun onResume() {
        super.onResume()
        // Skipped while hidden, so a fragment kept behind another with hide does not reload its
        // counts.
        if (!isHidden) {
            initData()
        }
    }
}
