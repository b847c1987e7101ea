// Stand-in for the SmartTable library (com.github.huangyanbin:SmartTable, served by JitPack only, not
// by Maven Central): the members the pilot card table (MySmartTable, MiveNiaFragment) calls.
// The vertical scroll offset (scale), its factor and the animator are kept under the names the
// caller gives them.
package com.bin.david.form.matrix;

/** The table's scroll and zoom state. */
public class MatrixHelper {
    private int scale;
    private float scaleFactor = 1f;
    private final ScaleAnimator scaleAnimator = new ScaleAnimator();

    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }
    public float getScaleFactor() { return scaleFactor; }
    public ScaleAnimator getScaleAnimator() { return scaleAnimator; }

    /** Moves the zoom from one factor towards another over the given time; here it is set at once. */
    public class ScaleAnimator {
        public void animate(float from, float to, float duration) {
            scaleFactor = to > 0 ? to : from;
        }
    }
}
