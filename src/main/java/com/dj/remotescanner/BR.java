package com.dj.remotescanner;

/**
 * Ids of the bindable variables of this module's layouts, as the data-binding plugin would number them: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int choice = 1;
  public static final int singleChoice = 2;
  public static final int zeroValue = 3;
}
