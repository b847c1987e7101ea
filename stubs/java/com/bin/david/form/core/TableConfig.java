// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls. It keeps
// the data, columns, styles and row heights the callers read and write; SmartTable draws them.
// The grid and wrap switches (verticalGrid, horizontalGrid, autoWrap) and the minimum row heights
// (minContentHeight, minColumnTitleHeight) are kept under the names the callers give them.
package com.bin.david.form.core;

import android.graphics.Paint;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;

/**
 * Every setter here only stores its value, and nothing in this stub reads the fields back except
 * the getters, so grid, wrap, padding and minimum-height settings change nothing in tests.
 */
public class TableConfig {
    private FontStyle contentStyle = new FontStyle();
    private FontStyle columnTitleStyle = new FontStyle();
    private ICellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    private ICellBackgroundFormat<Integer> YSequenceCellBgFormat;
    private IBackgroundFormat columnTitleBackground;
    private int contentBackgroundColor;
    private boolean showColumnTitle = true;
    private boolean showTableTitle = true;
    private boolean verticalGrid = true;
    private boolean horizontalGrid = true;
    private boolean autoWrap = true;
    private int verticalPadding = 10;
    private int minContentHeight;
    private int minColumnTitleHeight;
    private Paint paint;

    public FontStyle getContentStyle() { return contentStyle; }
    public TableConfig setContentStyle(FontStyle contentStyle) { this.contentStyle = contentStyle; return this; }
    public FontStyle getColumnTitleStyle() { return columnTitleStyle; }
    public TableConfig setColumnTitleStyle(FontStyle columnTitleStyle) { this.columnTitleStyle = columnTitleStyle; return this; }
    public ICellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() { return contentCellBackgroundFormat; }
    public TableConfig setContentCellBackgroundFormat(ICellBackgroundFormat<CellInfo> format) { this.contentCellBackgroundFormat = format; return this; }
    public ICellBackgroundFormat<Integer> getYSequenceCellBgFormat() { return YSequenceCellBgFormat; }
    public TableConfig setYSequenceCellBgFormat(ICellBackgroundFormat<Integer> format) { this.YSequenceCellBgFormat = format; return this; }
    public IBackgroundFormat getColumnTitleBackground() { return columnTitleBackground; }
    public TableConfig setColumnTitleBackground(IBackgroundFormat background) { this.columnTitleBackground = background; return this; }
    public int getContentBackgroundColor() { return contentBackgroundColor; }
    public TableConfig setContentBackgroundColor(int color) { this.contentBackgroundColor = color; return this; }
    public boolean isShowColumnTitle() { return showColumnTitle; }
    public TableConfig setShowColumnTitle(boolean show) { this.showColumnTitle = show; return this; }
    public boolean isShowTableTitle() { return showTableTitle; }
    public TableConfig setShowTableTitle(boolean show) { this.showTableTitle = show; return this; }
    public boolean isVerticalGrid() { return verticalGrid; }
    public void setVerticalGrid(boolean verticalGrid) { this.verticalGrid = verticalGrid; }
    public boolean isHorizontalGrid() { return horizontalGrid; }
    public void setHorizontalGrid(boolean horizontalGrid) { this.horizontalGrid = horizontalGrid; }
    public boolean isAutoWrap() { return autoWrap; }
    public void setAutoWrap(boolean autoWrap) { this.autoWrap = autoWrap; }
    public int getVerticalPadding() { return verticalPadding; }
    public TableConfig setVerticalPadding(int verticalPadding) { this.verticalPadding = verticalPadding; return this; }
    public int getMinContentHeight() { return minContentHeight; }
    public TableConfig setMinContentHeight(int height) { this.minContentHeight = height; return this; }
    public int getMinColumnTitleHeight() { return minColumnTitleHeight; }
    public TableConfig setMinColumnTitleHeight(int height) { this.minColumnTitleHeight = height; return this; }
    public Paint getPaint() { return paint; }
    public void setPaint(Paint paint) { this.paint = paint; }
}
