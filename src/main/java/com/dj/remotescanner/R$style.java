/*
 * Maps style and theme names to int identifiers. The Theme_ entries sort before the lowercase
 * checklist and playback entries by character code, and values rise in the same order.
 */
package com.dj.remotescanner;

public final class R$style {
  public static final int Theme_EFBRemoteScanner = 2131952321;

  public static final int Theme_EFBRemoteScanner_MaterialButton_NoPadding = 2131952322;

  public static final int checklist_add_horizontal_line = 2131952915;

  public static final int checklist_checkbox_singleLine = 2131952916;

  public static final int playback_loading = 2131952960;

  private R$style() {}
}
