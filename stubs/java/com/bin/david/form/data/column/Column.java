// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.ArrayList;
import java.util.List;

/** One column: its name, the values of each row as text, whether it stays fixed, how it draws. */
public class Column<T> {
    private final String columnName;
    private final List<String> values = new ArrayList<>();
    private boolean fixed;
    private IDrawFormat<T> drawFormat;

    public Column(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() { return columnName; }
    public List<String> getValues() { return values; }
    public boolean isFixed() { return fixed; }
    public void setFixed(boolean fixed) { this.fixed = fixed; }
    public IDrawFormat<T> getDrawFormat() { return drawFormat; }
    public void setDrawFormat(IDrawFormat<T> drawFormat) { this.drawFormat = drawFormat; }
}
