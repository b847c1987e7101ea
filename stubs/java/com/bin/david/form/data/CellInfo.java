// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data;

import com.bin.david.form.data.column.Column;

/** One content cell handed to the cell formats: its row data, column, text and position. */
public class CellInfo<T> {
    public T data;
    public int row;
    public int col;
    public Column<T> column;
    public String value;

    public void set(Column<T> column, T t, String value, int col, int row) {
        this.column = column;
        this.data = t;
        this.value = value;
        this.col = col;
        this.row = row;
    }
}
