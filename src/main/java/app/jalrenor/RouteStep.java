/*
 * Mutable data holder pairing a point and line with text, index and distance.
 */
package app.jalrenor;

import com.brilator.entities.Line;
import com.brilator.entities.Point;

public class RouteStep {
    public Point point;
    public String text;
    public Line line;
    public int index;
    public double distance;
}
