/*
 * Addresses a grid cell; coordinates make it its own owner, while the other constructor points it
 * at an owner and sets row and column to -1.
 */
package app.grid.cell;

public class CellAddress {
    public int column;
    public CellAddress owner;
    public int row;
    public int index;

    public CellAddress(int row, int column) {
        this.row = row;
        this.column = column;
        this.owner = this;
    }

    public CellAddress(CellAddress owner) {
        this.row = -1;
        this.column = -1;
        this.owner = owner;
    }
}
