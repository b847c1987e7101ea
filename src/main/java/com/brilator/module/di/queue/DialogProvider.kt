/*
 * Builds the dialog for one queued task; returning null pauses the DialogManager queue.
 */
package com.brilator.module.di.queue

import android.app.Activity
import android.app.Dialog

fun interface DialogProvider {
    fun createDialog(activity: Activity): Dialog?
}
