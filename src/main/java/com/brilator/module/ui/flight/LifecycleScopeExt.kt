/*
 * Ties track-point collection to the fragment's view lifecycle. A coroutine in the view's
 * lifecycleScope runs collectTrackPoints while that lifecycle is at least CREATED, and the
 * coroutine ends when the view is destroyed.
 */
package com.brilator.module.ui.flight

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brilator.module.ui.FlightFragmentViewModel
import com.brilator.views.fragment.flightmap.FlightFragment
import kotlinx.coroutines.launch

object LifecycleScopeExt {

    fun setupView(
        fragment: FlightFragment,
        viewModel: FlightFragmentViewModel
    ) {
        // viewLifecycleOwner throws if the fragment has no view, so this must be called after the
        // view is created.
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.collectTrackPoints()
            }
        }
    }
}
