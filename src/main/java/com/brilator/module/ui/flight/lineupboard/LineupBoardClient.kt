/*
 * Shows a floating lineup board over the flight map and keeps the map overlay in step with it.
 * show() inflates a fixed-width panel into the fragment's CoordinatorLayout and wires its list,
 * buttons and drag handling. It also registers this client for map location, compass and rotation
 * callbacks, then starts either mock data or a socket feed. Socket states become status text, and
 * aircraft lists go to syncSocketState on the main thread; refreshDisplay pushes each list to the
 * adapter before drawing the overlay on a background dispatcher. Heading, location, zoom and click
 * callbacks share the mutable fields below, which the companion exposes to helper functions. Most
 * calls return early until show() has stored the fragment, and release() tears the setup down
 * before running the close listener.
 */
package com.brilator.module.ui.flight.lineupboard

import android.animation.ValueAnimator
import android.graphics.Rect
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.brilator.app.BaseApplication
import com.brilator.module.ui.flight.wanfeng.cancelJob as safeCancel
import com.brilator.networks.RetrofitClient
import com.brilator.utils.AppLog
import com.brilator.views.fragment.flightmap.FlightFragment
import com.brilator.views.sanhu.R
import com.garsarel.map.EfbMap
import com.garsarel.map.vtm.VtmEfbMap
import com.garsarel.org.oscim.locationcomponent.LocationHandleListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Created only through Builder. show() registers it with the map as a LocationHandleListener, so
 * the overrides below receive that map's callbacks.
 */
class LineupBoardClient private constructor(
    private val config: Config
) : LocationHandleListener {

    private val tag = "LineupBoardClient"
    private val api by lazy { createLineupApi() }
    /**
     * Built on first access, so the 100-entry list exists only if the mock path in show() reads
     * it.
     */
    private val mockAircraft by lazy { createMockAircraft() }
    private var socketClient: LineupBoardSocketClient? = null
    /**
     * Volatile, so writes from cleanupAll or refreshDisplay are visible to whichever thread later
     * reads the field.
     */
    @Volatile
    private var overlay: LineupMapLayerHelper? = null
    private var panelView: View? = null
    /**
     * Weak, so the client does not keep the fragment alive; every callback that needs it returns
     * early once it has been collected.
     */
    private var fragmentRef: WeakReference<FlightFragment>? = null
    private var closeListener: Runnable? = null

    private var adapter: LineupBoardAdapter? = null
    /**
     * Replaced as a whole rather than edited. The adapter and background refreshes receive
     * toList() copies, so later reassignments don't alter data already handed off.
     */
    private var aircraftList: List<LineupAircraft> = emptyList()
    /**
     * Key of the aircraft picked in the list; refreshDisplay captures it together with the list
     * snapshot so both match.
     */
    private var selectedId: String? = null
    /**
     * When the list is empty, picks the no-data text over the loading text; set through the
     * companion.
     */
    private var noDataHint = false

    /**
     * refreshJob, headingJob and zoomJob are each cancelled before being replaced, so at most one
     * of each runs; cleanupAll cancels all four.
     */
    private var refreshJob: Job? = null
    private var trackJob: Job? = null
    private var headingJob: Job? = null
    private var zoomJob: Job? = null

    private var rotationMode = false
    /**
     * -1f is written when compass following ends, marking that no heading applies.
     */
    private var heading = -1f
    private var followingSelection = false
    /**
     * True while Navigation-mode compass updates arrive. It lets the exit branch in
     * onCompassChanged run once, on the first Default_Mode or Roaming update after navigation.
     */
    private var compassFollow = false
    /**
     * Set when the map is zoomed too far out; location and heading callbacks still record state
     * but skip drawing while it holds.
     */
    private var paused = false
    private var socketReady = false

    /**
     * Used only for the delayed locate, so removeCallbacksAndMessages(null) drops exactly that
     * pending work.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(fragment: FlightFragment, container: CoordinatorLayout, closeListener: Runnable, topOffset: Int) {
        this.fragmentRef = WeakReference(fragment)
        this.closeListener = closeListener
        val ctx = BaseApplication.getAppContext()
        val lifecycleOwner = fragment.viewLifecycleOwner
        val panel = LayoutInflater.from(ctx).inflate(R.layout.lineup_board_panel, container, false)
        val density = ctx.resources.displayMetrics.density
        // Converts 424 dp to pixels with rounding; at density 2.0 this gives 848.5, truncated to
        // 848 px.
        val panelWidth = (424 * density + 0.5f).toInt()
        val lp = panel.layoutParams as CoordinatorLayout.LayoutParams
        lp.width = panelWidth
        // A zero or negative offset keeps the layout's own top margin.
        if (topOffset > 0) lp.topMargin = topOffset
        // Lets the container's children draw outside their own bounds.
        container.clipChildren = false
        container.addView(panel)
        this.panelView = panel
        // Removing first keeps a repeated show() from registering this listener twice.
        fragment.efbMap?.removeLocationHandleListener(this)
        fragment.efbMap?.addLocationHandleListener(this)

        val recyclerView = panel.findViewById<RecyclerView>(R.id.rv_lineup_list)
        adapter = LineupBoardAdapter(
            ctx, config.companyName,
            LineupFormatter.makeCompanyKey(config.companyId, config.selfUserId)
        ) { handleAircraftClick(lifecycleOwner, it) }
        recyclerView.layoutManager = LinearLayoutManager(ctx)
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        panel.findViewById<TextView?>(R.id.iv_lineup_close)?.setOnClickListener { onCloseClick(panel) }
        panel.findViewById<TextView?>(R.id.iv_lineup_expand)?.setOnClickListener { onExpandClick(panel) }
        panel.findViewById<TextView?>(R.id.tv_lineup_count)?.setOnClickListener { onCountClick(panel) }
        // showStatus returns early until statusView is set here.
        statusView = panel.findViewById(R.id.tv_lineup_status)
        countView = panel.findViewById(R.id.tv_lineup_count)
        attachDragHandlers(panel, container, recyclerView)

        setupZoomListener(lifecycleOwner, fragment)
        panel.viewTreeObserver.addOnGlobalLayoutListener(
            RightEdgeAligner(panel, container, this@LineupBoardClient)
        )

        // The mock path never creates a socket and draws the fixed list at once; the live path
        // shows the loading text until data arrives.
        if (config.useMockData) {
            aircraftList = mockAircraft
            refreshDisplay(lifecycleOwner, fragment)
        } else {
            showStatus("加载中...")
            startSocket(lifecycleOwner, fragment)
        }
    }

    /**
     * After release the client holds no views or listener; a later show() would rebuild both.
     */
    fun release() {
        cleanupAll()
    }

    /** Stops drawing until the next refresh finds the map close enough again. */
    fun pause() {
        paused = true
        overlay?.clearAll()
    }

    /** Follows the own aircraft and refreshes the labels after a short delay. */
    fun followSelf() {
        val fragment = fragmentRef?.get() ?: return
        followingSelection = true
        scheduleDelayedLocate(fragment.viewLifecycleOwner, fragment)
    }

    /**
     * Stops the data sources and jobs first, then clears the overlay and views, and runs the close
     * listener last. The caller is therefore notified only after all state is reset, and nulling
     * the listener stops a second release from notifying again.
     */
    private fun cleanupAll() {
        socketClient?.stop(); socketClient = null
        fragmentRef?.get()?.efbMap?.removeLocationHandleListener(this)
        refreshJob?.safeCancel(); refreshJob = null
        headingJob?.safeCancel(); headingJob = null
        zoomJob?.safeCancel(); zoomJob = null
        mainHandler.removeCallbacksAndMessages(null)
        cancelTrackJob()
        overlay?.clearAll(); overlay = null
        panelView?.let { v -> (v.parent as? ViewGroup)?.removeView(v) }
        panelView = null
        statusView = null
        countView = null
        aircraftList = emptyList(); noDataHint = false
        selectedId = null; lastStatusText = null
        trackPoints.clear()
        closeListener?.run()
        closeListener = null
    }

    override fun onCompassChanged(v: Float) {
        val fragment = fragmentRef?.get() ?: return
        val currentMode = fragment.efbMap?.mapMode
        if (currentMode == EfbMap.MapMode.Navigation) {
            rotationMode = false
            heading = v
            compassFollow = true
            // Mode and heading are recorded before the paused check, so the next refresh after
            // unpausing uses the latest heading.
            if (paused) return
            val ov = overlay ?: return
            val app = BaseApplication.getInstance().applicationContext
            // Cancelling the previous heading job means only the newest compass value is drawn
            // when updates arrive faster than refreshes finish.
            headingJob?.safeCancel()
            headingJob = fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                refreshCompassLabelScaled(ov, app, v)
            }
        } else if (compassFollow && (currentMode == EfbMap.MapMode.Default_Mode || currentMode == EfbMap.MapMode.Roaming)) {
            rotationMode = false
            heading = -1f
            compassFollow = false
            if (paused) return
            val ov = overlay ?: return
            val app = BaseApplication.getInstance().applicationContext
            headingJob?.safeCancel()
            headingJob = fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                refreshCompassLabel(ov, app)
            }
        }
    }

    override fun onMapRotation(v: Float) {
        val fragment = fragmentRef?.get() ?: return
        val currentMode = fragment.efbMap?.mapMode
        // Rotation values count only in Navigation_Rotation mode; in other modes they are ignored.
        if (currentMode != EfbMap.MapMode.Navigation_Rotation) return
        rotationMode = true
        heading = v
        if (paused) return
        val ov = overlay ?: return
        val app = BaseApplication.getInstance().applicationContext
        headingJob?.safeCancel()
        headingJob = fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            refreshMapRotationLabel(ov, app, v)
        }
    }

    override fun onCompassCalibrationNeeded() {}

    override fun onLocationChanged(location: Location) {
        if (paused) return
        val fragment = fragmentRef?.get() ?: return
        val ov = overlay ?: return
        val app = BaseApplication.getInstance().applicationContext
        // Without a scale bar value the list is neither re-sorted nor redrawn.
        val mapScale = fragment.efbMap?.scaleBarValue ?: return
        // Re-sorts on every fix, passing selectedId so the selected aircraft keeps its board
        // position.
        aircraftList = LineupFormatter.sortForBoard(aircraftList, config.companyId, config.selfUserId, selectedId)
        adapter?.submitList(aircraftList.toList())
        // A separate copy goes to the background refresh so it cannot see later reassignments of
        // aircraftList.
        val snapshot = aircraftList.toList()
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            refreshLocationLabels(ov, app, snapshot, this@LineupBoardClient, mapScale.toFloat())
        }
    }

    /**
     * Only a VtmEfbMap supplies zoom state; for other maps no zoom job is started.
     */
    private fun setupZoomListener(lifecycleOwner: androidx.lifecycle.LifecycleOwner, fragment: FlightFragment) {
        val vtmMap = fragment.efbMap as? VtmEfbMap ?: return
        zoomJob?.safeCancel()
        zoomJob = lifecycleOwner.lifecycleScope.launch {
            collectZoomState(vtmMap, this@LineupBoardClient, fragment)
        }
    }

    /**
     * Last text passed to showStatus, including null. It is cleared on cleanup and on reconnect so
     * the same text can be shown again.
     */
    private var lastStatusText: String? = null
    private var statusView: TextView? = null
    private var countView: TextView? = null
    /**
     * Cleared whenever a different aircraft is selected; getTrackPoints hands out this same deque,
     * not a copy.
     */
    private val trackPoints: ArrayDeque<LineupTrackPoint> = ArrayDeque()

    private fun showStatus(text: String?, clickToReconnect: Boolean = false) {
        val sv = statusView ?: return
        // The comparison and update happen before posting, so repeated identical calls post
        // nothing. For example, two "loading" calls in a row produce a single UI update.
        if (text == lastStatusText) return
        lastStatusText = text
        sv.post {
            // The view may have been released between posting and running, in which case nothing
            // is touched.
            if (statusView == null) return@post
            if (text == null) {
                sv.visibility = View.GONE
                sv.setOnClickListener(null)
            } else {
                sv.text = text
                sv.visibility = View.VISIBLE
                // The reconnect click clears lastStatusText so the loading text is shown even if
                // it was the last text, then restarts the same socket client.
                sv.setOnClickListener(if (clickToReconnect) View.OnClickListener {
                    lastStatusText = null; showStatus("加载中...")
                    socketClient?.start()
                } else null)
            }
        }
    }

    /**
     * Maps each connection state to status text; only aircraft lists change board data, and they
     * are processed on Main.
     */
    private fun startSocket(lifecycleOwner: androidx.lifecycle.LifecycleOwner, fragment: FlightFragment) {
        socketClient = LineupBoardSocketClient(
            url = config.socketUrl,
            headers = mapOf("token" to config.token)
        ) { state ->
            when (state) {
                is ConnectionState.Idle, is ConnectionState.Connected -> showStatus("加载中...")
                is ConnectionState.AircraftList -> {
                    AppLog.e(tag, "收到编队数据: ${state.items.size} 架")
                    lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        // After the first list arrives, an empty list means "no data" rather than
                        // "loading"; the selected aircraft's position is added to its track.
                        syncSocketState(this@LineupBoardClient, state, lifecycleOwner, fragment)
                    }
                }
                is ConnectionState.Error -> { AppLog.e(tag, "socket 异常: ${state.message}"); showStatus("网络异常，点击重连", true) }
                is ConnectionState.Disconnected -> { AppLog.e(tag, "socket 断开: code=${state.code}"); showStatus("网络异常，点击重连", true) }
            }
        }
        // Started immediately; the callback above reports progress through showStatus.
        socketClient?.start()
    }

    // ---------- UI callbacks ----------
    private fun onCloseClick(view: View) {
        togglePanel(view)
    }

    /**
     * Flips on every close, expand or count click; when true the list is hidden and the count
     * label shown.
     */
    private var panelExpanded = false

    /**
     * Applied to the panel's translationX whenever the list is shown again; it is read and written
     * through the companion.
     */
    private var translationOffset = 0f

    private fun onExpandClick(view: View) { togglePanel(view) }

    private fun onCountClick(view: View) { togglePanel(view) }

    /**
     * Hides the list with a horizontal clip or shows it with a scale-up, swapping the count label
     * and expand button in the other direction.
     */
    private fun togglePanel(panelRoot: View) {
        panelExpanded = !panelExpanded
        val countView = panelRoot.findViewById<TextView>(R.id.tv_lineup_count)
        val list = panelRoot.findViewById<View>(R.id.ll_lineup_panel_anim)
        val expandBtn = panelRoot.findViewById<TextView>(R.id.iv_lineup_expand)
        // A top-left pivot makes the scale-up grow from that corner.
        list.pivotX = 0f
        list.pivotY = 0f
        if (panelExpanded) {
            // Any running track job is cancelled whenever the list is hidden.
            cancelTrackJob()
            countView.text = "编队  ${aircraftList.size} 架"
            countView.visibility = View.GONE
            expandBtn?.visibility = View.GONE
            val startW = list.width
            val startH = list.height
            // The clip width shrinks from full to zero over 250 ms; for a 400 px wide list, a
            // ratio of 0.5 clips it to 200 px.
            val animator = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 250
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    val ratio = it.animatedValue as Float
                    list.clipBounds = Rect(0, 0, (startW * ratio).toInt(), startH)
                }
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        // Resets clip, alpha, scale and panel translation so the next show starts
                        // from a known state, then fades in the count label and expand button over
                        // 200 ms.
                        list.clipBounds = null
                        list.visibility = View.GONE
                        list.alpha = 1f
                        list.scaleX = 1f
                        list.scaleY = 1f
                        panelRoot.translationX = 0f
                        countView.alpha = 0f
                        countView.visibility = View.VISIBLE
                        countView.animate().alpha(1f).setDuration(200).start()
                        expandBtn?.let { it.alpha = 0f; it.visibility = View.VISIBLE; it.animate().alpha(1f).setDuration(200).start() }
                    }
                })
            }
            animator.start()
        } else {
            // Cancels any running fade-in so the label and button stay hidden while the list
            // grows.
            countView.animate().cancel()
            expandBtn?.animate()?.cancel()
            countView.visibility = View.GONE
            expandBtn?.visibility = View.GONE
            panelRoot.translationX = translationOffset
            list.scaleX = 0f; list.scaleY = 0f
            list.alpha = 1f; list.visibility = View.VISIBLE
            list.animate()
                .scaleX(1f).scaleY(1f)
                .setDuration(220)
                .setInterpolator(DecelerateInterpolator())
                .withEndAction {
                    // After the scale-up, an empty list shows the loading or no-data text, chosen
                    // by noDataHint.
                    if (aircraftList.isEmpty()) showStatus(if (noDataHint) "暂无数据" else "加载中...")
                }
                .start()
        }
    }

    /**
     * Three outcomes: the own aircraft turns following on, the already-selected aircraft is
     * re-centred, and any other aircraft becomes the new selection. Each centres the map at
     * SHORT_SCALE when coordinates exist.
     */
    private fun handleAircraftClick(lifecycleOwner: androidx.lifecycle.LifecycleOwner, aircraft: LineupAircraft) {
        val fragment = fragmentRef?.get() ?: return
        val selfKey = LineupFormatter.makeCompanyKey(config.companyId, config.selfUserId)

        // 点击自机：跟随自机
        if (selfKey != null && aircraft.key == selfKey) {
            val lat = aircraft.latitude ?: return
            val lng = aircraft.longitude ?: return
            followingSelection = true
            fragment.efbMap?.map?.setMapPosition(lat, lng, NumericConstants.SHORT_SCALE)
            scheduleDelayedLocate(lifecycleOwner, fragment)
            return
        }
        // 点击已选僚机：跟随僚机
        if (aircraft.key == selectedId) {
            val lat = aircraft.latitude ?: return
            val lng = aircraft.longitude ?: return
            followingSelection = false
            fragment.efbMap?.map?.setMapPosition(lat, lng, NumericConstants.SHORT_SCALE)
            scheduleDelayedLocate(lifecycleOwner, fragment)
            return
        }
        // 点击新僚机：切换选择
        selectedId = aircraft.key
        trackPoints.clear()
        adapter?.selectItem(aircraft.key)
        followingSelection = false
        overlay?.clearLinesAndLabels()
        // 排序：自机 > 僚机 > 其他
        val selfList = aircraftList.filter { selfKey != null && it.key == selfKey }
        val targetList = aircraftList.filter { it.key == aircraft.key && it.key != selfKey }
        val others = aircraftList.filter { it.key != selfKey && it.key != aircraft.key }
        aircraftList = selfList + targetList + others
        adapter?.submitList(aircraftList.toList())
        val lat = aircraft.latitude
        val lng = aircraft.longitude
        if (lat != null && lng != null) {
            fragment.efbMap?.map?.setMapPosition(lat, lng, NumericConstants.SHORT_SCALE)
            scheduleDelayedLocate(lifecycleOwner, fragment)
        }
        refreshDisplay(lifecycleOwner, fragment)
    }

    /**
     * Repeated calls within the delay collapse into one, since each removes the pending run.
     */
    private fun scheduleDelayedLocate(lifecycleOwner: androidx.lifecycle.LifecycleOwner, fragment: FlightFragment) {
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            // paused, overlay and scale are read when the delayed run fires, not when it was
            // scheduled.
            if (paused) return@postDelayed
            val ov = overlay ?: return@postDelayed
            val app = BaseApplication.getInstance().applicationContext
            val mapScale = fragment.efbMap?.scaleBarValue ?: return@postDelayed
            ov.clearLinesAndLabels()
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                refreshLabelAfterLocate(ov, app, this@LineupBoardClient, mapScale.toFloat())
            }
        }, 400)
    }

    /**
     * Captures the list and selection first, so the coroutine works on one consistent pair even if
     * fields change before it runs.
     */
    private fun refreshDisplay(lifecycleOwner: androidx.lifecycle.LifecycleOwner, fragment: FlightFragment) {
        val snapshot = aircraftList.toList()
        val sel = selectedId
        refreshJob?.safeCancel()
        refreshJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The selection is applied in the submit callback, after the adapter has committed the
            // new list.
            adapter?.submitList(snapshot) { adapter?.selectItem(sel) }
            if (snapshot.isEmpty()) showStatus(if (noDataHint) "暂无数据" else "加载中...")
            else showStatus(null)
            if (panelExpanded) countView?.text = "编队  ${snapshot.size} 架"
            val map = fragment.efbMap ?: return@launch
            val vtmMap = map as? VtmEfbMap ?: return@launch
            // A missing map position yields 0, which is below 4, so the overlay is treated as too
            // far out.
            val zoomLevel = vtmMap.map?.mapPosition?.zoomLevel ?: 0
            // Hide the overlay when zoomed out too far
            if (zoomLevel < 4 || map.scaleBarValue > config.mapScaleThresholdMeters) {
                // Clears only on the transition into paused, not on every refresh while zoomed
                // out.
                if (!paused) { overlay?.clearAll(); paused = true }
                return@launch
            }
            paused = false
            val scale = map.scaleBarValue
            // The overlay is created lazily on the first refresh that passes the zoom check.
            if (overlay == null) overlay = LineupMapLayerHelper(vtmMap, map)
            val ov = overlay!!
            val app = BaseApplication.getInstance().applicationContext
            val snap = snapshot
            // Runs inside refreshJob, so cancelling that job also cancels this background drawing.
            // This calls the file-level refreshDisplay overload, not this method.
            withContext(Dispatchers.Default) {
                refreshDisplay(ov, app, snap, sel, this@LineupBoardClient, scale.toFloat())
            }
        }
    }

    private fun cancelTrackJob() {
        trackJob?.safeCancel(); trackJob = null
    }

    /**
     * Settings fixed at build time; the companion's getConfig exposes them to helper functions.
     */
    data class Config(
        val socketUrl: String, val historyTrackPointUrl: String, val token: String,
        val companyName: String, val companyId: String, val selfUserId: String,
        @DrawableRes val defaultIconRes: Int, @DrawableRes val selectedIconRes: Int,
        val mapScaleThresholdMeters: Float, val useMockData: Boolean
    )

    /**
     * Fields left unset keep these defaults.
     */
    class Builder {
        private var useMockData = false
        private var socketUrl: String = ""
        private var historyTrackPointUrl: String = ""
        private var token: String = ""
        private var companyName: String = ""
        private var companyId: String = ""
        private var selfUserId: String = ""
        private var defaultIconRes: Int = R.mipmap.flight_icon_airplane
        private var selectedIconRes: Int = R.mipmap.flight_icon_airplane_selected
        /**
         * Scale bar length in meters above which refreshDisplay pauses the overlay.
         */
        private var mapScaleThresholdMeters: Float = 50000f
        fun setSocketUrl(url: String) = apply { socketUrl = url }
        fun setToken(token: String) = apply { this.token = token }
        fun setCompanyName(name: String) = apply { companyName = name }
        fun setCompanyId(id: String) = apply { companyId = id }
        fun setSelfUserId(id: String) = apply { selfUserId = id }
        fun setDefaultIconRes(@DrawableRes resId: Int) = apply { defaultIconRes = resId }
        fun setSelectedIconRes(@DrawableRes resId: Int) = apply { selectedIconRes = resId }
        fun setHistoryTrackPointUrl(url: String) = apply { historyTrackPointUrl = url }
        fun build(): LineupBoardClient {
            // Both URLs must be non-blank unless mock data is used; other fields may stay empty.
            if (socketUrl.isBlank() && !useMockData) throw IllegalArgumentException("socketUrl 不能为空")
            if (historyTrackPointUrl.isBlank() && !useMockData) throw IllegalArgumentException("historyTrackPointUrl 不能为空")
            return LineupBoardClient(Config(
                socketUrl, historyTrackPointUrl, token, companyName, companyId, selfUserId,
                defaultIconRes, selectedIconRes, mapScaleThresholdMeters, useMockData))
        }
    }

    companion object {
        // State of a client read and written by the board's helper functions.
        fun getSelectionKey(client: LineupBoardClient): String? =
            LineupFormatter.makeCompanyKey(client.config.companyId, client.config.selfUserId)
        fun getSelectedId(client: LineupBoardClient) = client.selectedId
        fun isRotationMode(client: LineupBoardClient) = client.rotationMode
        fun getHeading(client: LineupBoardClient) = client.heading
        fun isSocketReady(client: LineupBoardClient) = client.socketReady
        fun setSocketReady(client: LineupBoardClient, ready: Boolean) { client.socketReady = ready }
        fun isFollowingSelection(client: LineupBoardClient) = client.followingSelection
        fun getAircraftList(client: LineupBoardClient) = client.aircraftList
        fun setAircraftList(client: LineupBoardClient, list: List<LineupAircraft>) { client.aircraftList = list }
        fun setNoDataHint(client: LineupBoardClient, hint: Boolean) { client.noDataHint = hint }
        fun getConfig(client: LineupBoardClient) = client.config
        fun getTag(client: LineupBoardClient) = client.tag
        fun getTrackPoints(client: LineupBoardClient) = client.trackPoints
        fun getTranslationOffset(client: LineupBoardClient) = client.translationOffset
        fun setTranslationOffset(client: LineupBoardClient, offset: Float) { client.translationOffset = offset }
        fun isPaused(client: LineupBoardClient) = client.paused
        fun setPaused(client: LineupBoardClient, paused: Boolean) { client.paused = paused }
        fun getOverlay(client: LineupBoardClient) = client.overlay
        /**
         * Exposes the private refreshDisplay, which cancels any refresh in progress before
         * starting a new one.
         */
        fun invokeRefreshDisplay(client: LineupBoardClient, lifecycleOwner: androidx.lifecycle.LifecycleOwner, fragment: FlightFragment) =
            client.refreshDisplay(lifecycleOwner, fragment)

        private fun createLineupApi(): LineupBoardApi =
            RetrofitClient.getInstance().createService(LineupBoardApi::class.java)

        /**
         * Builds 100 deterministic aircraft on a 20 by 5 grid of positions, 0.001° apart in
         * latitude and 0.002° in longitude.
         */
        private fun createMockAircraft(): List<LineupAircraft> {
            val prefixes = listOf("B", "Z", "Q", "H", "G")
            val callsigns = listOf("225", "e210", "ass03", "880", "771", "332", "X01", "Y88", "K55", "T99")
            return (0 until 100).map { i ->
                val prefix = prefixes[i % prefixes.size]
                val cs = callsigns[i % callsigns.size]
                val regId = "$prefix-$cs${i / 10}"
                // For i = 23: prefix H, callsign ass03, id H-ass032, distance 1281 m, altitude
                // 249, bearing 131, latitude 39.893, longitude 116.398.
                val distM = (i * 47 + 200) % 9800
                // Kotlin's % keeps the dividend's sign, so i = 0 to 3 give negative altitudes:
                // -50, -37, -24 and -11.
                val alt = ((i * 13 - 50) % 300).toDouble()
                val bearing = (i * 37 % 360).toFloat()
                LineupAircraft(
                    id = (i + 1).toString(), registrationId = regId, type = null, title = null,
                    registrationIcaoType = null, departureTime = null,
                    latitude = 39.9 + (i % 20 - 10) * 0.001, longitude = 116.4 + (i / 20 - 2) * 0.002,
                    fuelOnBoard = null, estimatedTimeOfArrival = null,
                    altitude = alt, bearing = bearing,
                    rate = null, priority = 1,
                    onPacmode = null, connected = null, eto = null, lastEto = null,
                    distance = LineupFormatter.formatDistance(distM.toDouble()),
                    heading = bearing,
                    planeTypeName = null
                )
            }
        }
    }
}
