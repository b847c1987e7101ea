/*
 * Integer id of the vtm_efb_map_view layout resource, passed when inflating it.
 */
package com.dj.map;

public final class R$layout {
  public static final int vtm_efb_map_view = 2131493602;

  private R$layout() {}
}
