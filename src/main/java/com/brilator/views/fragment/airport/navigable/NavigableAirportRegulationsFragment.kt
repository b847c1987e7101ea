/*
 * Shows the regulation documents of the airport passed in as a ThAirport argument. When there are
 * several entries it shows them as a list. When there is exactly one, it checks for the local PDF
 * on an IO dispatcher, then renders it inline with zoom locked, downloading it first through the
 * shared DownloadManager if it is missing. Tapping a list item does the same check and opens the
 * file in an external viewer instead. Every download URL is recorded so onDestroyView can cancel
 * it, and because that method nulls the binding, each async callback rechecks binding or isAdded
 * before touching views.
 */
package com.brilator.views.fragment.airport.navigable

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brilator.beans.airport.RulePathBean
import com.brilator.beans.airport.ThAirport
import com.brilator.module.common.BaseFragment
import com.brilator.utils.AppSettings
import com.brilator.utils.LogUtil2
import com.brilator.utils.ToastUtil
import com.brilator.views.sanhu.R
import airportlist.RegulationAdapter
import app.databinding2.FragmentAirportRegulationsBinding
import download.DownloadCallback
import download.DownloadManager
import files.FileOpener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigableAirportRegulationsFragment : BaseFragment(), RegulationAdapter.OnItemClickListener2 {

    /**
     * Non-null only between onCreateView and onDestroyView, which is why nearly every view access
     * goes through a null check.
     */
    private var binding: FragmentAirportRegulationsBinding? = null
    private var airport: ThAirport? = null
    /**
     * Set from onCreateView via initView; onDestroyView checks isInitialized because it may run
     * without this ever being set.
     */
    private lateinit var mDownloadManager: DownloadManager
    /**
     * Every URL handed to the download manager is appended here, repeats included, so
     * onDestroyView can cancel them all in one call.
     */
    private val downloadUrls = mutableListOf<String>()
    /**
     * Blocks a second inline existence check while one is pending, for example when onResume fires
     * again before the coroutine finishes.
     */
    private var loading = false


    companion object {
        fun newInstance(thAirport: ThAirport): NavigableAirportRegulationsFragment {
            val args = Bundle()
            // Stored under the same "thAirport" key that onCreate reads back.
            args.putParcelable("thAirport", thAirport)
            val fragment = NavigableAirportRegulationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If the key holds nothing, airport stays null and loadRegulations falls through to
            // the empty state.
            airport = requireArguments().getParcelable<ThAirport?>("thAirport")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAirportRegulationsBinding.inflate(inflater, container, false)
        // initView must come first, because bindItemClickListener uses the lateinit adapter that
        // setupRecyclerView creates.
        initView()
        bindItemClickListener()
        return binding!!.root
    }

    override fun onDestroyView() {
        if (downloadUrls.isNotEmpty()) {
            if (::mDownloadManager.isInitialized) {
                mDownloadManager.cancel(downloadUrls)
                downloadUrls.clear()
            }
        }
        // Releases the document held by the PDF view before the binding is dropped.
        binding?.pdfView?.recycle()
        binding = null
        // The pending check runs in the view lifecycle scope and is cancelled with the view, so
        // its own reset of this flag may never run; clearing it here keeps the next onResume from
        // returning early.
        loading = false
        super.onDestroyView()
    }

    private lateinit var navigableAirportRegulationsAdapter: RegulationAdapter
    private var emptyView: View? = null

    private fun initDownloadManager() {
        mDownloadManager = DownloadManager.getInstance()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireContext(),R.drawable.divier_grey)
        // Throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(drawable!!)
        binding?.recyclerView?.addItemDecoration(itemDecoration)
        navigableAirportRegulationsAdapter = RegulationAdapter(requireActivity(), R.layout.recycle_item_navigable_airport_regulations, airport?.rulePath)
        navigableAirportRegulationsAdapter.setList(airport?.rulePath)
        emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_null, null)
        navigableAirportRegulationsAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        binding?.recyclerView?.adapter = navigableAirportRegulationsAdapter
    }

    private fun initView() {
        initDownloadManager()
        setupRecyclerView()
    }

    // MARK: - Data loading
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so a file downloaded while the screen was away is picked up the
        // next time it shows.
        loadRegulations()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadRegulations() {
        if (loading) return
        val list = airport?.rulePath
        if (list.isNullOrEmpty()) {
            showEmptyState()
            return
        }
        // More than one rule means list mode: the inline PDF area is hidden and the adapter simply
        // redraws the rules it already holds.
        if (list.size > 1) {
            binding?.footerScroll?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            navigableAirportRegulationsAdapter.notifyDataSetChanged()
            return
        }
        // From here on the list has exactly one rule, which is shown inline.
        val binding = this.binding ?: return
        binding.footerScroll.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE

        val rule = list[0]
        val downUrl = rule.downUrl

        // A URL with no "/" is treated as unusable and shows the empty state rather than
        // attempting a download.
        if (downUrl.isNullOrEmpty() || !downUrl.contains("/")) {
            showEmptyState()
            return
        }

        val pdfName = rule.name ?: ""
        // Always appends ".pdf", so a rule named ZBAA maps to NAVIGABLE_DATA_DIR + "ZBAA.pdf", the
        // same name downloadAndRender saves under.
        val path = AppSettings.NAVIGABLE_DATA_DIR + pdfName + ".pdf"
        loading = true

        viewLifecycleOwner.lifecycleScope.launch {
            val exists = withContext(Dispatchers.IO) { File(path).exists() }
            loading = false
            // The view may have been destroyed while the IO check ran, and the binding is nulled
            // in onDestroyView.
            if (!isAdded || this@NavigableAirportRegulationsFragment.binding == null) return@launch
            if (exists) {
                renderPdf(File(path))
            } else {
                downloadAndRender(downUrl, path, pdfName)
            }
        }
    }

    private fun renderPdf(file: File) {
        val binding = this.binding ?: return
        binding.progressBar.visibility = View.VISIBLE
        // Drops any earlier document and pins zoom to 1 while loading; onLoad later widens the
        // limits to whatever zoom the view settled on.
        binding.pdfView.recycle()
        binding.pdfView.minZoom = 1f
        binding.pdfView.midZoom = 1f
        binding.pdfView.maxZoom = 1f
        binding.pdfView.fromFile(file)
            ?.enableSwipe(true)
            ?.swipeHorizontal(false)
            ?.enableDoubletap(false)
            ?.defaultPage(0)
            ?.enableAnnotationRendering(false)
            ?.password(null)
            ?.scrollHandle(null)
            ?.enableAntialiasing(true)
            ?.spacing(0)
            ?.onLoad { _ ->
                // Lock zoom at the current level
                this.binding?.progressBar?.visibility = View.GONE
                // Setting min, mid and max to the current zoom, together with double tap being
                // disabled, leaves the user no way to change zoom.
                val docPdfView = this.binding?.pdfView
                if (docPdfView != null) {
                    val zoom = docPdfView.zoom
                    docPdfView.minZoom = zoom
                    docPdfView.midZoom = zoom
                    docPdfView.maxZoom = zoom
                }
            }
            ?.onPageScroll { _, positionOffset ->
                // Let the surrounding scroll view take touches only at page edges
                if (positionOffset == 0f || positionOffset == 1f) {
                    // An offset of 0 or 1 means the document is at its top or bottom, so the
                    // parent scroll view is allowed to take over the gesture.
                    this.binding?.footerScroll?.requestDisallowInterceptTouchEvent(false)
                } else {
                    this.binding?.footerScroll?.requestDisallowInterceptTouchEvent(true)
                }
            }
            ?.onError { t ->
                this.binding?.progressBar?.visibility = View.GONE
                LogUtil2.error("PDF 加载失败: ${t.message}")
            }
            ?.load()
    }

    private fun downloadAndRender(downUrl: String, path: String, pdfName: String) {
        showDownloading()
        // Saves under pdfName + ".pdf" in the same directory, so onSuccess can render the file
        // from the path computed earlier.
        mDownloadManager.download(downUrl, AppSettings.NAVIGABLE_DATA_DIR, "$pdfName.pdf", object : DownloadCallback {
            override fun onProgress(progress: Float) {
                // Progress arrives as a fraction; 0.375 becomes 37 and is shown as "37%".
                val percent = (progress * 100).toInt()
                binding?.titleView?.text = "机场细则下载中... $percent%"
            }

            override fun onCancel() {
                // Cancel and pause restore the PDF area and hide the progress text, with nothing
                // rendered until the next load.
                showPdfView()
            }

            override fun onPause() {
                showPdfView()
            }

            override fun onFailure(e: Exception) {
                showPdfView()
                context?.let { ToastUtil.getDefault().showToast("机场细则下载异常，请确认网络重新打开") }
            }

            override fun onSuccess() {
                // A null context means the fragment is detached, so both the toast and the render
                // are skipped.
                val ctx = context ?: return
                ToastUtil.getDefault().showToast(ctx.getString(R.string.xize_resource))
                if (isAdded && binding != null) {
                    showPdfView()
                    renderPdf(File(path))
                }
            }
        })
        // Recorded before starting, so a view torn down mid-download still cancels this URL.
        downloadUrls.add(downUrl)
        val list = mutableListOf(downUrl)
        // If the manager already tracks this URL as running, it resumes that task instead of
        // starting a new one.
        if (!mDownloadManager.isInProgress(list)) {
            mDownloadManager.start(list)
        } else {
            mDownloadManager.resume(list)
        }
    }

    private fun showPdfView() {
        val b = binding ?: return
        b.progressBar.visibility = View.GONE
        b.titleView.visibility = View.GONE
        b.pdfView.visibility = View.VISIBLE
    }

    private fun showDownloading() {
        val b = binding ?: return
        b.progressBar.visibility = View.VISIBLE
        b.titleView.text = "机场细则下载中..."
        b.titleView.visibility = View.VISIBLE
        b.pdfView.visibility = View.INVISIBLE
    }

    private fun showEmptyState() {
        val b = binding ?: return
        b.pdfView.visibility = View.INVISIBLE
        // The empty state hides the PDF and reveals scrollContainer, which holds the placeholder
        // content.
        b.scrollContainer.visibility = View.VISIBLE
    }

    private fun bindItemClickListener() {
        // The fragment itself receives taps on list rows.
        navigableAirportRegulationsAdapter.setmOnItemlickListener(this)
    }

    override fun onItemClick(thBarriersBean: RulePathBean, position: Int) {
        val bean = thBarriersBean ?: return
        val rulePathUrl = bean.downUrl ?: return
        val rulePathName = bean.name ?: return
        // Same usability rule as the inline path: an empty URL, or one with no "/", shows the
        // empty state.
        if (TextUtils.isEmpty(rulePathUrl) || !rulePathUrl.contains("/")) {
            binding?.pdfView?.visibility = View.INVISIBLE
            binding?.scrollContainer?.visibility = View.VISIBLE
            return
        }
        // Adds ".pdf" only when the name lacks it anywhere: "ZBAA" becomes "ZBAA.pdf", and
        // "ZBAA.pdf" is kept unchanged.
        val pdfName = if (!rulePathName.contains(".pdf")) "$rulePathName.pdf" else rulePathName
        val path = AppSettings.NAVIGABLE_DATA_DIR + pdfName

        viewLifecycleOwner.lifecycleScope.launch {
            val exists = withContext(Dispatchers.IO) { File(path).exists() }
            // Skips opening or downloading if the view went away during the IO check.
            if (!isAdded || binding == null) return@launch
            if (exists) {
                openFile(path, pdfName)
            } else {
                downloadAndOpen(rulePathUrl, path, pdfName)
            }
        }
    }

    private fun openFile(path: String, pdfName: String) {
        val activity = getActivity() ?: return
        try {
            // Hands the file to an external app through the given FileProvider authority; any
            // exception is logged and reported with a toast instead of crashing.
            FileOpener.open(activity, path, pdfName, "com.brilator.views.sanhu.fileprovider")
        } catch (e: Exception) {
            LogUtil2.errorTagged("NavigableAirport", "打开文件异常: ${e.message}")
            ToastUtil.getDefault().showToast("文件打开失败")
        }
    }

    private fun downloadAndOpen(downUrl: String, path: String, pdfName: String) {
        // No progress UI on this path, so only failure and success are handled; cancel and pause
        // do nothing.
        mDownloadManager.download(downUrl, AppSettings.NAVIGABLE_DATA_DIR, pdfName, object : DownloadCallback {
            override fun onProgress(progress: Float) {}

            override fun onCancel() {}

            override fun onPause() {}

            override fun onFailure(e: Exception) {
                context?.let { ToastUtil.getDefault().showToast("机场细则下载异常，请确认网络重新打开") }
            }

            override fun onSuccess() {
                val ctx = context ?: return
                ToastUtil.getDefault().showToast(ctx.getString(R.string.new_resource))
                // Opening needs a live activity, so a detached fragment only shows the toast.
                if (!isAdded || activity == null) return
                openFile(path, pdfName)
            }
        })
        // Registered the same way as the inline download, so onDestroyView cancels it too.
        downloadUrls.add(downUrl)
        val list = mutableListOf(downUrl)
        if (!mDownloadManager.isInProgress(list)) {
            mDownloadManager.start(list)
        } else {
            mDownloadManager.resume(list)
        }
    }
}
