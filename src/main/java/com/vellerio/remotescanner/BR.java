package com.vellerio.remotescanner;

/**
 * Ids of the bindable variables of this module's layouts, as the data-binding plugin would number them: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int clickHandler = 1;
  public static final int data = 2;
  public static final int source5GA = 3;
  public static final int sourceADSB = 4;
  public static final int sourceWifiBeacon = 5;
  public static final int tabIndex = 6;
  public static final int trackPoint = 7;
}
