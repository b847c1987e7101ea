/*
 * Stores a ListenerHolder and a pooling-container flag in view tags, and disposes every holder
 * across a view tree. Each holder disposes its listeners from the last list entry to the first.
 */
package app.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.descendants
import androidx.customview.poolingcontainer.R

private val listenerHolderTag = R.id.pooling_container_listener_holder_tag

private val isPoolingContainerTag = R.id.is_pooling_container_tag

/**
 * allViews includes this view itself, while descendants below leaves out the receiver.
 */
fun View.disposeViewTree() {
    allViews.forEach { child ->
        child.getOrCreateListenerHolder().dispatchDispose()
    }
}

fun ViewGroup.disposeViewGroupTree() {
    descendants.forEach { child ->
        child.getOrCreateListenerHolder().dispatchDispose()
    }
}

/**
 * The lookup attaches an empty holder to any view that lacks one, so a dispose pass tags every
 * view it visits.
 */
private fun View.getOrCreateListenerHolder(): ListenerHolder {
    return (getTag(listenerHolderTag) as ListenerHolder?)
        ?: ListenerHolder().also { setTag(listenerHolderTag, it) }
}

/**
 * A view counts as a pooling container only when its tag is exactly true. An unset tag reads as
 * false.
 */
var View.isPoolingContainer: Boolean
    get() = getTag(isPoolingContainerTag) == true
    set(value) {
        setTag(isPoolingContainerTag, value)
    }
