// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.Map;

/** One column: its name, the text it shows for a row, whether it stays fixed, how it draws. */
public class Column<T> {
    private final String columnName;
    private boolean fixed;
    private IDrawFormat<T> drawFormat;

    public Column(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() { return columnName; }
    /** The row's value under the column's name (rows given as maps), as text; "" for none. */
    public String format(Object row) {
        Object value = row instanceof Map ? ((Map<?, ?>) row).get(columnName) : null;
        return value == null ? "" : String.valueOf(value);
    }
    public boolean isFixed() { return fixed; }
    public void setFixed(boolean fixed) { this.fixed = fixed; }
    public IDrawFormat<T> getDrawFormat() { return drawFormat; }
    public void setDrawFormat(IDrawFormat<T> drawFormat) { this.drawFormat = drawFormat; }
}
