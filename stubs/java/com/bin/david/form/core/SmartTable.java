// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls. It keeps
// the data, columns, styles and row heights the callers read and write; drawing is left out.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bin.david.form.data.table.TableData;
import com.bin.david.form.matrix.MatrixHelper;

import java.util.List;

public class SmartTable<T> extends View {
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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

    /** Measures the rows again: each row is as high as the content text plus the vertical padding. */
    public void notifyDataChanged() {
        if (tableData != null) {
            int textHeight = (int) (config.getContentStyle().getTextSize() * getResources().getDisplayMetrics().scaledDensity);
            int[] heights = new int[tableData.getLineSize()];
            java.util.Arrays.fill(heights, Math.max(textHeight + 2 * config.getVerticalPadding(), config.getMinContentHeight()));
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

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
        invalidate();
    }

    public MatrixHelper getMatrixHelper() {
        return matrixHelper;
    }
}
