package app.draw;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shapes drawn on the map in the current session; the flight map keeps its dense marker
 * layers while any shape is shown.
 */
public final class DrawShapeManager {

    private static final DrawShapeManager INSTANCE = new DrawShapeManager();

    private final List<Object> shapes = new CopyOnWriteArrayList<>();

    private DrawShapeManager() {
    }

    public static DrawShapeManager getInstance() {
        return INSTANCE;
    }

    public List<Object> getShapes() {
        return shapes;
    }
}
