/*
 * Maps colour names to int constants, listed in rising value order, with a private constructor so
 * only the static fields are used.
 */
package com.dj.remotescanner;

public final class R$color {
  public static final int black = 2131099737;

  public static final int purple_200 = 2131100899;

  public static final int purple_500 = 2131100900;

  public static final int purple_700 = 2131100901;

  public static final int scanner_text_selector = 2131100983;

  public static final int teal_200 = 2131101012;

  public static final int teal_700 = 2131101013;

  public static final int white = 2131101061;

  private R$color() {}
}
