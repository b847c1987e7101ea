/*
 * Maps view names to int identifiers, again compile-time constants that are inlined into callers.
 * Fields run in ascending value order, and names sort as strings, not as numbers. For example,
 * itemRB10 (2131297845) comes before itemRB3 (2131297846) and itemRB5 (2131297847), because the
 * character 1 sorts before 3.
 */
package com.dj.remotescanner;

public final class R$id {
  public static final int bottomSheetChildView = 2131296520;

  public static final int bottomSheetView = 2131296522;

  public static final int boxProgress = 2131296534;

  public static final int boxTip = 2131296535;

  public static final int itemBottomController = 2131297693;

  public static final int itemButtonSearch = 2131297703;

  public static final int itemButtonSure = 2131297705;

  public static final int itemCheckBox = 2131297710;

  public static final int itemContentController = 2131297717;

  public static final int itemContentRootView = 2131297718;

  public static final int itemDateRootView = 2131297722;

  public static final int itemDragTopView = 2131297732;

  public static final int itemDroneID = 2131297735;

  public static final int itemEDSearch = 2131297747;

  public static final int itemFilterViewGroup = 2131297767;

  public static final int itemHexDataRootView = 2131297777;

  public static final int itemIVClose = 2131297784;

  public static final int itemIVIcon = 2131297788;

  public static final int itemIVLeftSpeed = 2131297790;

  public static final int itemIVLine = 2131297791;

  public static final int itemIVLocation = 2131297792;

  public static final int itemIVPlay = 2131297793;

  public static final int itemIVReset = 2131297795;

  public static final int itemIVRightSpeed = 2131297796;

  public static final int itemIVSearchReset = 2131297797;

  public static final int itemIVTips = 2131297799;

  public static final int itemLatLng = 2131297808;

  public static final int itemOperatorID = 2131297829;

  public static final int itemQuitRootView = 2131297844;

  public static final int itemRB10 = 2131297845;

  public static final int itemRB3 = 2131297846;

  public static final int itemRB5 = 2131297847;

  public static final int itemRBADSB = 2131297848;

  public static final int itemRBDRONE = 2131297850;

  public static final int itemRBPORT = 2131297853;

  public static final int itemRBWIFI = 2131297856;

  public static final int itemRGDistance = 2131297857;

  public static final int itemRGType = 2131297858;

  public static final int itemRV = 2131297859;

  public static final int itemRootView = 2131297870;

  public static final int itemSeekBar = 2131297882;

  public static final int itemTVCountDown = 2131297915;

  public static final int itemTVCountTips = 2131297917;

  public static final int itemTVDate = 2131297918;

  public static final int itemTVFirstScan = 2131297923;

  public static final int itemTVHexData = 2131297927;

  public static final int itemTVLastScan = 2131297929;

  public static final int itemTVName = 2131297931;

  public static final int itemTVOrderDate = 2131297936;

  public static final int itemTVOrderDistance = 2131297937;

  public static final int itemTVOrderName = 2131297938;

  public static final int itemTVParseData = 2131297939;

  public static final int itemTVPlayBack = 2131297940;

  public static final int itemTVScanCount = 2131297944;

  public static final int itemTVSpeedValue = 2131297949;

  public static final int itemTVTips = 2131297958;

  public static final int itemTVTitle = 2131297959;

  /**
   * itemTVUASId and the next field, itemTVUasId, differ only in letter case. Java treats them as
   * two distinct fields with the values 2131297962 and 2131297963, so a one-letter slip selects
   * the other id without any compile error.
   */
  public static final int itemTVUASId = 2131297962;

  public static final int itemTVUasId = 2131297963;

  public static final int itemTVUasLatLng = 2131297964;

  public static final int itemTipsRootView = 2131297971;

  public static final int itemUasIdRootView = 2131297983;

  public static final int itemWiFiIntro = 2131297990;

  /**
   * progress, searchRootView, spaceRootView and tv_model lack the item prefix, so they sort after
   * every item name, because p, s and t follow i.
   */
  public static final int progress = 2131298622;

  public static final int searchRootView = 2131299068;

  public static final int spaceRootView = 2131299141;

  public static final int tv_model = 2131299766;

  /**
   * The private constructor blocks instantiation, so the ids are reached only statically.
   */
  private R$id() {}
}
