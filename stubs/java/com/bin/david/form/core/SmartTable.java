// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls. It keeps
// the data, columns, styles and row heights the callers read and write, drawn as plain text in a
// grid: the column titles (when shown), then a line a row, each cell in its colours.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.matrix.MatrixHelper;

import java.util.List;

public class SmartTable<T> extends View {
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint grid = new Paint();
    private final TableConfig config = new TableConfig();
    private final MatrixHelper matrixHelper = new MatrixHelper();
    private TableData<T> tableData;
    private boolean zoom = true;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        config.setPaint(paint);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        if (tableData != null) {
            this.tableData = tableData;
            notifyDataChanged();
        }
    }

    public TableData<T> getTableData() {
        return tableData;
    }

    /**
     * Measures the rows again: each row is as high as its cell of most lines ("\n" parts) of
     * content text, plus the vertical padding.
     */
    public void notifyDataChanged() {
        if (tableData != null) {
            int textHeight = (int) (config.getContentStyle().getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            int[] heights = new int[tableData.getLineSize()];
            for (int r = 0; r < heights.length; r++) {
                int lines = 1;
                for (Column column : tableData.getColumns()) lines = Math.max(lines, column.format(tableData.getT().get(r)).split("\n").length);
                heights[r] = Math.max(lines * textHeight + 2 * config.getVerticalPadding(), config.getMinContentHeight());
            }
            tableData.getTableInfo().setLineHeightArray(heights);
        }
        invalidate();
    }

    public void addData(List<T> t, boolean isFoot) {
        if (tableData != null && t != null && !t.isEmpty()) {
            tableData.addData(t, isFoot);
            notifyDataChanged();
        }
    }

    /**
     * In this stub nothing reads the flag and the view handles no touch, so there is neither the
     * library's pinch zoom nor its drag scrolling.
     */
    public void setZoom(boolean zoom) {
        this.zoom = zoom;
        invalidate();
    }

    public MatrixHelper getMatrixHelper() {
        return matrixHelper;
    }

    /**
     * Columns as wide as their draw format gives, else as their longest text; the rows as high as
     * notifyDataChanged measured them, moved up by the scroll offset (the matrix helper's scale).
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) return;
        List<Column> columns = tableData.getColumns();
        float sp = getResources().getDisplayMetrics().scaledDensity;
        int padding = config.getVerticalPadding();
        paint.setTextSize(config.getContentStyle().getTextSize() * sp);
        int[] widths = new int[columns.size()];
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            float width = paint.measureText(column.getColumnName());
            for (T row : tableData.getT()) {
                for (String line : column.format(row).split("\n")) width = Math.max(width, paint.measureText(line));
            }
            widths[c] = column.getDrawFormat() != null ? column.getDrawFormat().measureWidth() : (int) width + 2 * padding;
        }
        int top = -matrixHelper.getScale();
        if (config.isShowColumnTitle()) {
            paint.setTextSize(config.getColumnTitleStyle().getTextSize() * sp);
            int height = Math.max((int) paint.getTextSize() + 2 * padding, config.getMinColumnTitleHeight());
            int titleColor = config.getColumnTitleBackground() != null ? config.getColumnTitleBackground().getBackgroundColor() : 0;
            String[] titles = new String[columns.size()];
            for (int c = 0; c < titles.length; c++) titles[c] = columns.get(c).getColumnName();
            drawLine(canvas, widths, top, height, titles, titleColor, config.getColumnTitleStyle().getTextColor(), null, -1);
            top += height;
        }
        paint.setTextSize(config.getContentStyle().getTextSize() * sp);
        int[] heights = tableData.getTableInfo().getLineHeightArray();
        for (int r = 0; r < tableData.getLineSize() && r < heights.length; r++) {
            String[] cells = new String[columns.size()];
            for (int c = 0; c < cells.length; c++) cells[c] = columns.get(c).format(tableData.getT().get(r));
            drawLine(canvas, widths, top, heights[r], cells, 0, config.getContentStyle().getTextColor(), columns, r);
            top += heights[r];
        }
    }

    /** One line of cells: its background, each cell's text lines centred, and the grid lines asked for. */
    @SuppressWarnings("unchecked")
    private void drawLine(Canvas canvas, int[] widths, int top, int height, String[] texts, int background,
                          int textColor, List<Column> columns, int row) {
        ICellBackgroundFormat<CellInfo> cellFormat = config.getContentCellBackgroundFormat();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // In this stub, grid lines take the column title's text colour, while the library draws
        // them with its own grid line styles from the table config.
        grid.setColor(config.getColumnTitleStyle().getTextColor());
        int left = 0;
        for (int c = 0; c < texts.length; c++) {
            int cellBackground = background;
            int color = textColor;
            if (columns != null && cellFormat != null) {
                CellInfo cell = new CellInfo();
                cell.set(columns.get(c), tableData.getT().get(row), texts[c], c, row);
                cellBackground = cellFormat.getBackGroundColor(cell);
                if (cellFormat.getTextColor(cell) != 0) color = cellFormat.getTextColor(cell);
            }
            if (cellBackground != 0) {
                grid.setColor(cellBackground);
                canvas.drawRect(left, top, left + widths[c], top + height, grid);
                grid.setColor(config.getColumnTitleStyle().getTextColor());
            }
            paint.setColor(color);
            paint.setTextAlign(Paint.Align.CENTER);
            String[] lines = texts[c].split("\n");
            float lineHeight = metrics.descent - metrics.ascent;
            float baseline = top + height / 2f - lineHeight * lines.length / 2f - metrics.ascent;
            for (int l = 0; l < lines.length; l++) canvas.drawText(lines[l], left + widths[c] / 2f, baseline + l * lineHeight, paint);
            if (config.isVerticalGrid()) canvas.drawLine(left, top, left, top + height, grid);
            left += widths[c];
        }
        if (config.isVerticalGrid()) canvas.drawLine(left, top, left, top + height, grid);
        if (config.isHorizontalGrid()) canvas.drawLine(0, top + height, left, top + height, grid);
    }
}
