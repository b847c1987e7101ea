/*
 * Integer id of the single compass_view_size dimension resource.
 */
package com.dj.map;

public final class R$dimen {
  public static final int compass_view_size = 2131165286;

  private R$dimen() {}
}
