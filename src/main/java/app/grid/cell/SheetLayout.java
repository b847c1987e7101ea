/*
 * Holds the sheet's geometry, scale, spacing and data model, together with the per-column sizes,
 * offsets and address grid derived from them. setColumnCount must run before computeCellSizes and
 * createGrid, because both size their arrays from the column count. computeCellSizes does nothing,
 * and measureCell returns 1, until setDataModel supplies a model. Setting a model, recomputing
 * sizes or calling reset drops the grid, so createGrid has to run again afterwards.
 */
package app.grid.cell;

import android.graphics.Rect;

import sheet.CellSizer;
import sheet.SheetData;
import sheet.SheetModel;

public class SheetLayout {
    private Rect bounds;
    private int width;
    private int height;
    private int top;
    private int left;
    private int bottom;
    private SheetModel dataModel;
    private CellAddress[][] grid;
    private int rowCount;
    private int columnCount;
    private int multiplier = 1;
    private int[] offsets;
    private int[] cellSizes;
    /**
     * Set on the first non-null model and left true by reset.
     */
    private boolean modelSet;
    private float scale = 1.0f;
    private int spacing;


    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    /**
     * Clears only grid, offsets, bounds and model; sizes, counts, scale and position stay, and
     * with the model gone computeCellSizes is skipped and measureCell returns 1.
     */
    public void reset() {
        this.grid = null;
        this.offsets = null;
        this.bounds = null;
        this.dataModel = null;
    }

    public void computeCellSizes(SheetData sheetData) {
        if (this.dataModel != null) {
            // Each column's width is its span length at level -1 of the span index; spans 1, 2, 1
            // give sizes [1, 2, 1] and an offsets array of length 4.
            this.cellSizes = new int[this.columnCount];
            int total = 0;
            for (int i = 0; i < this.columnCount; i++) {
                int widthForColumn = sheetData.getSpanIndex().getSpanLength(-1, i);
                this.cellSizes[i] = widthForColumn;
                total += widthForColumn;
            }
            this.offsets = new int[total];

            // The grid no longer matches the new sizes.
            this.grid = null;
        }
    }

    public int[] getCellSizes() {
        return this.cellSizes;
    }


    public int getScaledSpacing() {
        // Truncates toward zero: scale 1.5 with spacing 3 gives 4.
        return (int) (this.scale * this.spacing);
    }

    public int[] getOffsets() {
        return this.offsets;
    }

    public int getMultiplier() {
        return this.multiplier;
    }

    public CellAddress[][] getGrid() {
        return this.grid;
    }

    public int measureCell(CellSizer cellSizer, int i) {
        if (this.dataModel != null) {
            return cellSizer.measure(this, i);
        }
        return 1;
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public int getTop() {
        return this.top;
    }

    public int getBottom() {
        return this.bottom;
    }

    public int getScaledHeight() {
        return (int) (this.height * this.scale);
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Scales by the given factor, not by the stored scale.
     */
    public int getScaledWidth(float factor) {
        return (int) (this.width * factor);
    }

    public SheetModel getDataModel() {
        return this.dataModel;
    }

    public int getLeft() {
        return this.left;
    }


    public void createGrid(int rowCount) {
        this.rowCount = rowCount;
        // Indexed column first, then row.
        this.grid = new CellAddress[this.columnCount][rowCount];
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }



    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        // Replaces any offsets from computeCellSizes with one slot per column.
        this.offsets = new int[columnCount];
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }


    public void setBounds(Rect rect) {
        this.bounds = rect;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    public void setDataModel(SheetModel sheetModel) {
        this.dataModel = sheetModel;
        if (this.dataModel != null) {
            this.modelSet = true;
            // A null model leaves the grid and modelSet as they were.
            this.grid = null;
        }
    }
}
