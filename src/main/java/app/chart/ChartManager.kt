/*
 * Lists a fixed set of charts in a bottom sheet inside a CoordinatorLayout and opens the newest
 * chart file for a tapped item. A tap finds the newest .pdf or .enc file in that item's directory.
 * A .pdf is opened directly through FileOpener. An .enc file is decrypted on a worker thread into
 * cacheDir/chart_temp, and the result is opened on the UI thread. That temp directory is shared:
 * each decryption clears it first, and resetContent clears it too.
 */
package app.chart

import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.DialogChartListBinding
import com.brilator.module.common.CommonUiHelper
import com.brilator.utils.AesUtil
import com.brilator.utils.AppLog
import com.brilator.utils.AppSettings
import com.brilator.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import files.FileOpener
import java.io.File

object ChartManager {

    /**
     * The first value is the name shown to the user and the toast text; the second is the
     * directory name looked up under CHART_DIR.
     */
    private val chartItems = listOf(
        ChartItem("北京区域图", "北京区域图"),
        ChartItem("成都区域图", "成都区域图"),
        ChartItem("广州区域图", "广州区域图"),
        ChartItem("上海区域图", "上海区域图"),
        ChartItem("沈阳区域图", "沈阳区域图"),
        ChartItem("中国民航航路图", "民航航路图"),
    )

    /** 清理解密临时目录下的所有文件 */
    @JvmStatic
    fun clearTempFiles(activity: FragmentActivity) {
        // Failures are logged and not rethrown, so callers go on even if some temp files remain.
        try {
            val tempDir = File(activity.cacheDir, "chart_temp")
            if (tempDir.exists()) {
                // Only direct entries are deleted; the chart_temp directory itself is kept.
                tempDir.listFiles()?.forEach { it.delete() }
            }
        } catch (e: Exception) {
            AppLog.errorTagged("ChartInstance", "清理临时文件失败: ${e.message}")
        }
    }

    @JvmStatic
    fun resetContent(content: CoordinatorLayout) {
        // Temp files are cleared only when the container's context is itself a FragmentActivity.
        content.removeAllViews()
        (content.context as? FragmentActivity)?.let { activity ->
            clearTempFiles(activity)
        }
    }

    /**
     * получить последний файл карты (.pdf или .enc) в директории
     */
    private fun findLatestChartFile(dirName: String): File? {
        val dir = File(getChartDirPath(dirName))
        if (!dir.exists() || !dir.isDirectory) return null
        val files = dir.listFiles { file -> isChartFile(file) }
        if (files.isNullOrEmpty()) return null
        // The newest file by modification time wins: with a.pdf at time 100 and b.enc at time 200,
        // b.enc is picked and goes through decryption.
        return files.maxByOrNull { it.lastModified() }
    }

    /**
     * проверяет является ли этот файл файлом графики / карты
     */
    private fun isChartFile(file: File): Boolean {
        // The match is case-insensitive, so "MAP.PDF" counts, while directories named like charts
        // are skipped.
        return file.isFile &&
                (file.name.endsWith(".pdf", true) || file.name.endsWith(".enc", true))
    }

    private fun getChartDirPath(dirName: String): String {
        // CHART_DIR is joined as is with no separator added; for example, dir "北京区域图" gives
        // CHART_DIR + "北京区域图/".
        return AppSettings.CHART_DIR + dirName + "/"
    }

    /** Open the latest chart file for the given item */
    private fun openChart(activity: FragmentActivity, item: ChartItem) {
        val latestFile = findLatestChartFile(item.dir)

        // A missing directory or a missing match ends here with a toast that points the user to
        // data sync.
        if (latestFile == null || !latestFile.exists()) {
            ToastUtil.getDefault().showToast("暂无${item.name}数据，请前往更多→数据同步进行情报数据同步")
            return
        }

        if (latestFile.name.endsWith(".enc", true)) {
            decryptAndOpen(activity, latestFile)
        } else {
            try {
                FileOpener.openFile(
                    activity,
                    latestFile.absolutePath,
                    latestFile.name,
                    "com.brilator.views.sanhu.fileprovider"
                )
            } catch (e: Exception) {
                AppLog.errorTagged("ChartInstance", "打开航图文件失败: ${e.message}")
                ToastUtil.getDefault().showToast("打开航图失败")
            }
        }
    }

    /** 先清理临时目录，再解密到该目录并打开 */
    private fun decryptAndOpen(activity: FragmentActivity, encFile: File) {
        ToastUtil.getDefault().showToast("正在打开...")
        // Decryption runs off the calling thread; its result comes back through runOnUiThread in
        // decryptInBackground.
        Thread { decryptInBackground(activity, encFile) }.start()
    }

    private fun decryptInBackground(activity: FragmentActivity, encFile: File) {
        val pdfFile: File
        val success: Boolean
        // The lock on the object lets only one clear-and-decrypt run at a time, so two taps cannot
        // empty the directory during each other's decryption.
        synchronized(this) {
            clearTempFiles(activity)
            val tempDir = File(activity.cacheDir, "chart_temp")
            if (!tempDir.exists()) tempDir.mkdirs()
            // The output keeps the source's base name, so "chart_v2.enc" becomes
            // chart_temp/chart_v2.pdf.
            pdfFile = File(tempDir, encFile.nameWithoutExtension + ".pdf")
            success = AesUtil.decryptFile(encFile.absolutePath, pdfFile.absolutePath)
        }
        // Opening the file and showing toasts are handed back to the UI thread.
        activity.runOnUiThread { onDecryptFinished(success, pdfFile, activity, encFile) }
    }

    private fun onDecryptFinished(success: Boolean, pdfFile: File, activity: FragmentActivity, encFile: File) {
        // Decryption counts as a success only if AesUtil reports true and the output file exists.
        if (success && pdfFile.exists()) {
            try {
                FileOpener.openFile(
                    activity,
                    pdfFile.absolutePath,
                    pdfFile.name,
                    "com.brilator.views.sanhu.fileprovider"
                )
            } catch (e: Exception) {
                AppLog.errorTagged("ChartInstance", "打开航图文件失败: ${e.message}")
                ToastUtil.getDefault().showToast("打开航图失败")
            }
        } else {
            AppLog.errorTagged("ChartInstance", "航图解密失败: ${encFile.absolutePath}")
            ToastUtil.getDefault().showToast("航图解密失败")
        }
    }

    /** Show the chart list in the given CoordinatorLayout container */
    @JvmStatic
    fun showChartSheet(
        activity: FragmentActivity,
        content: CoordinatorLayout,
        onCloseListener: View.OnClickListener?
    ) {

        // Any earlier sheet or other content is dropped before the list is inflated.
        content.removeAllViews()

        val binding = DialogChartListBinding.inflate(LayoutInflater.from(activity), content, false)
        content.addView(binding.root)

        // The sheet cannot be hidden by dragging, peeks at 400dp and starts fully expanded.
        val behavior = BottomSheetBehavior.from(binding.chartCard)
        behavior.isHideable = false
        behavior.peekHeight = CommonUiHelper.dp2px(400f)
        behavior.isFitToContents = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.subtitleText.text = "航图"
        // Closing removes the sheet and then calls the listener; unlike resetContent, it does not
        // clear temp files.
        binding.chartIcon.setOnClickListener { view ->
            content.removeAllViews()
            onCloseListener?.onClick(view)
        }

        binding.chartList.visibility = View.VISIBLE
        binding.chartLayout.visibility = View.GONE

        val adapter = ChartAdapter(chartItems) { _, item ->
            openChart(activity, item)
        }
        binding.chartList.layoutManager = LinearLayoutManager(activity)
        binding.chartList.adapter = adapter
        // With no item animator, list changes show without animations.
        binding.chartList.itemAnimator = null
    }
}
