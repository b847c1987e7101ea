/*
 * Integer ids of this package's four drawable resources, one constant per image.
 */
package com.dj.map;

public final class R$drawable {
  public static final int compass = 2131231202;
  
  public static final int compass_background = 2131231204;
  
  public static final int phone_home_zhinanzhen = 2131231779;
  
  public static final int reset = 2131231880;

  private R$drawable() {}
}
