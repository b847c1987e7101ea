/*
 * Index tables for reading styled attributes. Each int array lists attribute ids in a fixed order,
 * and each int constant is a position in that array for a TypedArray lookup.
 */
package com.dj.map;

public final class R$styleable {
  public static final int MyView_exampleColor = 0;
  
  public static final int MyView_exampleDimension = 1;
  
  public static final int MyView_exampleDrawable = 2;
  
  public static final int MyView_exampleString = 3;
  
  /**
   * Holds the R$attr example ids in order, so MyView_exampleString (3) reads the fourth slot of
   * the obtained TypedArray.
   */
  public static final int[] MyView = new int[] { 2130969222, 2130969223, 2130969224, 2130969225 };
  
  public static final int vtm_MapView_vtm_compassClickable = 0;
  
  public static final int vtm_MapView_vtm_compassEnabled = 1;
  
  public static final int vtm_MapView_vtm_compassFadeWhenFacingNorth = 2;
  
  public static final int vtm_MapView_vtm_compassGravity = 3;
  
  public static final int vtm_MapView_vtm_compassImage = 4;
  
  public static final int vtm_MapView_vtm_compassMarginBottom = 5;
  
  public static final int vtm_MapView_vtm_compassMarginLeft = 6;
  
  public static final int vtm_MapView_vtm_compassMarginRight = 7;
  
  public static final int vtm_MapView_vtm_compassMarginTop = 8;
  
  public static final int vtm_MapView_vtm_compassOpacity = 9;
  
  public static final int vtm_MapView_vtm_compassRotation = 10;
  
  public static final int vtm_MapView_vtm_compassVisibility = 11;
  
  /**
   * Holds the same twelve ids as the R$attr vtm_compass constants, in the same order. Index 0 is
   * vtm_compassClickable and index 11 is vtm_compassVisibility.
   */
  public static final int[] vtm_MapView = new int[] { 
      2130970753, 2130970754, 2130970755, 2130970756, 2130970757, 2130970758, 2130970759, 2130970760, 2130970761, 2130970762, 
      2130970763, 2130970764 };

  private R$styleable() {}
}
