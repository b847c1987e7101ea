/*
 * Index constants point into the attribute arrays:
 * StrokedTextView[StrokedTextView_strokeThickness] is 2130970476, which matches
 * R$attr.strokeThickness, and CircularProgress[0] matches R$attr.borderWidth.
 */
package com.vellerio.remotescanner;

public final class R$styleable {
    public static final int CircularProgress_borderWidth = 0;
    public static final int[] CircularProgress = {2130968748};
    public static final int[] StrokedTextView = {2130970475, 2130970476};
    public static final int StrokedTextView_strokeColor = 0;
    public static final int StrokedTextView_strokeThickness = 1;

    private R$styleable() {
    }
}
