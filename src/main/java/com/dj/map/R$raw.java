/*
 * Integer ids of three raw resources, used to open them as streams.
 */
package com.dj.map;

public final class R$raw {
  public static final int arrow = 2131820544;
  
  public static final int arrowold = 2131820545;
  
  public static final int location = 2131820547;

  private R$raw() {}
}
