package model;

/**
 * A labelled icon: the plotting icons (PlotIconCatalog, matched by code to an element's icon) and
 * the chat's more-panel options (by type).
 */
public class MapIcon {

    private final int code;
    private final String label;
    private final int iconRes;

    public MapIcon(int code, String label, int iconRes) {
        this.code = code;
        this.label = label;
        this.iconRes = iconRes;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }
}
