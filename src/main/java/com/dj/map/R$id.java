/*
 * Integer id of the innerMapView view, used to find it in an inflated layout.
 */
package com.dj.map;

public final class R$id {
  public static final int innerMapView = 2131297660;

  private R$id() {}
}
