/*
 * One point of a 2D k-d tree, with an optional payload, child links and a hit count. The tree
 * calls the package-private split tests to steer inserts, lookups and range queries, picking x or
 * y by the splitOnX flag it alternates per level.
 */
package spatial;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;

public class KdNode {

    private Coordinate coordinate = null;
    private Object data = null;
    private KdNode left;
    private KdNode right;
    private int count;

    public KdNode(Coordinate p, Object data) {
        // Stores a copy, so later changes to p do not move the node.
        this.coordinate = new Coordinate(p);
        this.left = null;
        this.right = null;
        // count starts at 1 and rises each time an insert lands within tolerance of this node.
        this.count = 1;
        this.data = data;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public Object getData() {
        return data;
    }

    public KdNode getLeft() {
        return left;
    }

    public KdNode getRight() {
        return right;
    }

    void incrementCount() {
        count++;
    }

    boolean isLessThan(boolean splitOnX, Coordinate pt) {
        double ptCoord = splitOnX ? pt.x : pt.y;
        double nodeCoord = getSplitValue(splitOnX);
        // Strict less-than sends ties to the right, matching insertNode.
        return ptCoord < nodeCoord;
    }

    boolean isMinBelowSplit(boolean splitOnX, Envelope env) {
        double envMin = splitOnX ? env.getMinX() : env.getMinY();
        double nodeCoord = getSplitValue(splitOnX);
        // True when the query box reaches below the split, so the left subtree may hold hits.
        return envMin < nodeCoord;
    }

    boolean isMaxAtOrAboveSplit(boolean splitOnX, Envelope env) {
        double envMax = splitOnX ? env.getMaxX() : env.getMaxY();
        double nodeCoord = getSplitValue(splitOnX);
        // Includes equality because points equal to the split value are stored on the right.
        return nodeCoord <= envMax;
    }

    void setLeft(KdNode i) {
        left = i;
    }

    void setRight(KdNode i) {
        right = i;
    }

    public double getSplitValue(boolean splitOnX) {
        double split;
        if (splitOnX)
            split = coordinate.getX();
        else
            split = coordinate.getY();
        return split;
    }
}
