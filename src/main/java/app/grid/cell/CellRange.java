/*
 * Stores a rectangular cell range as four ints in constructor order and reads them back, treating
 * x values as rows and y values as columns.
 */
package app.grid.cell;

import java.util.Arrays;

public class CellRange {
    private int[] cellRange;

    /**
     * Indices 0 to 3 hold x1, y1, x2, y2, so (2, 5, 4, 9) gives rows 2 to 4 and columns 5 to 9.
     */
    public CellRange(int x1, int y1, int x2, int y2) {
        this.cellRange = new int[4];
        this.cellRange[0] = x1;
        this.cellRange[1] = y1;
        this.cellRange[2] = x2;
        this.cellRange[3] = y2;
    }

    public int getLastRow() {
        return this.cellRange[2];
    }

    public int getFirstRow() {
        return this.cellRange[0];
    }

    public int getLastColumn() {
        return this.cellRange[3];
    }

    public int getFirstColumn() {
        return this.cellRange[1];
    }

    @Override
    public String toString() {
        return "CellRange{cellRange=" + Arrays.toString(this.cellRange) + '}';
    }
}
