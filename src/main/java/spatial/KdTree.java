/*
 * Stores 2D points in a k-d tree that splits on x at the root and alternates with y at each level,
 * merging points that fall within tolerance of an existing node. Inserts use the same
 * less-than-goes-left rule as find and query. query walks the tree with an explicit stack and
 * skips subtrees the envelope cannot reach. When tolerance is positive, insertWithData first runs
 * query with NearestNodeFinder over a box around the point, so a near node in another branch is
 * merged instead of duplicated.
 */
package spatial;

import java.util.ArrayDeque;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;

public class KdTree {

    private KdNode root = null;
    private long size;
    private double tolerance;

    public KdTree() {
        this(0.0);
    }

    public KdTree(double tolerance) {
        this.tolerance = tolerance;
    }

    private KdNode findWithinTolerance(Coordinate p) {
        NearestNodeFinder visitor = new NearestNodeFinder(p, tolerance);
        query(visitor.getSearchEnvelope(), visitor);
        return visitor.getNearest();
    }

    private KdNode insertNode(Coordinate p, Object data) {
        KdNode currentNode = root;
        KdNode leafNode = root;
        boolean isInLeftBranch = true;
        boolean splitOnX = true;
        while (currentNode != null) {
            double dist = p.distance(currentNode.getCoordinate());
            // Also catches matches on the descent path, which with tolerance 0 are exact
            // duplicates.
            if (dist <= tolerance) {
                currentNode.incrementCount();
                return currentNode;
            }
            // leafNode and isInLeftBranch remember the last real node and side, so the new node
            // can be attached once currentNode becomes null.
            leafNode = currentNode;
            double splitValue = currentNode.getSplitValue(splitOnX);
            if (splitOnX) {
                if (p.x < splitValue) {
                    isInLeftBranch = true;
                    currentNode = currentNode.getLeft();
                } else {
                    isInLeftBranch = false;
                    currentNode = currentNode.getRight();
                }
            } else {
                if (p.y < splitValue) {
                    isInLeftBranch = true;
                    currentNode = currentNode.getLeft();
                } else {
                    isInLeftBranch = false;
                    currentNode = currentNode.getRight();
                }
            }
            // toggle between x and y
            splitOnX = !splitOnX;
        }
        size++;
        KdNode newNode = new KdNode(p, data);
        if (isInLeftBranch) {
            leafNode.setLeft(newNode);
        } else {
            leafNode.setRight(newNode);
        }
        return newNode;
    }

    public KdNode insert(Coordinate p) {
        return insertWithData(p, null);
    }

    public KdNode insertWithData(Coordinate p, Object data) {
        if (root == null) {
            root = new KdNode(p, data);
        } else {
            // The descent alone can miss a node within tolerance that sits across a split line, so
            // a range search runs first.
            if (tolerance > 0.0) {
                KdNode matchNode = findWithinTolerance(p);
                if (matchNode != null) {
                    matchNode.incrementCount();
                    return matchNode;
                }
            }
            return insertNode(p, data);
        }
        return root;
    }

    public KdNode find(Coordinate p) {
        KdNode currentNode = root;
        boolean splitOnX = true;
        while (currentNode != null) {
            // Uses exact 2D equality and ignores tolerance, so a point merged into a nearby node
            // is not found by its own coordinate.
            if (currentNode.getCoordinate().equals2D(p)) {
                return currentNode;
            }
            if (currentNode.isLessThan(splitOnX, p)) {
                currentNode = currentNode.getLeft();
            } else {
                currentNode = currentNode.getRight();
            }
            // toggle between x and y
            splitOnX = !splitOnX;
        }
        return null;
    }

    public void query(Envelope queryEnv, KdNodeVisitor visitor) {
        ArrayDeque<StackEntry> deque = new ArrayDeque<>();
        KdNode currentNode = root;
        boolean splitOnX = true;
        // In-order walk: push each node with its axis and go left while the box reaches below the
        // split, then after popping, visit the node and go right while the box reaches the split
        // or above.
        while (currentNode != null || !deque.isEmpty()) {
            if (currentNode != null) {
                deque.push(new StackEntry(currentNode, splitOnX));
                if (currentNode.isMinBelowSplit(splitOnX, queryEnv)) {
                    currentNode = currentNode.getLeft();
                    // The axis flips only for a real child; a null child ends the descent, and the
                    // popped entry restores the axis anyway.
                    if (currentNode != null)
                        splitOnX = !splitOnX;
                } else {
                    currentNode = null;
                }
            } else {
                StackEntry entry = deque.pop();
                currentNode = entry.getNode();
                // The isLeft flag holds the node's splitOnX value as pushed above.
                splitOnX = entry.isLeft();
                // Skipping subtrees only rules out whole branches, so each node still needs its
                // own containment test.
                if (queryEnv.contains(currentNode.getCoordinate()))
                    visitor.visit(currentNode);
                if (currentNode.isMaxAtOrAboveSplit(splitOnX, queryEnv)) {
                    currentNode = currentNode.getRight();
                    if (currentNode != null)
                        splitOnX = !splitOnX;
                } else {
                    currentNode = null;
                }
            }
        }
    }

    private static class NearestNodeFinder implements KdNodeVisitor {

        private Coordinate query;
        private double tolerance;
        private KdNode nearest = null;
        private double nearestDistance = 0.0;

        public NearestNodeFinder(Coordinate query, double tolerance) {
            this.query = query;
            this.tolerance = tolerance;
        }

        @Override
        public void visit(KdNode node) {
            double dist = query.distance(node.getCoordinate());
            // The search box is a square, so its corners lie beyond tolerance. For query (0,0) and
            // tolerance 1, a node at (0.9,0.9) is inside the box but about 1.27 away, so it is
            // skipped.
            if (dist <= tolerance) {
                if (nearest == null
                        || dist < nearestDistance
                        || (nearest != null
                        && dist == nearestDistance
                        && node.getCoordinate().compareTo(nearest.getCoordinate()) < 1)) {
                    nearest = node;
                    nearestDistance = dist;
                }
            }
        }

        public KdNode getNearest() {
            return nearest;
        }

        public Envelope getSearchEnvelope() {
            // Expands the point's envelope by tolerance on each side, giving a square whose side
            // is twice the tolerance.
            Envelope env = new Envelope(query);
            env.expandBy(tolerance);
            return env;
        }
    }

    private static class StackEntry {
        private KdNode node;
        /**
         * Holds the splitOnX axis of the node at the moment it was pushed.
         */
        private boolean isLeft;

        public StackEntry(KdNode node, boolean isLeft) {
            this.node = node;
            this.isLeft = isLeft;
        }

        public KdNode getNode() {
            return node;
        }

        public boolean isLeft() {
            return isLeft;
        }

    }

}
