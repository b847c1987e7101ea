/*
 * Turns lists of string rows into map rows keyed by a heading row, shows them in a SmartTable, and
 * lets rows be selected, highlighted and scrolled to. In forward order the first raw row is the
 * heading; in reverse order it is the last, and toggleSortOrder reverses the cached rows and
 * rebuilds. selectedRow, textColor and contentTextSize are read by the nested cell formats and by
 * configure, so their setters reapply the config or rebuild from the tableRows cache. A row click
 * sets selectedRow, highlights that row and passes its index to onRowClickListener.
 */
package com.brilator.module.ui.mivenia.pilotcardsmarttable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.LogUtils
import com.brilator.views.sanhu.R
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.CellInfo
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat
import com.bin.david.form.data.format.draw.MultiLineDrawFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.MapTableData
import com.bin.david.form.data.table.TableDataHelper
import com.bin.david.form.utils.DensityUtils
import app.paging.Callback2

class MySmartTable(context: Context) : SmartTable<Any>(context) {
    /**
     * CellStyle reads selectedRow and textColor from this table on every draw, so it sees later
     * changes without being rebuilt.
     */
    private val cellStyle = CellStyle(context, this)

    // 选中行索引的缓存
    private var selectedRow = -1

    /**
     * While this is null, clicks neither select nor highlight a row, because onRowClicked checks
     * it first.
     */
    var onRowClickListener: Callback2<Int>? = null
    var sortIsPositiveSequence: Boolean = true      // true 正序, false 逆序
    /**
     * Holds the raw rows last shown, heading row included, which setContentTextSize and
     * toggleSortOrder rebuild from.
     */
    private var tableRows = ArrayList<ArrayList<String>>()   // 作为表格数据缓存

    /**
     * A null resource keeps the current color. Reinstalling cellStyle replaces any format set by
     * highlightRow.
     */
    fun setContentTextColor(@ColorRes clr: Int?) {
        if (clr != null) {
            textColor = ContextCompat.getColor(context, clr)
        }
        config.setContentCellBackgroundFormat(cellStyle)
        // 强制重绘
        invalidate()
    }

    /**
     * Changes the library-wide default font size as well, then rebuilds the fonts and reloads the
     * cached rows so the first column is remeasured.
     */
    fun setContentTextSize(contentTextSize0: Int) {
        FontStyle.setDefaultTextSize(contentTextSize0)
        contentTextSize = contentTextSize0
        configure(context)
        setNewTableData(tableRows)
    }

    private var contentTextSize = 15
    private var textColor = ContextCompat.getColor(context, R.color.white)

    init { configure(context) }

    /**
     * Example in forward order: [[Name, Age], [A, 1], [B, 2]] gives heading [Name, Age] and rows
     * {Name=A, Age=1}, {Name=B, Age=2}. If no data row maps, it returns early and keeps the
     * previous table and cache.
     */
    fun setNewTableData(rawRows: ArrayList<ArrayList<String>>) {
        val allRows = ArrayList<Any>()
        val headings =
            (if (sortIsPositiveSequence) rawRows.firstOrNull() else rawRows.lastOrNull())
                ?: arrayListOf()

        rawRows.forEachIndexed { index, row ->
            if (sortIsPositiveSequence) {
                if (index > 0) {  // 跳過第一行
                    addRow(row, headings, allRows)
                }
            } else {
                if (index < rawRows.size - 1) { // 跳過最後一行
                    addRow(row, headings, allRows)
                }
            }
        }

        if (allRows.isEmpty()) {
            return
        }
        val tableData = MapTableData.create("", allRows)
        tableData.attachHelper(TableDataHelper(tableData))
        tableData.setOnRowClickListener { cell, value, col, row ->
            onRowClicked(this, cell, value, col, row)
        }
        setTableData(tableData)

        val firstColumnTitles = if (sortIsPositiveSequence)
            rawRows.drop(1).mapNotNull { it.firstOrNull() }
        else
            rawRows.dropLast(1).mapNotNull { it.firstOrNull() }
        val longest = firstColumnTitles.maxByOrNull { it.length }.orEmpty()
        // Text over 10 characters is measured by its first 9, so a 12-character title is measured
        // as 9 characters; a 10-character title is kept whole.
        val limitedText = if (longest.length > 10) longest.take(9) else longest

        val textSizeSp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            contentTextSize.toFloat(),
            context.resources.displayMetrics
        )
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textSize = textSizeSp
        }
        val paddingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        )
        // Bold text width at the content size plus 16dp padding, turned into dp and raised to at
        // least 30, becomes the width given to the first column's multi-line format.
        val widthPx = paint.measureText(limitedText) + paddingPx
        val targetDp = DensityUtils.px2dp(context, widthPx)
        tableData.columns.firstOrNull()?.setDrawFormat(
            MultiLineDrawFormat<Any>(context, targetDp.coerceAtLeast(30))
        )
        setFixedColumn(0, true)
        // The cache is replaced only after a table was built, so it keeps the heading at the end
        // that matches sortIsPositiveSequence.
        tableRows = rawRows
    }

    /**
     * Chooses colors by row parity: even indices get a yellow background and white text, odd ones
     * transparent for both. The value is cast to Number, so a row index must be passed.
     */
    private class RowColorProvider(private val context: Context) :
        BaseCellBackgroundFormat<Int>() {
        override fun getBackGroundColor(value: Int?): Int {
            return evenRowBackgroundColor((value as Number).toInt())
        }

        override fun getTextColor(value: Int?): Int {
            return evenRowTextColor((value as Number).toInt())
        }

        fun evenRowBackgroundColor(row: Int): Int {
            return if (row % 2 == 0) {
                ContextCompat.getColor(context, R.color.yellow)
            } else {
                Color.TRANSPARENT // 其他行不渲染背景
            }
        }

        fun evenRowTextColor(row: Int): Int {
            return if (row % 2 == 0) {
                ContextCompat.getColor(context, R.color.white)
            } else {
                Color.TRANSPARENT
            }
        }
    }

    /**
     * Builds the fonts from contentTextSize and textColor, so it has to run again after either
     * changes. Both grids are drawn, titles are hidden and zoom is off.
     */
    private fun configure(context: Context) {
        paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val config = config
        val rowColorProvider = RowColorProvider(context)
        
        config.apply {
            columnTitleStyle = FontStyle(
                context,
                contentTextSize,
                resources.getColor(R.color.white)
            )
            contentCellBackgroundFormat = cellStyle
            contentStyle = FontStyle(context, contentTextSize, textColor)
            isShowColumnTitle = false
            setYSequenceCellBgFormat(rowColorProvider)
            isVerticalGrid = true
            isHorizontalGrid = true
            isAutoWrap = false
            isShowTableTitle = false
        }
        setZoom(false)
    }

    /**
     * Pairs each value with the heading at the same index. Under [Name, Age], the row [A, 1, x]
     * gives {Name=A, Age=1}. A duplicate heading keeps the later value, and an empty map is not
     * added.
     */
    private fun addRow(
        row: java.util.ArrayList<String>,
        headings: java.util.ArrayList<String>,
        allRows: java.util.ArrayList<Any>
    ) {
        val map = linkedMapOf<String, String>()
        row.forEachIndexed { index, value ->
            if (index < headings.size) map[headings[index]] = value
        }
        if (map.isNotEmpty()) allRows += map
    }

    /**
     * Does nothing when no table data exists or colIndex is not below the column count.
     */
    fun setFixedColumn(colIndex: Int, v: Boolean) {
        val col = tableData?.columns?.size ?: 0
        if (col > colIndex) {
            val cellInfoList = tableData.columns
            val fixedColumn = cellInfoList[colIndex]
            fixedColumn.isFixed = v
        }
    }

    /**
     * Every cell background takes defaultColor. Text in the given row takes highlightColor, or
     * holo orange light when that is null, and other rows use textColor until cellStyle is
     * reinstalled.
     */
    fun highlightRow(row: Int, @ColorRes highlightColor: Int?, @ColorRes defaultColor: Int = android.R.color.transparent) {
        val cellInfoProvider = object :
            BaseCellBackgroundFormat<CellInfo<*>>() {
            override fun getBackGroundColor(t: CellInfo<*>?): Int {
                return ContextCompat.getColor(context, defaultColor)
            }

            override fun getTextColor(t: CellInfo<*>?): Int {
                if (t != null && t.row == row) return ContextCompat.getColor(context,
                    highlightColor ?: android.R.color.holo_orange_light)
                return textColor
            }
        }
        config.contentCellBackgroundFormat = cellInfoProvider
        invalidate()
    }

    /**
     * Backgrounds stay transparent. Text in selectedRow uses textColor and all other rows white.
     */
    private class CellStyle(private val context: Context,
        private val table: MySmartTable) : BaseCellBackgroundFormat<CellInfo<*>>() {
        override fun getBackGroundColor(cellInfo: CellInfo<*>?): Int {
            return ContextCompat.getColor(context, android.R.color.transparent)
        }

        override fun getTextColor(t: CellInfo<*>?): Int {
            return if (t != null && t.row == table.selectedRow) table.textColor
            else{ ContextCompat.getColor(context, android.R.color.white)}
        }
    }

    /**
     * Reverses a copy of the cache, so [H, A, B] becomes [B, A, H]. With the flag flipped,
     * setNewTableData takes H from the end and shows B before A, then row 0 is selected without
     * animation.
     */
    fun toggleSortOrder() {
        sortIsPositiveSequence = !sortIsPositiveSequence
        val reversedRawRows = ArrayUtils.copy(tableRows.toTypedArray())?.toMutableList()?.also { it.reverse() } as ArrayList<ArrayList<String>>

        setNewTableData(reversedRawRows)
        selectRow(0, 0L)
    }

    /**
     * Always takes the first raw row as heading, whatever the sort order. It leaves tableRows
     * unchanged, so a later rebuild from the cache drops these rows.
     */
    fun appendRows(raw: ArrayList<ArrayList<String>>) {
        val before = ArrayList<Any>()
        val head = raw.firstOrNull() ?: arrayListOf()
        raw.forEachIndexed { index, row ->
            if (index > 0) addRow(row, head, before)
        }
        if (before.isNotEmpty()) {
            addData(before, true)
        } else {
            LogUtils.dTag("======-----", "allList is empty")
        }
    }

    /**
     * Returns 0 when no config exists.
     */
    fun getBackgroundColors(): Int {
        return config?.contentBackgroundColor ?: 0
    }

    /**
     * Sets both the table's content background and the view's own background.
     */
    fun setSmartTableBackgroundColor(@ColorInt bgc:Int) {
        config.contentBackgroundColor = bgc
        setBackgroundColor(bgc)
    }

    fun setTitleBackgroundColor(@ColorInt clr:Int) {
        config.columnTitleBackground = BaseBackgroundFormat(clr)
    }

    /**
     * Runs only when a listener is set. It records the row before highlighting it and calling the
     * listener.
     */
    private fun onRowClicked(table: MySmartTable, cell: Column<*>, value: Any?, col: Int, row: Int) {
        onRowClickListener?.let {
            table.selectedRow = row
            table.highlightRow(row, R.color.yellow)
            onRowClickListener?.accept(row)
        }
    }

    /**
     * The target y is the sum of heights of rows before `row`, minus the first row's height. With
     * heights [40, 50, 60] and row 2, that is 90 - 40 = 50. It animates from matrixHelper.scale to
     * that target over detime milliseconds and returns early without line heights.
     */
    fun scrollToRow(row: Int, detime: Long) {
        val lineHeightArrays = tableData?.tableInfo?.lineHeightArray ?: return
        val h0 = lineHeightArrays
        if (h0.size == 0) return
        val moveToY = lineHeightArrays.withIndex().filter { it.index < row }.sumOf { it.value }
        val curY = matrixHelper.scale
        ValueAnimator.ofInt(curY, moveToY - (lineHeightArrays.firstOrNull() ?: 0)).apply {
            duration = detime
            addUpdateListener { applyAnimatedZoom(this@MySmartTable, it) }
            start()
        }
    }

    /**
     * Ignores row indices greater than the number of measured lines.
     */
    fun selectRow(row: Int, detime: Long) {
        if (row > (tableData?.tableInfo?.lineHeightArray?.size ?: 0)) { return }
        selectedRow = row
        highlightRow(row, R.color.yellow)
        scrollToRow(selectedRow, detime)
    }

    /**
     * Writes each animated value into matrixHelper.scale, then starts scaleAnimator from the
     * current scaleFactor, or 1 when that is missing.
     */
    private fun applyAnimatedZoom(table: MySmartTable, animation: ValueAnimator) {
        val moveTo = animation.animatedValue as Int
        table.matrixHelper?.scale = moveTo
        table.matrixHelper?.scaleAnimator?.animate(table.matrixHelper?.scaleFactor ?: 1f, 0f, 1612f)
    }
}
