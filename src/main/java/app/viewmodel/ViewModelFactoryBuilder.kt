/*
 * Records class-to-initializer pairs and wraps them in a ViewModelFactory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializerList = mutableListOf<Initializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T
    ) {
        initializerList.add(Initializer(clazz.java, initializer))
    }

    /**
     * The list is copied into an array, so initializers added later do not reach a factory that is
     * already built.
     */
    fun build(): ViewModelProvider.Factory = ViewModelFactory(*initializerList.toTypedArray())
}
