// Stand-in for the jeo library's RGB color (io.jeo, not served in a working form).
package io.jeo.map;

public class RGB {
    private final int r, g, b, a;

    public RGB(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public int getRed() { return r; }

    public int getGreen() { return g; }

    public int getBlue() { return b; }

    public int getAlpha() { return a; }
}
