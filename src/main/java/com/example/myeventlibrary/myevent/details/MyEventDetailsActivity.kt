/*
 * Shows the details of one event whose id comes from the launching Intent. initData sets up two
 * attachment lists and a toolbar that fades in as the app bar collapses, then asks the view model
 * for the detail. On success it binds the detail into the layout and both adapters; on failure it
 * closes the screen. initListener passes the same eventId on to the dynamic-list and submit
 * screens, opens a map dialog from the bound detail, and opens attachments when an item is tapped.
 */
package com.example.myeventlibrary.myevent.details

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.comm.commonmodul.base.BaseActivity
import com.example.comm.commonmodul.view.AttachmentsAdapter
import com.example.myeventlibrary.R
import com.example.myeventlibrary.myevent.beans.FileItem
import com.example.myeventlibrary.myevent.dialog.MapDialog
import com.example.myeventlibrary.myevent.dynamiceventlist.MyDynamicEventListActivity
import com.google.android.material.appbar.AppBarLayout
import com.wx.android.common.util.StringUtils
import myevent.binding.ActivityMyEventDetailsBinding
import app.ui.util.setThrottledClickListener
import app.constants.AppContextHolder as AppHolder
import files.FileOpener

/**
 *Des 我的事件列表详情页
 */
class MyEventDetailsActivity : BaseActivity() {
    private val viewModel: MyEventDetailViewModel by viewModels()
    /**
     * Falls back to "0" when the Intent has no eventId; this same value is sent to the view model
     * and to the other screens.
     */
    private var eventId = ""

    private lateinit var binding: ActivityMyEventDetailsBinding

    /**
     * Kept apart from the rescue-plan adapter so that openFile can build file names differently
     * for each list.
     */
    private val fileAdapter = AttachmentsAdapter()

    private val rescuePlanAdapter = AttachmentsAdapter()
    /**
     * The id is read before super.onCreate, so it is already set if the base class's creation runs
     * initData or initListener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getStringExtra("eventId")?.also {
            eventId = it
        } ?: run {
            eventId = "0"
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutView(): ViewBinding {
        binding = ActivityMyEventDetailsBinding.inflate(layoutInflater)
        return binding
    }

    override fun initData() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.resourceList.adapter = fileAdapter

        binding.planRecyclerView.adapter = rescuePlanAdapter

        // Example: with totalScrollRange 300 and verticalOffset -150, radio is 0.5, so the toolbar
        // gets half of content_bg's alpha; fully expanded (offset 0) it is transparent.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            //offset斜率（整体滑动的高度/totalScrollRange）
            val radio = Math.abs(verticalOffset * 1f) / appBarLayout.totalScrollRange
            //设置渐变
            binding.toolbar.setBackgroundColor(
                changeAlpha(
                    resources.getColor(R.color.content_bg),
                    radio
                )
            )
        })
        viewModel.fetchMyEventDetail(this, eventId) { isSuccess, baseData ->
            if (isSuccess) {
                // Both lists are replaced by copies, with null turned into an empty list, before
                // the detail is bound.
                baseData?.fileList = baseData?.fileList?.toList() ?: emptyList()
                baseData?.rescuePlanFileList =
                    baseData?.rescuePlanFileList?.toList() ?: emptyList()

                binding.eventDetail = baseData

                // Each adapter gets its own mutable copy, separate from the list held by the bound
                // detail.
                fileAdapter.setNewInstance(baseData?.fileList?.toMutableList())
                rescuePlanAdapter.setNewInstance(baseData?.rescuePlanFileList?.toMutableList())
            } else {
                // A failed fetch leaves nothing to show, so the screen closes.
                finish()
            }
        }


    }

    override fun initListener() {
        binding.btDynamic.setThrottledClickListener {
            ActivityUtils.startActivity(
                Intent(this, MyDynamicEventListActivity::class.java)
                    .putExtra("eventId", eventId)
            )
        }

        binding.btSubmit.setThrottledClickListener {
            ActivityUtils.startActivity(
                Intent(this, SubmitDynamicEventActivity::class.java)
                    .putExtra("eventId", eventId)
            )
        }

        // Does nothing until a detail has been bound, because the dialog needs its address and
        // coordinates.
        binding.titleLayout3.setThrottledClickListener {
            binding.eventDetail?.also {
                MapDialog(it.address, it.lat, it.lng).showDialog(supportFragmentManager)
            }
        }

        fileAdapter.setOnItemClickListener { adapter, view, position ->
            openFile(adapter, position)
        }

        rescuePlanAdapter.setOnItemClickListener { adapter, view, position ->
            openFile(adapter, position, true)
        }

    }

    /**
     * Rescue-plan items open as name.format, so name "plan" with format "pdf" gives "plan.pdf";
     * other attachments use the name alone. Any exception, including one from a bad position, is
     * printed and swallowed.
     */
    private fun openFile(adapter: BaseQuickAdapter<*, *>, position: Int, isRescuePlan: Boolean = false) {
        try {
            (adapter.data[position] as? FileItem)?.also {
                val fileName = if (isRescuePlan) {
                    "${it.name}.${it.format}"
                } else it.name
                FileOpener.open(this, it.url, fileName, StringUtils.getFileProviderKey(AppHolder.get()))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Des 根据alpha值更改颜色透明度
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Only alpha is scaled: alpha 255 with fraction 0.5 gives 127 after truncation, while red,
        // green and blue stay as they are.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

}
