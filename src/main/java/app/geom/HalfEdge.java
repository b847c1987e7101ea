package app.geom;

import app.algorithm.Orientation;
import app.util.EdgeGeometry;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geomgraph.Quadrant;

/**
 * A directed edge which links to its symmetric (opposite) edge
 * and to a next edge.
 * <p>
 * The origin of the symmetric edge
 * gives the destination of this edge.
 * The edges sharing an origin form a ring ordered CCW,
 * which is walked with {@link #oNext()}.
 */
public class HalfEdge
{
    /**
     * Until connect sets sym, dest, dx, dy, symOrig and toString all dereference null.
     */
    private Coordinate orig;
    private HalfEdge sym;
    /**
     * oNext() reads sym.next, so this field orders the ring around this edge's destination.
     */
    private HalfEdge next;

    /**
     * Creates a half-edge originating from a given vertex.
     *
     * @param orig the coordinate at the start of the edge
     */
    public HalfEdge(Coordinate orig) {
        this.orig = orig;
    }

    /**
     * Returns the origin coordinate of the symmetric half-edge (which is
     * equivalent to the destination of this edge)
     *
     * @return the symmetric origin coordinate
     */
    public Coordinate symOrig() {
        return sym.orig;
    }

    /**
     * Gets the destination coordinate of this edge.
     *
     * @return the destination coordinate
     */
    protected Coordinate dest() { return symOrig(); }

    /**
     * Gets the coordinate for the origin of this edge.
     *
     * @return the origin coordinate
     */
    public Coordinate orig() { return orig; }

    /**
     * Gets the X and Y extents of this edge, from origin to destination.
     */
    double dx() { return dest().getX() - orig.getX(); }
    double dy() { return dest().getY() - orig.getY(); }

    /**
     * Compares this object with the specified object for order.
     * CW <= colinear <= CCW
     *
     * @param obj the <code>HalfEdge</code> with which this <code>HalfEdge</code>
     * is being compared
     * @return a negative integer, zero, or a positive integer as this <code>HalfEdge</code>
     * is less than, equal to, or greater than the specified <code>HalfEdge</code>
     */
    public int compareTo(Object obj) {
        // A non-HalfEdge argument throws ClassCastException.
        HalfEdge e = (HalfEdge) obj;
        return compareAngle(e);
    }

    /**
     * Compares the angle that this edge makes around its origin vertex to the angle
     * of another edge. The angle of an edge is the angle made by
     * the edge with the X-axis.
     * The angles are measured in a counter-clockwise direction.
     *
     * @param e the edge to compare
     * @return a negative integer, zero, or a positive integer depending on whether
     * the angle of this HalfEdge
     * is less than, equal to, or greater than the angle of the
     * other edge
     */
    public int compareAngle(HalfEdge e) {
        double dx = dx();
        double dy = dy();
        double dx2 = e.dx();
        double dy2 = e.dy();

        // Equal direction vectors return 0 before Quadrant is called; a single zero-length edge
        // makes Quadrant.quadrant throw IllegalArgumentException.
        if (dx == dx2 && dy == dy2) return 0;

        // compare quadrants first, then the orientation within the same quadrant
        int xCode = Quadrant.quadrant(dx, dy);
        int xCode2 = Quadrant.quadrant(dx2, dy2);
        if (xCode > xCode2) return 1;
        if (xCode < xCode2) return -1;

        // Within one quadrant, the side on which this edge's destination lies relative to e
        // decides; this assumes both edges share an origin.
        Coordinate dest = dest();
        Coordinate destSym = e.dest();
        return Orientation.index(e.orig, destSym, dest);
    }

    /**
     * Computes the degree of this edge.
     *
     * @return the degree of the edge
     */
    public int degree() {
        HalfEdge e = this;
        int degree = 0;
        // The do-while counts this edge itself, so a freshly connected edge has degree 1; it never
        // ends if the ring does not return here.
        do {
            degree ++;
            e = e.oNext();
        } while (e != this);
        return degree;
    }

    /**
     * Inserts an edge into the ring of edges around the origin vertex of
     * this edge, ensuring that the edges remain ordered CCW.
     * The inserted edge must have the same origin as this edge.
     *
     * @param eAdd the edge to insert
     */
    public void insert(HalfEdge eAdd) {
        // If this edge is the only edge at the vertex, insert the new edge in the ring
        if (oNext() == this) {
            splice(eAdd);
            return;
        }

        // If there are already edges at this vertex, insert edge in CCW order in the ring
        HalfEdge ePrev = findInsertEdge(eAdd);
        ePrev.splice(eAdd);
    }

    /**
     * Finds the insertion edge for a edge being added to this origin,
     * ensuring that the star of edges around the origin remains fully CCW.
     *
     * @return the edge after which to insert the new edge
     */
    private HalfEdge findInsertEdge(HalfEdge eAdd) {
        HalfEdge ePrev = this;
        do {
            HalfEdge eNext = ePrev.oNext();
            /**
             * CASE 1: General case,
             * with eAdd between ePrev and eNext
             */
            if (eNext.compareTo(ePrev) > 0) {
                // Inclusive bounds place an edge of equal angle directly after ePrev.
                if (eAdd.compareTo(ePrev) >= 0 && eAdd.compareTo(eNext) <= 0) {
                    return ePrev;
                }
            }

            /**
             * CASE 2: eNext is not "after" ePrev (i.e. the ring wraps around the X-axis),
             * with eAdd in the wrapping gap
             */
            else {
                // Here the gap crosses the quadrant wrap, so eAdd fits at or below eNext, or at or
                // above ePrev.
                if (eAdd.compareTo(eNext) <= 0 || eAdd.compareTo(ePrev) >= 0) {
                    return ePrev;
                }
            }

            /**
             * CASE 3: Default case.
             * Advance to next edge pair around origin
             */
            ePrev = eNext;
        } while (ePrev != this);

        /**
         * CASE 4: No insert position found.
         * There is a code error if this situation occurs.
         */
        EdgeGeometry.shouldNeverReachHere();
        return null;
    }

    /**
     * Returns the next edge counter-clockwise around the origin vertex.
     *
     * @return the next edge at the origin vertex
     */
    public HalfEdge oNext() {
        return sym.next;
    }

    /**
     * Returns the symmetric (opposite) HalfEdge to this edge.
     *
     * @return the symmetric half-edge
     */
    public HalfEdge sym() { return sym; }


    /**
     * Inserts an edge with the same origin into the ring
     * around the origin, directly after this edge.
     *
     * @param e edge to link
     */
    private void splice(HalfEdge e) {
        EdgeGeometry.assertEquals(orig, e.orig());

        // Read before sym.next is overwritten; a ring A→B with e spliced after A becomes A→e→B.
        HalfEdge oNextEdge = oNext();

        // fix links
        sym.setNext(e);
        e.sym().setNext(oNextEdge);
    }

    /**
     * Sets the sym (opposite) edge to an edge.
     *
     * @param symEdge the sym edge to set
     */
    private void setSym(HalfEdge symEdge) { sym = symEdge; }

    private void setNext(HalfEdge next) {
        this.next = next;
    }

    /**
     * Links this edge and e as each other's symmetric edge,
     * each also being set as the other's next edge.
     *
     *@param e the edge to link with this one.
     */
    public void connect(HalfEdge e) {
        // Afterwards each edge's oNext is itself, so both start as single-edge rings at their
        // origins.
        setSym(e);
        e.setSym(this);
        setNext(e);
        e.setNext(this);
    }

    @Override
    public String toString() {
        return "HE(" + orig.x + " " + orig.y + ", " + sym.orig.x + " " + sym.orig.y + ")";
    }

}
