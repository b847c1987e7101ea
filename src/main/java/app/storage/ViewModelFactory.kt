/*
 * Gathers the constructors of five ViewModel factories, so screens can build each one from its
 * repository and a SavedStateRegistryOwner, imported under the alias SavedStateOwner. Every call
 * returns a new factory instance; nothing is cached or shared between calls.
 */
package app.storage

import com.brilator.module.di.repository.BiasLineManager
import com.brilator.module.di.repository.FlightItemRepository
import com.brilator.module.di.repository.MiveNiaEditRepository
import com.brilator.module.ui.flightplan.landingreport.LandingReportRepos
import com.brilator.module.ui.flightplan.landingreport.LandingReportViewModelFactory
import com.brilator.module.ui.meltano.FlightItemViewModelFactory
import com.brilator.module.ui.meltano.line.bias.BiasViewModelFactory
import com.brilator.module.ui.mivenia.edit.MiveNiaEditVMFactory
import com.brilator.module.ui.routeplan.RoutePlanRepository
import com.brilator.module.ui.routeplan.RoutePlanViewModelFactory
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner

/**
 * ViewModel 工厂集中管理
 */
object ViewModelFactory {

    /**
     * 创建 LandingReport ViewModel Factory
     */
    fun createLandingReportViewModel(
        repository: LandingReportRepos,
        owner: SavedStateOwner
    ): LandingReportViewModelFactory {
        // Arguments go in repository-then-owner order, matching every other factory built here.
        return LandingReportViewModelFactory(repository, owner)
    }

    /**
     * 创建 MeltaNo ViewModel Factory
     */
    fun createMeltaNoViewModel(
        repository: FlightItemRepository,
        owner: SavedStateOwner
    ): FlightItemViewModelFactory {
        // Despite the method name, this builds the FlightItem factory from a FlightItemRepository.
        return FlightItemViewModelFactory(repository, owner)
    }

    /**
     * 创建 BiasLine ViewModel Factory
     */
    fun createBiasLineViewModel(
        repository: BiasLineManager,
        owner: SavedStateOwner
    ): BiasViewModelFactory {
        // Here the repository argument is a BiasLineManager rather than a repository class.
        return BiasViewModelFactory(repository, owner)
    }

    /**
     * 创建 MiveNiaEdit ViewModel Factory
     */
    fun createMiveNiaEditViewModel(
        repository: MiveNiaEditRepository,
        owner: SavedStateOwner
    ): MiveNiaEditVMFactory {
        return MiveNiaEditVMFactory(repository, owner)
    }

    /**
     * 创建 RoutePlan ViewModel Factory
     */
    fun createRoutePlanViewModel(
        repository: RoutePlanRepository,
        owner: SavedStateOwner
    ): RoutePlanViewModelFactory {
        return RoutePlanViewModelFactory(repository, owner)
    }
}
