package com.example.documentmanagerlib;

/**
 * Ids of the bindable variables of this module's layouts, as the data-binding plugin would number them: _all is 0, the others follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int all = 1;
  public static final int backgroundColor = 2;
  public static final int editMode = 3;
  public static final int empty = 4;
  public static final int iconColor = 5;
  public static final int loading = 6;
  public static final int pageCount = 7;
  public static final int selectMode = 8;
  public static final int showEmpty = 9;
  public static final int titleColor = 10;
}
