/*
 * Hosts a single ShowMoreFragment in R.id.frame_more and forwards shown and hidden notifications
 * to it. The child is looked up by container id on each call. The forwards therefore reach
 * whatever instance the child fragment manager currently holds, including one restored after
 * recreation.
 */
package com.brilator.views.fragment.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilator.module.common.BaseFragment
import com.brilator.views.sanhu.R
import app.databinding2.MoreFragmentBinding

class MoreFragment : BaseFragment() {   //装的 ShowMoreFragment
    private var _binding: MoreFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private fun addShowMoreFragment() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val showMoreFragment = ShowMoreFragment()
        fragmentTransaction.replace(R.id.frame_more, showMoreFragment).commit()
    }

    /**
     * 转发给内部的 ShowMoreFragment
     */
    fun notifyMoreShown() {
        val fragment = childFragmentManager.findFragmentById(R.id.frame_more)
        // Does nothing while no ShowMoreFragment is attached, for example before the add
        // transaction has been carried out.
        if (fragment is ShowMoreFragment) {
            fragment.jumpToDataSync()
        }
    }

    /**
     * 转发给内部的 ShowMoreFragment
     */
    fun notifyMoreHidden() {
        val fragment = childFragmentManager.findFragmentById(R.id.frame_more)
        if (fragment is ShowMoreFragment) {
            fragment.jumpToSpecialTreatment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MoreFragmentBinding.inflate(inflater, container, false)
        // After recreation the child fragment manager restores the child itself, so replacing it
        // here would discard that instance for a new one.
        if (savedInstanceState == null) {
            addShowMoreFragment()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // 让根视图获得焦点
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
    }
}
