/*
 * Integer ids naming this package's color resources. Each constant is handed to a resource lookup
 * to get the actual color.
 */
package com.dj.map;

public final class R$color {
  public static final int Stroke = 2131099650;
  
  public static final int WES = 2131099652;
  
  public static final int black = 2131099737;
  
  public static final int blueSky = 2131099765;
  
  public static final int colorAccent = 2131099824;
  
  public static final int colorPrimary = 2131099905;
  
  public static final int colorPrimaryDark = 2131099906;
  
  public static final int colorTranslucent = 2131099948;
  
  public static final int compass = 2131100068;
  
  public static final int darkRed = 2131100071;
  
  public static final int lightGray = 2131100209;
  
  public static final int num_color = 2131100859;
  
  public static final int orangeRed = 2131100863;
  
  public static final int red = 2131100949;
  
  public static final int white = 2131101061;
  
  public static final int whiteGray = 2131101081;
  
  public static final int whiteGray_1 = 2131101082;

  /**
   * The private constructor keeps this holder of constants from being instantiated.
   */
  private R$color() {}
}
