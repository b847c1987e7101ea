/*
 * Reusable holder for one cell's value, sizing model, label and position; update overwrites all
 * five fields and takes column before row.
 */
package app.grid.cell;

import sheet.CellSizer;

public class CellValue<T> {
    public T value;
    public CellSizer<T> model;
    public String label;
    public int row;
    public int column;

    public void update(CellSizer<T> model, T value, String label, int column, int row) {
        this.model = model;
        this.label = label;
        this.value = value;
        this.row = row;
        this.column = column;
    }
}
