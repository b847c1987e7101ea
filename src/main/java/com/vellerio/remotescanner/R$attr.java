/*
 * Three attribute resource IDs, whose values the arrays in R$styleable reuse.
 */
package com.vellerio.remotescanner;

public final class R$attr {
    public static final int borderWidth = 2130968748;
    public static final int strokeColor = 2130970475;
    public static final int strokeThickness = 2130970476;

    private R$attr() {
    }
}
