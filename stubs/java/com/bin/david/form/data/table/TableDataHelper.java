// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.table;

/** Kept beside the table data it was made for. */
public class TableDataHelper {
    private final TableData<?> tableData;

    public TableDataHelper(TableData<?> tableData) {
        this.tableData = tableData;
    }

    public TableData<?> getTableData() {
        return tableData;
    }
}
