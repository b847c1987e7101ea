/*
 * Each array lists attribute identifiers taken from R$attr, and each int is a position in its
 * array.
 */
package com.dj.remotescanner;

public final class R$styleable {
  public static final int[] CircularProgress = new int[] { 2130968748 };

  public static final int CircularProgress_borderWidth = 0;

  public static final int[] StrokedTextView = new int[] { 2130970475, 2130970476 };

  /**
   * StrokedTextView[0] is 2130970475, equal to R$attr.strokeColor, so index 0 reads that
   * attribute, while index 1 picks 2130970476, equal to R$attr.strokeThickness.
   */
  public static final int StrokedTextView_strokeColor = 0;

  public static final int StrokedTextView_strokeThickness = 1;

  private R$styleable() {}
}
