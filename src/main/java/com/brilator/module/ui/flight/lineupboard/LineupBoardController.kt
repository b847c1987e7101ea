/*
 * Opens and closes the lineup board on the flight screen. show(true) reads the company, token and
 * user values from preferences and builds a LineupBoardClient with the socket and history URLs. It
 * then registers the formation track source and shows the client below the alert area. show(false)
 * and close release the client, drop it, and unregister the source; pause only forwards to a
 * client that is still held.
 */
package com.brilator.module.ui.flight.lineupboard

import android.view.View
import com.brilator.networks.ServerSetting
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.vellerio.remotescanner.di.server.formatWithDefaults
import com.brilator.module.common.CommonUiHelper
import com.brilator.module.ui.track.TrackSource
import com.brilator.utils.PreferenceUtils
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import java.lang.ref.WeakReference
import app.tracks.TrackSourceRegistry

/**
 * Controller
 *
 * 用于管理编队板的显示与关闭
 */
class LineupBoardController() {
    private var lineupClient: LineupBoardClient? = null

    /**
     * Location-in-window differences put the alert's bottom into container coordinates. For
     * example, an alert at y 100 with height 40 in a container at y 60 gives 80 plus the margin.
     * If the alert is missing, not laid out, or ends above the container, flightStatusValue plus
     * the margin is used instead.
     */
    private fun computeTopOffset(fragment: FlightFragment, container: CoordinatorLayout, marginTop: Int): Int {
        val alertRoot = fragment.view?.findViewById<View>(R.id.ll_alertmessage)
        if (alertRoot != null && alertRoot.isLaidOut) {
            val alertLocation = IntArray(2)
            val containerLocation = IntArray(2)
            alertRoot.getLocationInWindow(alertLocation)
            container.getLocationInWindow(containerLocation)
            val bottomWithinContainer = alertLocation[1] + alertRoot.height - containerLocation[1]
            if (bottomWithinContainer > 0) {
                return bottomWithinContainer + marginTop
            }
        }
        return fragment.flightStatusValue + marginTop
    }

    companion object

    fun close() {
        lineupClient?.release()
        lineupClient = null
        TrackSourceRegistry.getInstance().remove(TrackSource.formation)
    }

    fun pause() {
        lineupClient?.pause()
    }

    /**
     * Returns without doing anything if the fragment has already been collected; when isChecked is
     * false, this just calls close.
     */
    fun show(isChecked: Boolean, fragRef: WeakReference<FlightFragment>, childCoordinator: CoordinatorLayout, closeCallback: Runnable) {
        if (isChecked) {
            val fragment = fragRef.get() ?: return
            val companyId: String = PreferenceUtils.getPreferences("companyId", "")
            // A new random account id is made on every show, so each opening uses a different
            // socket path.
            val accountId = generateId()
            // The order matters: the company id comes first and the generated id second, matching
            // the two %s path segments.
            val ids = arrayOf(companyId, accountId)
            val formatWithDefaults = formatWithDefaults(ServerSetting.resolve("wss://tracking.example/adsb/ws/efb/monitor/%s/%s"), *ids)
            val companyName: String = PreferenceUtils.getPreferences("CompanyName", "")
            val token: String = PreferenceUtils.getPreferences("token", "")
            val selfUserId: String = PreferenceUtils.getPreferences("userId", "")
            lineupClient = LineupBoardClient.Builder()
                .setSocketUrl(formatWithDefaults)
                .setHistoryTrackPointUrl(ServerSetting.resolve("https://tracking.example/adsb/api/efb/current/day/address?companyId=%s&num=%s&dateTime=%s&_=%s"))
                .setCompanyId(companyId)
                .setToken(token)
                .setCompanyName(companyName)
                .setSelfUserId(selfUserId)
                .setDefaultIconRes(R.mipmap.flight_icon_airplane)
                .setSelectedIconRes(R.mipmap.flight_icon_airplane_selected)
                .build()
            // The formation source is registered before the board shows, and close removes it
            // again.
            TrackSourceRegistry.getInstance().add(TrackSource.formation)
            val margin = CommonUiHelper.dpToPx(10)
            lineupClient?.show(fragment, childCoordinator, closeCallback, computeTopOffset(fragment, childCoordinator, margin))
        } else {
            close()
        }
    }
}
