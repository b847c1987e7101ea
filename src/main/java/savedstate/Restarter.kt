/*
 * Wraps a SavedStateRegistry for a SavedStateOwner and ties it to the owner's lifecycle. register
 * attaches the registry and a Recreator observer, and it must run while the lifecycle is still
 * INITIALIZED. performRestore registers on first use, then restores from the bundle before the
 * owner reaches STARTED. performSave writes the registry's state into the outgoing bundle.
 */
package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

/**
 * Instances come only from create, because the constructor is private.
 */
class Restarter private constructor(private val owner: SavedStateOwner) {
    private val registry: SavedStateRegistry
    private var registered: Boolean = false

    init {
        this.registry = SavedStateRegistry()
    }

    fun getRegistry(): SavedStateRegistry {
        return registry
    }

    /**
     * register has no guard of its own; performRestore checks the registered flag so that it
     * attaches only once.
     */
    fun register() {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        lifecycle.addObserver(Recreator(owner))
        registry.performAttach(lifecycle)
        registered = true
    }

    fun performRestore(bundle: Bundle?) {
        if (!registered) {
            register()
        }
        val lifecycle = owner.lifecycle
        // Restoring once the owner is STARTED or later fails here with IllegalStateException
        // carrying the current state.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) { "performRestore cannot be called when owner is " + lifecycle.currentState }
        registry.performRestore(bundle)
    }

    fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): Restarter {
            return Restarter(owner)
        }
    }
}
