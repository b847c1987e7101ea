// Part of the stand-in for vtm-android-mvt (not served at 0.23.0), see MBTilesMvtTileSource: a
// decoder of Mapbox Vector Tile protobuf data into VTM map elements.
package org.oscim.android.mvt.tiling.source.mbtiles;

import org.oscim.core.MapElement;
import org.oscim.core.Tag;
import org.oscim.core.Tile;
import org.oscim.tiling.ITileDataSink;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class MvtDecoder {

    private static final int GEOM_POINT = 1, GEOM_LINE = 2, GEOM_POLYGON = 3;
    private static final int CMD_MOVE_TO = 1, CMD_LINE_TO = 2, CMD_CLOSE_PATH = 7;

    private final String nameKey;

    MvtDecoder(String language) {
        this.nameKey = language == null || language.isEmpty() ? null : "name:" + language;
    }

    /**
     * Sends each feature of each layer of the tile to the sink.
     */
    void decode(byte[] data, ITileDataSink sink) {
        Pbf pbf = new Pbf(data, 0, data.length);
        while (pbf.hasMore()) {
            int key = (int) pbf.varint();
            if (key >>> 3 == 3 && (key & 7) == 2) {
                decodeLayer(pbf.message(), sink);
            } else {
                pbf.skip(key & 7);
            }
        }
    }

    private void decodeLayer(Pbf pbf, ITileDataSink sink) {
        String name = "";
        int extent = 4096;
        List<String> keys = new ArrayList<>();
        List<String> values = new ArrayList<>();
        List<Pbf> features = new ArrayList<>();
        while (pbf.hasMore()) {
            int key = (int) pbf.varint();
            switch (key >>> 3) {
                case 1:
                    name = pbf.string();
                    break;
                case 2:
                    features.add(pbf.message());
                    break;
                case 3:
                    keys.add(pbf.string());
                    break;
                case 4:
                    values.add(value(pbf.message()));
                    break;
                case 5:
                    extent = (int) pbf.varint();
                    break;
                default:
                    pbf.skip(key & 7);
            }
        }
        float scale = (float) Tile.SIZE / extent;
        for (Pbf feature : features) {
            MapElement element = decodeFeature(feature, keys, values, scale);
            if (element != null) {
                element.tags.add(new Tag("layer", name));
                sink.process(element);
            }
        }
    }

    private MapElement decodeFeature(Pbf pbf, List<String> keys, List<String> values, float scale) {
        int type = 0;
        int[] tags = new int[0];
        int[] geometry = new int[0];
        while (pbf.hasMore()) {
            int key = (int) pbf.varint();
            switch (key >>> 3) {
                case 2:
                    tags = pbf.packed();
                    break;
                case 3:
                    type = (int) pbf.varint();
                    break;
                case 4:
                    geometry = pbf.packed();
                    break;
                default:
                    pbf.skip(key & 7);
            }
        }
        if (type < GEOM_POINT || type > GEOM_POLYGON || geometry.length == 0) {
            return null;
        }
        MapElement element = new MapElement();
        java.util.Map<String, String> properties = new java.util.LinkedHashMap<>();
        for (int i = 0; i + 1 < tags.length; i += 2) {
            properties.put(keys.get(tags[i]), values.get(tags[i + 1]));
        }
        if (nameKey != null && properties.containsKey(nameKey)) {
            properties.put("name", properties.get(nameKey));
        }
        for (java.util.Map.Entry<String, String> p : properties.entrySet()) {
            element.tags.add(new Tag(p.getKey(), p.getValue()));
        }
        return geometry(element, type, geometry, scale) ? element : null;
    }

    /**
     * Follows the geometry commands (zigzag deltas in tile units). Polygon rings with a positive
     * area start polygons, the others are holes of the polygon before them.
     */
    private static boolean geometry(MapElement element, int type, int[] cmds, float scale) {
        if (type == GEOM_POINT) {
            element.startPoints();
        }
        int x = 0, y = 0;
        List<float[]> ring = new ArrayList<>();
        boolean polygonStarted = false;
        int i = 0;
        while (i < cmds.length) {
            int cmd = cmds[i] & 7;
            int count = cmds[i] >>> 3;
            i++;
            if (cmd == CMD_MOVE_TO || cmd == CMD_LINE_TO) {
                for (int n = 0; n < count && i + 1 < cmds.length; n++) {
                    x += zigzag(cmds[i++]);
                    y += zigzag(cmds[i++]);
                    float px = x * scale, py = y * scale;
                    if (type == GEOM_POINT) {
                        element.addPoint(px, py);
                    } else if (type == GEOM_LINE) {
                        if (cmd == CMD_MOVE_TO) {
                            element.startLine();
                        }
                        element.addPoint(px, py);
                    } else {
                        if (cmd == CMD_MOVE_TO) {
                            ring.clear();
                        }
                        ring.add(new float[]{px, py});
                    }
                }
            } else if (cmd == CMD_CLOSE_PATH && type == GEOM_POLYGON && ring.size() >= 3) {
                if (area(ring) > 0 || !polygonStarted) {
                    element.startPolygon();
                    polygonStarted = true;
                } else {
                    element.startHole();
                }
                for (float[] p : ring) {
                    element.addPoint(p[0], p[1]);
                }
                ring.clear();
            }
        }
        return element.getNumPoints() > 0;
    }

    private static double area(List<float[]> ring) {
        double sum = 0;
        for (int i = 0, n = ring.size(); i < n; i++) {
            float[] a = ring.get(i), b = ring.get((i + 1) % n);
            sum += (double) a[0] * b[1] - (double) b[0] * a[1];
        }
        return sum / 2;
    }

    private static int zigzag(int n) {
        return (n >>> 1) ^ -(n & 1);
    }

    private static String value(Pbf pbf) {
        String value = "";
        while (pbf.hasMore()) {
            int key = (int) pbf.varint();
            switch (key >>> 3) {
                case 1:
                    value = pbf.string();
                    break;
                case 2:
                    value = String.valueOf(Float.intBitsToFloat(pbf.fixed32()));
                    break;
                case 3:
                    value = String.valueOf(Double.longBitsToDouble(pbf.fixed64()));
                    break;
                case 4:
                case 5:
                    value = String.valueOf(pbf.varint());
                    break;
                case 6: {
                    long n = pbf.varint();
                    value = String.valueOf((n >>> 1) ^ -(n & 1));
                    break;
                }
                case 7:
                    value = String.valueOf(pbf.varint() != 0);
                    break;
                default:
                    pbf.skip(key & 7);
            }
        }
        return value;
    }

    /**
     * A reader over a protobuf message.
     */
    static final class Pbf {
        private final byte[] buf;
        private int pos;
        private final int end;

        Pbf(byte[] buf, int pos, int end) {
            this.buf = buf;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        long varint() {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = buf[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IllegalStateException("bad varint");
        }

        int fixed32() {
            int v = (buf[pos] & 0xff) | (buf[pos + 1] & 0xff) << 8 | (buf[pos + 2] & 0xff) << 16 | (buf[pos + 3] & 0xff) << 24;
            pos += 4;
            return v;
        }

        long fixed64() {
            long lo = fixed32() & 0xffffffffL;
            long hi = fixed32() & 0xffffffffL;
            return lo | hi << 32;
        }

        Pbf message() {
            int len = (int) varint();
            Pbf m = new Pbf(buf, pos, pos + len);
            pos += len;
            return m;
        }

        String string() {
            int len = (int) varint();
            String s = new String(buf, pos, len, StandardCharsets.UTF_8);
            pos += len;
            return s;
        }

        int[] packed() {
            Pbf m = message();
            int[] out = new int[16];
            int n = 0;
            while (m.hasMore()) {
                if (n == out.length) {
                    out = java.util.Arrays.copyOf(out, n * 2);
                }
                out[n++] = (int) m.varint();
            }
            return java.util.Arrays.copyOf(out, n);
        }

        void skip(int wireType) {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    pos += (int) varint();
                    break;
                case 5:
                    pos += 4;
                    break;
                default:
                    // Group wire types (3 and 4) throw here, whereas protobuf-java skips them;
                    // vector tile messages declare no groups.
                    throw new IllegalStateException("wire type " + wireType);
            }
        }
    }
}
