package app.grid.render;

/**
 * Abstract base for value renderers that adds no members to BaseCellRenderer.
 */
public abstract class ValueCellRenderer<T> extends BaseCellRenderer<T> {

}
