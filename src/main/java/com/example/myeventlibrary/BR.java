package com.example.myeventlibrary;

/**
 * Ids of the bindable variables of this module's layouts, as the data-binding plugin would number them: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int dynamicList = 1;
  public static final int eventDetail = 2;
  public static final int flyNo = 3;
  public static final int flyVO = 4;
  public static final int information = 5;
  public static final int item = 6;
  public static final int name = 7;
  public static final int team = 8;
  public static final int title = 9;
  public static final int value = 10;
}
