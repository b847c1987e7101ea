package app.grid.render;

/**
 * Abstract value renderer fixed to String cells; it adds no members of its own.
 */
public abstract class StringCellRenderer extends ValueCellRenderer<String> {

}
