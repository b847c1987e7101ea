// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
// attachHelper and TableDataHelper are kept under the names the caller gives them.
package com.bin.david.form.data.table;

import com.bin.david.form.data.TableInfo;
import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.List;

public class TableData<T> {
    private final String tableName;
    private final List<Column> columns;
    private final List<T> t;
    private final TableInfo tableInfo = new TableInfo();
    private OnRowClickListener<T> onRowClickListener;
    private TableDataHelper helper;

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = new ArrayList<>(t);
        this.columns = columns;
    }

    public String getTableName() { return tableName; }
    public List<Column> getColumns() { return columns; }
    public List<T> getT() { return t; }
    public int getLineSize() { return t.size(); }
    public TableInfo getTableInfo() { return tableInfo; }

    public void addData(List<T> data, boolean isFoot) {
        if (isFoot) t.addAll(data); else t.addAll(0, data);
    }

    public OnRowClickListener<T> getOnRowClickListener() { return onRowClickListener; }
    public void setOnRowClickListener(OnRowClickListener<T> onRowClickListener) { this.onRowClickListener = onRowClickListener; }
    public TableDataHelper getHelper() { return helper; }
    public void attachHelper(TableDataHelper helper) { this.helper = helper; }

    public interface OnRowClickListener<T> {
        void onClick(Column column, T t, int col, int row);
    }
}
