/*
 * Builds the landing report ViewModel through a saved-state-aware factory and hands it the
 * repository. create ignores its key, class and SavedStateHandle and always returns a
 * LandingReportViewModel, so the handle never reaches the ViewModel and the factory serves only
 * that one type.
 */
package com.brilator.module.ui.flightplan.landingreport

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class LandingReportViewModelFactory(
    private val repository: LandingReportRepos,
    owner: SavedStateRegistryOwner,
    defaultArgs:Bundle?=null
) : AbstractSavedStateViewModelFactory(owner,defaultArgs){
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return LandingReportViewModel(repository) as T
    }

}
