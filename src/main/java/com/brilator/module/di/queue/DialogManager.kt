package com.brilator.module.di.queue

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Singleton for managing a queue of dialogs.
 * Dialogs are shown one at a time based on their priority.
 * Only one dialog will be visible at any given moment.
 */
object DialogManager {

    private val TAG = DialogManager::class.simpleName
    private val _queue = mutableListOf<DialogTask>()
    private var isDialogDisplaying = false
    private var dialogView: Dialog? = null
    /**
     * Held weakly so the singleton never keeps a finished activity alive.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    private var isDialogPaused = false

    /**
     * Adds a dialog to the queue if not already present.
     *
     * @param priority The priority of the dialog (lower value = higher priority).
     * @param provider The DialogProvider responsible for creating the dialog.
     */
    @JvmStatic
    fun enqueue(priority: Int, provider: DialogProvider) {
        // Avoid duplicate dialogs by priority
        if (_queue.any { it.priority == priority }) {
            // The task already holding this priority stays; the new provider is dropped, not
            // swapped in.
            return
        }
        _queue.add(DialogTask(priority, provider))
        // Lower values go first, so an urgent task jumps ahead of older waiting ones.
        _queue.sortBy { it.priority }

        // If nothing is currently displayed, trigger processing
        if (!isDialogDisplaying && !isDialogPaused) {
            // Without a live activity the task only waits in the queue.
            activityRef?.get()?.let { activity ->
                processQueue(activity)
            }
        }
    }

    /**
     * Processes the dialog queue:
     * - Sorts the queue if there are multiple dialogs
     * - Displays the first dialog
     * - Waits for the dialog to be dismissed
     * - Then displays the next one
     *
     * @param activity The activity context used to launch a coroutine.
     */
    private fun processQueue(activity: FragmentActivity) {
        if (isDialogDisplaying || isDialogPaused) {
            return
        }
        if (_queue.isNotEmpty()) {
            // Sort if multiple items are waiting
            _queue.sortBy { it.priority }
            val task = _queue.first()

            // Set before launching so a re-entrant enqueue or resumeQueue cannot start a second
            // dialog.
            isDialogDisplaying = true

            // Launch a coroutine to wait for the user to dismiss the dialog
            activity.lifecycleScope.launch {
                val dialog = try {
                    task.provider.createDialog(activity)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (dialog == null) {
                    // The failed task stays at the head, and nothing further shows until resumeQueue()
                    // retries it.
                    isDialogPaused = true
                    isDialogDisplaying = false
                    return@launch
                }
                dialogView = dialog

                // If the lifecycle is destroyed, this coroutine is cancelled and the dialog dismissed
                suspendCancellableCoroutine<Unit> { cont ->
                    dialog.setOnDismissListener {
                        if (cont.isActive) {
                            cont.resume(Unit)
                        }
                    }
                    cont.invokeOnCancellation {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                    // Both listeners are registered before show(), so an immediate dismissal is
                    // still caught.
                    dialog.show()
                }
                // A reset or new activity has taken over the queue; leave its state alone
                if (dialogView !== dialog) return@launch
                // Dialog dismissed, remove from queue
                _queue.remove(task)
                dialogView = null
                isDialogDisplaying = false

                // Trigger next item in the dialog queue
                processQueue(activity)
            }
        }
    }

    /**
     * Removes all dialogs from the queue that match the predicate.
     *
     * @param predicate The condition to match dialogs to be removed.
     */
    @JvmStatic
    fun removeTasksIf(predicate: (DialogTask) -> Boolean) {
        _queue.removeAll(predicate)
    }

    /**
     * Unpauses the queue and starts processing.
     */
    @JvmStatic
    fun resumeQueue() {
        // Only an idle, paused queue restarts; in any other state this does nothing.
        if (!isDialogDisplaying && isDialogPaused) {
            isDialogPaused = false
            activityRef?.get()?.let {
                processQueue(it)
            }
        }
    }

    fun reset() {
        _queue.clear()
        dialogView?.dismiss()
        dialogView = null
        isDialogDisplaying = false
        isDialogPaused = false
    }

    fun attachActivity(activity: FragmentActivity) {
        // Tasks queued for the previous activity are discarded, not carried over.
        reset()
        activityRef = WeakReference(activity)
    }
}
