/*
 * Hosts the document manager screen: onCreateView inflates the view binding, passes it to
 * setupViews and returns its root.
 */
package com.vellerio.kmlparserlibrary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.vellerio.kmlparserlibrary.databinding.FragmentKmlDocumentManagerBinding

class KmlDocumentManagerFragment : Fragment() {

    private var _binding: FragmentKmlDocumentManagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentKmlDocumentManagerBinding.inflate(inflater, container, false)
        val root = binding.root

        setupViews(binding)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, so the fragment does not keep the
        // old hierarchy alive.
        _binding = null
    }

    private fun setupViews(binding: FragmentKmlDocumentManagerBinding) {
    }

    companion object {

    }
}
