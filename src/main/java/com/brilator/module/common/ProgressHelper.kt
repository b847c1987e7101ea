/*
 * A process-wide helper that converts dp to pixels, inflates layouts, swaps pilot markers on a
 * flight map and tracks one progress dialog at a time. The dialog is held only through a weak
 * reference that showProgress sets and dismissProgress clears, so updateProgress and
 * dismissProgress do nothing once the dialog has been collected or was never shown.
 */
package com.brilator.module.common

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.brilator.beans.PointBean
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.views.fragment.flightmap.FlightFragment
import com.garsarel.map.EfbMarker
import java.lang.ref.WeakReference

object ProgressHelper {
    /** The helper itself, under the name Java and Kotlin callers reach it by. */
    @JvmField
    val instance: ProgressHelper = this

    /**
     * Volatile so a write on one thread is seen by a later read on another; being weak, the
     * reference lets a finished dialog be collected without this field being cleared.
     */
    @Volatile
    private var progressDialogRef: WeakReference<ProgressDialogFragment>? = null

    fun dpToPxFloat(dp: Float): Float {
        // Uses the system display density rather than a Context's, so per-app or per-window
        // density overrides are ignored; for example, 8dp at density 2.75 gives 22.0.
        return (dp * Resources.getSystem().displayMetrics.density)
    }

    fun dpToPx(dp: Float): Int {
        // toInt truncates toward zero, so 5dp at density 2.75 gives 13, not 14.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun dpToPxInt(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Renamed for the JVM because this extension and the two-argument inflateLayout below would
     * otherwise compile to the same signature.
     */
    @JvmName("inflateLayoutOn")
    fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int): View {
        // With attachToRoot false, the parent's layout params are applied, but adding the view is
        // left to the caller.
        return LayoutInflater.from(this.context).inflate(layoutRes, this, false)
    }

    /** The layout inflated for parent without attaching it, as callers outside this object need. */
    fun inflateLayout(parent: ViewGroup, @LayoutRes layoutRes: Int): View = parent.inflateLayout(layoutRes)

    /**
     * Restores the markers hidden by the previous call, then hides every marker whose id matches a
     * point in pointBeans and records them in removeMarkers for the next call. For example, if the
     * last call hid A and pointBeans now names B, A is added back, B is removed, and removeMarkers
     * then holds B.
     */
    fun refreshMarkers(
        fragment: FlightFragment,
        pointBeans: ArrayList<PointBean>,
        removeMarkers: ArrayList<EfbMarker>
    ) {
        try {
            val layer = fragment.layerManager.getPilotMarkerLayer() ?: return
            val listMarker = layer.getItemList()
            // An empty layer returns before anything is restored, so removeMarkers keeps its
            // markers.
            if (listMarker.isEmpty()) return

            val checkMarkers: MutableList<EfbMarker> = ArrayList<EfbMarker>()
            for (bean in pointBeans) {
                for (marker in listMarker) {
                    // Markers with an empty id are never matched, even against a bean whose id is
                    // also empty.
                    if (
                        !TextUtils.isEmpty(marker.id) &&
                        marker.id == bean.id
                    ) {
                        checkMarkers.add(marker)
                    }
                }
            }
            if (removeMarkers.isNotEmpty()) {
                for (marker in removeMarkers) {
                    layer.add(marker)
                }
                layer.update()
            }
            // When nothing matches, removeMarkers still holds the markers just added back.
            if (checkMarkers.isNotEmpty()) {
                removeMarkers.clear()
                removeMarkers.addAll(checkMarkers)
                for (marker in checkMarkers) {
                    layer.remove(marker)
                }
                layer.update()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showProgress(fm: FragmentManager, tempTips: String?) {
        try {
            // Dismisses any tracked dialog first, so the reference only ever points at the newest
            // one.
            dismissProgress()
            val progressDialog = ProgressDialogFragment.newInstance(fm, tempTips)
            // Showing after the FragmentManager has saved its state throws, which is caught and
            // printed, leaving the reference null.
            progressDialog.show(fm, "Utils_ProgressDialogFragment")
            progressDialogRef = WeakReference(progressDialog)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun updateProgress(type: Int, tempTips: String) {
        progressDialogRef?.get()?.updateState(type, tempTips)
    }

    fun dismissProgress() {
        // Dismissing while allowing state loss still works after the host has saved its state.
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef = null
    }
}
