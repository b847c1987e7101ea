/*
 * Integer ids for the view attributes of this map package: four example attributes and twelve
 * compass attributes.
 */
package com.dj.map;

public final class R$attr {
  public static final int exampleColor = 2130969222;
  
  public static final int exampleDimension = 2130969223;
  
  public static final int exampleDrawable = 2130969224;
  
  public static final int exampleString = 2130969225;
  
  /**
   * These twelve values appear in the same order in R$styleable.vtm_MapView, whose index constants
   * give each one's position.
   */
  public static final int vtm_compassClickable = 2130970753;
  
  public static final int vtm_compassEnabled = 2130970754;
  
  public static final int vtm_compassFadeWhenFacingNorth = 2130970755;
  
  public static final int vtm_compassGravity = 2130970756;
  
  public static final int vtm_compassImage = 2130970757;
  
  public static final int vtm_compassMarginBottom = 2130970758;
  
  public static final int vtm_compassMarginLeft = 2130970759;
  
  public static final int vtm_compassMarginRight = 2130970760;
  
  public static final int vtm_compassMarginTop = 2130970761;
  
  public static final int vtm_compassOpacity = 2130970762;
  
  public static final int vtm_compassRotation = 2130970763;
  
  public static final int vtm_compassVisibility = 2130970764;

  /**
   * The private constructor keeps this holder of constants from being instantiated.
   */
  private R$attr() {}
}
