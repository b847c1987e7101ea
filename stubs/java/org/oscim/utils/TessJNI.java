// Stand-in for VTM's TessJNI (org.oscim.utils.TessJNI, VTM 0.23.0), the polygon tessellator that
// VTM runs in native code (vtm-jni, libtess2) and that does not load on the JVM under Robolectric.
// This plain-Java version triangulates each polygon's outer ring by ear clipping, so mesh buckets
// (filled regions, circles) build headless; holes are not cut out, as nothing is drawn here.
// Contours come as VTM's GeometryBuffer gives them: ring lengths in floats, 0 between polygons,
// a negative value at the end.
package org.oscim.utils;

import java.util.ArrayList;
import java.util.List;

public class TessJNI {

    private final List<float[]> outerRings = new ArrayList<>();
    private float[] vertices = new float[0];
    private int[] elements = new int[0];

    public TessJNI() {
    }

    /**
     * The bucket size is ignored in this stub, whereas the library hands it to the native
     * tessellator's allocator.
     */
    public TessJNI(int bucketSize) {
    }

    public void dispose() {
        outerRings.clear();
        vertices = new float[0];
        elements = new int[0];
    }

    public void addContour2D(float[] points) {
        addContour2D(points, 0, points.length / 2);
    }

    public void addContour2D(float[] points, int offset, int length) {
        float[] ring = new float[length * 2];
        System.arraycopy(points, offset, ring, 0, ring.length);
        outerRings.add(ring);
    }

    public void addContour2D(int[] index, float[] points) {
        addContour2D(index, points, 0, index.length);
    }

    public void addContour2D(int[] index, float[] points, int idxStart, int idxEnd) {
        int pos = 0;
        boolean outer = true;
        for (int i = 0; i < idxStart; i++) {
            pos += Math.max(0, index[i]);
        }
        for (int i = idxStart; i < Math.min(idxEnd, index.length); i++) {
            int len = index[i];
            if (len < 0) {
                break;
            }
            if (len == 0) {
                outer = true;
                continue;
            }
            // Rings of fewer than three points (under six floats) are dropped, and only the first
            // ring after each 0 separator is kept.
            if (outer && len >= 6) {
                float[] ring = new float[len];
                System.arraycopy(points, pos, ring, 0, len);
                outerRings.add(ring);
            }
            outer = false;
            pos += len;
        }
    }

    public boolean tesselate() {
        List<Integer> triangles = new ArrayList<>();
        List<Float> out = new ArrayList<>();
        for (float[] ring : outerRings) {
            int base = out.size() / 2;
            for (float v : ring) {
                out.add(v);
            }
            earClip(ring, base, triangles);
        }
        vertices = new float[out.size()];
        for (int i = 0; i < vertices.length; i++) {
            vertices[i] = out.get(i);
        }
        elements = new int[triangles.size()];
        for (int i = 0; i < elements.length; i++) {
            elements[i] = triangles.get(i);
        }
        // Always true in this stub, whereas libtess2 can report a failed tessellation.
        return true;
    }

    /**
     * Both arguments are ignored here: the output is always triangles of the outer rings, whatever
     * winding rule or element type is asked for.
     */
    public boolean tesselate(int windingRule, int elementType) {
        return tesselate();
    }

    /**
     * Cuts ears off the ring (either winding) until one triangle is left.
     */
    static void earClip(float[] ring, int base, List<Integer> triangles) {
        int n = ring.length / 2;
        List<Integer> left = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            left.add(i);
        }
        // A ring with zero signed area gives no triangles at all.
        double sign = Math.signum(area(ring));
        if (sign == 0) {
            return;
        }
        int guard = 0;
        int i = 0;
        // If the n*n guard ends the loop while more than three points remain, the rest of the ring
        // gets no triangles.
        while (left.size() > 3 && guard < n * n) {
            guard++;
            int size = left.size();
            int a = left.get((i + size - 1) % size), b = left.get(i % size), c = left.get((i + 1) % size);
            if (isEar(ring, left, a, b, c, sign)) {
                triangles.add(base + a);
                triangles.add(base + b);
                triangles.add(base + c);
                left.remove(i % size);
            } else {
                i++;
            }
            if (i >= left.size()) {
                i = 0;
            }
        }
        if (left.size() == 3) {
            triangles.add(base + left.get(0));
            triangles.add(base + left.get(1));
            triangles.add(base + left.get(2));
        }
    }

    private static boolean isEar(float[] r, List<Integer> left, int a, int b, int c, double sign) {
        double cross = (r[2 * b] - r[2 * a]) * (r[2 * c + 1] - r[2 * a + 1]) - (r[2 * b + 1] - r[2 * a + 1]) * (r[2 * c] - r[2 * a]);
        if (cross * sign <= 0) {
            return false;
        }
        for (int p : left) {
            if (p != a && p != b && p != c && inside(r, p, a, b, c)) {
                return false;
            }
        }
        return true;
    }

    private static boolean inside(float[] r, int p, int a, int b, int c) {
        double d1 = side(r, p, a, b), d2 = side(r, p, b, c), d3 = side(r, p, c, a);
        boolean neg = d1 < 0 || d2 < 0 || d3 < 0, pos = d1 > 0 || d2 > 0 || d3 > 0;
        return !(neg && pos);
    }

    private static double side(float[] r, int p, int a, int b) {
        return (r[2 * p] - r[2 * b]) * (r[2 * a + 1] - r[2 * b + 1]) - (r[2 * a] - r[2 * b]) * (r[2 * p + 1] - r[2 * b + 1]);
    }

    private static double area(float[] r) {
        double sum = 0;
        int n = r.length / 2;
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            sum += r[2 * i] * r[2 * j + 1] - r[2 * j] * r[2 * i + 1];
        }
        return sum / 2;
    }

    public int getVertexCount() {
        return vertices.length / 2;
    }

    /** Number of triangles. */
    public int getElementCount() {
        return elements.length / 3;
    }

    public void getVertices(float[] out, int offset, int length) {
        System.arraycopy(vertices, offset, out, 0, length);
    }

    /** Vertex coordinates from offset (in floats), scaled, as shorts. */
    public void getVertices(short[] out, int offset, int length, float scale) {
        for (int i = 0; i < length; i++) {
            out[i] = (short) (vertices[offset + i] * scale);
        }
    }

    public void getElements(int[] out, int offset, int length) {
        System.arraycopy(elements, offset, out, 0, length);
    }

    /** Triangle vertex indices from offset, as shorts. */
    public void getElements(short[] out, int offset, int length) {
        for (int i = 0; i < length; i++) {
            out[i] = (short) elements[offset + i];
        }
    }

    /**
     * This stub fills consecutive numbers from offset, rather than the input vertex that each
     * output vertex came from.
     */
    public void getVertexIndices(int[] out, int offset, int length) {
        for (int i = 0; i < length; i++) {
            out[i] = offset + i;
        }
    }

    /**
     * These are output vertex indices copied as they are, not mapped back to input vertex ids.
     */
    public void getElementsWithInputVertexIds(short[] out, int dstOffset, int offset, int length) {
        for (int i = 0; i < length; i++) {
            out[dstOffset + i] = (short) elements[offset + i];
        }
    }
}
