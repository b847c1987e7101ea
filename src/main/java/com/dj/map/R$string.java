/*
 * Integer ids of two string resources: the app name and the compass content description.
 */
package com.dj.map;

public final class R$string {
  public static final int app_name = 2131886316;
  
  public static final int vtm_compassContentDescription = 2131887092;

  private R$string() {}
}
