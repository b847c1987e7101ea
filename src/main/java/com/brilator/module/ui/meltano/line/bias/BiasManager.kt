/*
 * Keeps one shared BiasManager that connects a flight map fragment to bias line data. `initialize`
 * creates the BiasLineManager, sets up its line layer and gets a BiasViewModel scoped to the
 * fragment. `observe` then asks the view model to load items and redraws the lines on every
 * emission. `initialize` must run before `observe`, `refresh` or `getViewModel`, because their
 * `!!` assertions throw while `viewModel` is null.
 */
package com.brilator.module.ui.meltano.line.bias

import androidx.lifecycle.ViewModelProvider
import com.brilator.module.di.persistence.bias.BiasItem
import com.brilator.module.di.repository.BiasLineManager
import com.brilator.views.fragment.flightmap.FlightFragment
import app.storage.ViewModelFactory

class BiasManager {
    private var viewModel: BiasViewModel? = null
    private var repository: BiasLineManager? = null
    @get:JvmName("itemList")
    val items = mutableListOf<BiasItem>()

    companion object {
        @Volatile
        private var instance: BiasManager? = null

        @JvmStatic
        fun obtain(): BiasManager = instance ?: synchronized(this) {
            instance ?: BiasManager().also { instance = it }
        }

        // The next `obtain` returns a fresh manager with no view model, so `initialize` must run
        // again.
        fun clearInstance() {
            instance = null
        }
    }

    fun refresh() { viewModel!!.clearAll() }

    fun getItems(): List<BiasItem> = items

    fun getViewModel(): BiasViewModel = viewModel!!

    private fun getRepository(): BiasLineManager = repository!!

    fun initialize(frag: FlightFragment) {
        repository = BiasLineManager.create(frag)
        getRepository().initLineLayer()
        viewModel = ViewModelProvider(frag, ViewModelFactory.createBiasLineViewModel(getRepository(), frag))[BiasViewModel::class.java]
    }

    fun observe(frag: FlightFragment) {
        viewModel!!.loadBiasItems()
        viewModel!!.biasItems.observe(frag) { list ->
            items.clear()

            if (!list.isNullOrEmpty()) {
                items += list
            }

            repository?.drawBiasLines(items)
        }
    }
}
