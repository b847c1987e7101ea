package app.grid.render;

/**
 * Abstract CellRenderer with no members; concrete subclasses still implement all three
 * CellRenderer methods.
 */
public abstract class BaseCellRenderer<T> implements CellRenderer<T> {

}
