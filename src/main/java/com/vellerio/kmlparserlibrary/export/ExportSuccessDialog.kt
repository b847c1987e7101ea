/*
 * Builds and shows an export-result dialog in code, with a title, an optional snapshot card, a
 * clickable info text and close/share buttons. The current file, format, coordinate type and
 * snapshot live in local variables. Span clicks open format or coordinate pickers, which call
 * caller-supplied conversion callbacks. When a callback returns a new file and optional bitmap,
 * those locals are updated and the info text is rebuilt. Tapping the card opens a full-screen
 * preview of the current snapshot. The close button and back-press cancel both call onDismiss,
 * while sharing dismisses and passes the current snapshot.
 */
package com.vellerio.kmlparserlibrary.export

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.vellerio.kmlparserlibrary.R
import com.vellerio.kmlparserlibrary.utils.ToastUtils2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import java.io.File

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder

/**
 * 导出成功弹窗 — 支持预览 + 分享。
 */
internal object ExportSuccessDialog {

    /**
     * The listener gets the chosen format and must call the callback with the resulting file and
     * optional snapshot; until it does, the dialog keeps showing the old file and format.
     */
    fun interface FormatChangeListener {
        fun onFormatChange(newFormat: String, callback: (File, Bitmap?) -> Unit)
    }

    /**
     * Picker labels, index-aligned with COORD_TYPES, so reordering one array requires reordering
     * the other.
     */
    private val COORD_LABELS = arrayOf("WGS84 (GPS通用)", "GCJ02 (高德/腾讯)", "BD09 (百度)")
    /**
     * Codes read by coordinateSystemName: 0 is WGS84, 1 is GCJ02, 2 is BD09; a picker index is
     * mapped through this array.
     */
    private val COORD_TYPES = intArrayOf(0, 1, 2)

    /**
     * Creates views and dialogs, so it must run on the Android main thread; elementCount is only
     * shown when elements is null or empty.
     */
    @SuppressLint("SetTextI18n")
    fun show(
        context: Context,
        file: File,
        snapshot: Bitmap? = null,
        elementCount: Int = 0,
        elements: List<ExportableElement>? = null,
        currentFormat: String = "kml",
        currentCoordinateType: Int = 0,
        onCoordinateConvert: ((Int, (File, Bitmap?) -> Unit) -> Unit)? = null,
        onFormatChanged: FormatChangeListener? = null,
        onShareFile: ((Bitmap?) -> Unit)? = null,
        onFileClick: ((File) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ) {
        val density = context.resources.displayMetrics.density
        // Corner radius in pixels, e.g. density 2.0 gives 16px.
        val radius = 8 * density

        // These locals are captured by the nested functions and span listeners below; conversion
        // callbacks update them, and refreshInfo and the share button read them.
        var currentFile = file
        var currentSnapshot = snapshot
        var currentFmt = currentFormat
        var currentCoord = currentCoordinateType

        // Holds the first known snapshot; format changes prefer it, while coordinate conversions
        // overwrite it.
        var cachedSnapshot: Bitmap? = snapshot

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val p = (16 * density).toInt()
            setPadding(p, p, p, (24 * density).toInt())
        }

        root.addView(TextView(context).apply {
            text = "导出文件"; textSize = 18f; setTextColor(0xFF333333.toInt())
            setTypeface(typeface, android.graphics.Typeface.BOLD)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = (12 * density).toInt() }
        })

        // ── 图片卡片（仅当 snapshot != null 时加入布局）──
        val cardView = MaterialCardView(context).apply {
            // The receiver prefix selects the card's property rather than the outer local radius.
            this.radius = radius
            strokeWidth = (1 * density).toInt()
            strokeColor = 0xFFCCCCCC.toInt()
            setCardBackgroundColor(0xFFEEEEEE.toInt())
            cardElevation = 0f
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (200 * density).toInt()).apply {
                bottomMargin = (4 * density).toInt()
            }
        }
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            cardView.addView(this)
        }
        val hintText = TextView(context).apply {
            textSize = 11f
            setTextColor(0xFF999999.toInt())
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = (10 * density).toInt() }
        }

        // 点击卡片时预览当前快照
        fun bindPreviewClick() {
            // currentSnapshot and currentCoord are read when the card is tapped, not when the
            // listener is bound; showPreview ignores a null snapshot.
            cardView.setOnClickListener {
                showPreview(context, currentSnapshot, coordinateSystemName(currentCoord))
            }
            hintText.text = "点击概览"
        }

        // Card and hint join the layout only when a snapshot is given here, so a snapshot first
        // arriving from a callback sets imageView without the card appearing.
        if (snapshot != null) {
            imageView.setImageBitmap(snapshot)
            bindPreviewClick()
            root.addView(cardView)
            root.addView(hintText)
        }

        val infoView = TextView(context).apply {
            textSize = 14f; setTextColor(0xFF333333.toInt()); setLineSpacing(6 * density, 1f)
            // LinkMovementMethod lets the ClickableSpans receive taps, and a zero highlight color
            // hides the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { bottomMargin = (16 * density).toInt() }
        }

        // 弹窗创建后赋值，供按钮关闭使用
        var dialog: AlertDialog? = null

        /** 构建 SpannableStringBuilder 信息文本 */
        fun refreshInfo() {
            // Builds the text from scratch on every call, so spans from earlier builds are
            // dropped; runs once below and again after each completed conversion.
            val ssb = SpannableStringBuilder()
            ssb.append("文件: ", ForegroundColorSpan(0xFF333333.toInt()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Marks where the name starts so only the file name, not the label, opens onFileClick.
            val fileStart = ssb.length
            ssb.append(currentFile.name)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) { onFileClick?.invoke(currentFile) }
                override fun updateDrawState(ds: TextPaint) { ds.color = 0xFF1976D2.toInt(); ds.isUnderlineText = false }
            }, fileStart, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // trim drops the summary's trailing newline so this line controls the spacing; the
            // size is re-read from disk on each refresh, and File.length() gives 0 for a missing
            // file.
            ssb.append("\n${buildElementSummary(elementCount, elements).trim()}\n大小: ${formatFileSize(currentFile.length())}\n")

            // The click span starts before the label so the whole "label: value" run is tappable,
            // while only the value gets the blue color.
            val fmtStart = ssb.length
            ssb.append("文件格式: ")
            val fmtValueStart = ssb.length
            ssb.append(shortFormatName(currentFmt))
            ssb.setSpan(ForegroundColorSpan(0xFF1976D2.toInt()), fmtValueStart, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The picker calls back only when a different format is chosen; the dialog
                    // state changes only once the listener reports the new file.
                    showFormatDialog(context, currentFmt) { newFmt ->
                        onFormatChanged?.onFormatChange(newFmt) { newFile, newSnapshot ->
                            currentFile = newFile
                            currentFmt = newFmt
                            // Once a snapshot is cached, format changes keep showing it; a new
                            // snapshot is used, and cached, only when none was cached before.
                            currentSnapshot = cachedSnapshot ?: newSnapshot
                            if (newSnapshot != null && cachedSnapshot == null) {
                                cachedSnapshot = newSnapshot
                            }
                            currentSnapshot?.let { imageView.setImageBitmap(it) }
                            // Rebinding resets the listener and the hint text; the listener itself
                            // already reads the current values.
                            bindPreviewClick()
                            refreshInfo()
                            ToastUtils2.getInstance().showToast("已转换为 ${shortFormatName(newFmt)}")
                        }
                    }
                }
                override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = false }
            }, fmtStart, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            ssb.append("\n")
            val coordStart = ssb.length
            ssb.append("当前坐标: ")
            val coordValueStart = ssb.length
            ssb.append(coordinateSystemName(currentCoord))
            ssb.setSpan(ForegroundColorSpan(0xFF1976D2.toInt()), coordValueStart, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The picker calls back only for a different coordinate type; the conversion
                    // result then replaces the file and type.
                    showCoordinateDialog(context, currentCoord) { targetType ->
                        onCoordinateConvert?.invoke(targetType) { newFile, newSnapshot ->
                            currentFile = newFile
                            currentCoord = targetType
                            // A null snapshot from the conversion keeps the previous image.
                            if (newSnapshot != null) {
                                cachedSnapshot = newSnapshot
                                currentSnapshot = newSnapshot
                                imageView.setImageBitmap(newSnapshot)
                            }
                            refreshInfo()
                        }
                    }
                }
                override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = false }
            }, coordStart, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            infoView.text = ssb
        }

        refreshInfo()
        root.addView(infoView)

        // 按钮行
        root.addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL; gravity = Gravity.END
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The lambda captures the dialog variable, which is assigned below before the dialog
            // is shown, so it is set by the time the button can be tapped.
            addView(createOutlinedButton(context, density, "关闭").also { btn ->
                btn.setOnClickListener { dismissAndNotify(dialog, onDismiss, it) }
            })
            addView(View(context).apply { layoutParams = LinearLayout.LayoutParams((10 * density).toInt(), 0) })
            addView(createFilledButton(context, density, "分享").also { btn ->
                btn.setOnClickListener {
                    // Sharing dismisses without calling onDismiss and passes the snapshot, which
                    // may be null.
                    dialog?.dismiss()
                    onShareFile?.invoke(currentSnapshot)
                }
            })
        })

        // With outside touches disabled, the cancel listener fires on back press and calls
        // onDismiss there.
        dialog = AlertDialogBuilder(context, R.style.KML_MultiChoiceDialogTheme)
            .setView(ScrollView(context).apply { addView(root) })
            .setOnCancelListener { onDialogCancel(onDismiss, it) }
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // Copies the existing attributes and changes only the width, applied after show(); e.g. a
        // 1080px-wide screen gives 918px.
        dialog.window?.attributes?.let { attrs ->
            val p = WindowManager.LayoutParams()
            p.copyFrom(attrs)
            p.width = (context.resources.displayMetrics.widthPixels * 0.85f).toInt()
            dialog.window?.attributes = p
        }
    }

    /**
     * dismiss() does not trigger the cancel listener, so onDismiss runs once on this path.
     */
    private fun dismissAndNotify(dialog: AlertDialog?, onDismiss: (() -> Unit)?, view: View) {
        dialog?.dismiss()
        onDismiss?.invoke()
    }

    /**
     * Back-press path; the dialog is already closing, so only the callback is needed.
     */
    private fun onDialogCancel(onDismiss: (() -> Unit)?, di: DialogInterface) {
        onDismiss?.invoke()
    }

    private fun buildElementSummary(totalCount: Int, elements: List<ExportableElement>?): String {
        // With no element list, the caller-provided total is shown as is.
        if (elements.isNullOrEmpty()) return "元素: $totalCount\n"
        // Elements are counted by exact type string; other types count toward size but add no
        // part, e.g. 3 Point, 1 Polygon and 1 other give "元素: 5  (3点/1面)", and parentheses stay
        // empty if nothing matches.
        val points = elements.count { it.type == "Point" }
        val lines = elements.count { it.type == "LineString" }
        val polygons = elements.count { it.type == "Polygon" }
        val circles = elements.count { it.type == "Circle" }
        val parts = mutableListOf<String>()
        if (points > 0) parts.add("${points}点")
        if (lines > 0) parts.add("${lines}线")
        if (polygons > 0) parts.add("${polygons}面")
        if (circles > 0) parts.add("${circles}圆")
        return "元素: ${elements.size}  (${parts.joinToString("/")})\n"
    }

    /**
     * Uses the Material outlined style attribute so the stroke settings below take effect.
     */
    private fun createOutlinedButton(context: Context, dp: Float, label: String): MaterialButton =
        MaterialButton(context, null, com.google.android.material.R.attr.materialButtonOutlinedStyle).apply {
            this.text = label; textSize = 12f
            setTextColor(0xFFA5A8AC.toInt()); setTypeface(typeface, android.graphics.Typeface.BOLD)
            cornerRadius = (8 * dp).toInt(); strokeWidth = (1 * dp).toInt()
            strokeColor = android.content.res.ColorStateList.valueOf(0xFFA5A8AC.toInt())
            backgroundTintList = android.content.res.ColorStateList.valueOf(0xFFFFFFFF.toInt())
            // Removing the state animator and elevation drops the press shadow; zero insets let
            // the 32dp layout height be the visible height.
            stateListAnimator = null; elevation = 0f; minWidth = (73 * dp).toInt()
            minHeight = (32 * dp).toInt(); setPadding((25 * dp).toInt(), 0, (25 * dp).toInt(), 0)
            insetTop = 0; insetBottom = 0; layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (32 * dp).toInt())
        }

    private fun createFilledButton(context: Context, dp: Float, label: String): MaterialButton =
        MaterialButton(context).apply {
            this.text = label; textSize = 12f; setTextColor(0xFFFDFEFF.toInt())
            cornerRadius = (8 * dp).toInt()
            backgroundTintList = android.content.res.ColorStateList.valueOf(0xFF3A82FF.toInt())
            stateListAnimator = null; elevation = 0f; minWidth = (73 * dp).toInt()
            minHeight = (32 * dp).toInt(); setPadding((25 * dp).toInt(), 0, (25 * dp).toInt(), 0)
            insetTop = 0; insetBottom = 0; layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (32 * dp).toInt())
        }

    private fun showPreview(context: Context, bitmap: Bitmap?, coordLabel: String) {
        // A null bitmap opens nothing.
        if (bitmap == null) return
        // A separate full-screen dialog on black, layered over the export dialog.
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0xFF000000.toInt()))
        val density = context.resources.displayMetrics.density
        val root = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(0xFF000000.toInt())
        }
        val imageView = ZoomableImageView(context).apply {
            setImageBitmap(bitmap)
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        root.addView(imageView)
        // Overlay at top-start showing the coordinate system name passed in.
        val badge = TextView(context).apply {
            text = coordLabel; textSize = 10f; setTextColor(0xCCFFFFFF.toInt())
            setPadding((6 * density).toInt(), (3 * density).toInt(), (6 * density).toInt(), (3 * density).toInt())
            val bg = android.graphics.drawable.GradientDrawable()
            bg.cornerRadius = 3 * density; bg.setColor(0x66000000); background = bg
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.TOP or Gravity.START
                topMargin = (16 * density).toInt(); marginStart = (16 * density).toInt()
            }
        }
        root.addView(badge)
        val closeBtn = TextView(context).apply {
            text = "关闭"; textSize = 15f; setTextColor(0xFFFFFFFF.toInt()); gravity = Gravity.CENTER
            setPadding((20 * density).toInt(), (10 * density).toInt(), (20 * density).toInt(), (10 * density).toInt())
            val bg = android.graphics.drawable.GradientDrawable()
            bg.cornerRadius = 20 * density; bg.setColor(0x80000000.toInt()); background = bg
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                bottomMargin = (40 * density).toInt()
            }
        }
        // Dismisses only the preview, leaving the export dialog open.
        closeBtn.setOnClickListener { dialog.dismiss() }
        root.addView(closeBtn)
        dialog.setContentView(root)
        dialog.show()
    }

    /**
     * Any code other than 1 or 2 is shown as WGS84.
     */
    private fun coordinateSystemName(type: Int): String = when (type) { 1 -> "GCJ02"; 2 -> "BD09"; else -> "WGS84" }
    /**
     * Long labels for the format picker; unknown formats are upper-cased, e.g. "gpx" becomes
     * "GPX".
     */
    private fun describeFormat(f: String) = when (f) { "kmz" -> "KMZ (KML压缩包)"; "geojson" -> "GeoJSON (通用地理格式)"; "kml" -> "KML (Google Earth)"; "xlsx" -> "Excel (电子表格)"; else -> f.uppercase() }
    private fun shortFormatName(f: String) = when (f) { "kmz" -> "KMZ"; "geojson" -> "GeoJSON"; "kml" -> "KML"; "xlsx" -> "Excel"; else -> f.uppercase() }

    private fun showCoordinateDialog(context: Context, currentType: Int, onSelected: (Int) -> Unit) {
        // indexOf gives -1 for an unknown type; coerceAtLeast(0) then preselects the first entry.
        val defaultIdx = COORD_TYPES.indexOf(currentType).coerceAtLeast(0)
        AlertDialogBuilder(context, R.style.KML_MultiChoiceDialogTheme)
            .setTitle("选择目标坐标系")
            .setSingleChoiceItems(COORD_LABELS, defaultIdx) { di, idx -> onCoordinateSelected(currentType, onSelected, di, idx) }
            .setNegativeButton("取消", null).show()
    }

    private fun onCoordinateSelected(currentType: Int, onSelected: (Int) -> Unit, di: DialogInterface, idx: Int) {
        // A tap both picks and dismisses; there is no confirm button.
        val coordType = COORD_TYPES[idx]
        di.dismiss()
        // Re-selecting the current type does nothing.
        if (coordType != currentType) onSelected(coordType)
    }

    private fun showFormatDialog(context: Context, currentFormat: String, onSelected: (String) -> Unit) {
        // The manager's list sets both the picker order and the selectable values.
        val formats = DocumentExportManager.getInstance().supportedFormats()
        val labels = formats.map { describeFormat(it) }.toTypedArray()
        val values = formats.toTypedArray()
        // An unknown current format preselects the first listed format.
        val defaultIdx = values.indexOf(currentFormat).coerceAtLeast(0)
        AlertDialogBuilder(context, R.style.KML_MultiChoiceDialogTheme)
            .setTitle("选择导出格式").setSingleChoiceItems(labels, defaultIdx) { di, idx -> onFormatSelected(values, currentFormat, onSelected, di, idx) }
            .setNegativeButton("取消", null).show()
    }

    private fun onFormatSelected(values: Array<String>, currentFormat: String, onSelected: (String) -> Unit, di: DialogInterface, idx: Int) {
        di.dismiss()
        // labels and values were built from the same list, so idx indexes values directly.
        val fmt = values[idx]
        if (fmt != currentFormat) onSelected(fmt)
    }

    /**
     * Thresholds use 1024, e.g. 1023 gives "1023 B", 1536 gives "1.5 KB", 3145728 gives "3.00 MB";
     * String.format uses the default locale, so the decimal separator may differ.
     */
    private fun formatFileSize(size: Long): String = when {
        size < 1024 -> "$size B"
        size < 1024 * 1024 -> String.format("%.1f KB", size / 1024.0)
        else -> String.format("%.2f MB", size / (1024.0 * 1024.0))
    }
}
