/*
 * Assigns 76 view ID constants, rising from 2131296466 to 2131300086, for use wherever an int view
 * ID is expected. The values sit above the R$drawable range and below the R$layout range, and no
 * two fields in the class share a value. As compile-time constants they can appear as case labels
 * in a switch over a view ID.
 */
package com.vellerio.remotescanner;

public final class R$id {
    /**
     * Fields are sorted by name and their values ascend in the same order, so a duplicate or
     * out-of-place new entry stands out.
     */
    public static final int altitude = 2131296466;
    public static final int bottomSheetView = 2131296522;
    public static final int boxProgress = 2131296534;
    public static final int boxTip = 2131296535;
    public static final int currentDistance = 2131296885;
    public static final int droneInfo = 2131296954;
    public static final int firstScanIntro = 2131297316;
    public static final int firstScanTitle = 2131297317;
    public static final int headingTrack = 2131297430;
    public static final int height = 2131297431;
    public static final int heightType = 2131297432;
    public static final int horizontalSpeed = 2131297446;
    public static final int itemDragTopView = 2131297732;
    public static final int itemDroneDistance = 2131297734;
    public static final int itemDroneID = 2131297735;
    public static final int itemEDSearch = 2131297747;
    public static final int itemFourthIntro = 2131297772;
    public static final int itemICAO = 2131297778;
    public static final int itemIVBlack = 2131297783;
    public static final int itemIVClose = 2131297784;
    public static final int itemIVTips = 2131297799;
    public static final int itemIconRootView = 2131297803;
    public static final int itemIntro = 2131297804;
    public static final int itemManufacturerModel = 2131297816;
    public static final int itemOperatorDistance = 2131297828;
    public static final int itemOperatorLocation = 2131297830;
    public static final int itemRV = 2131297859;
    public static final int itemRootView = 2131297870;
    public static final int itemSecondIntro = 2131297881;
    /**
     * itemShareOperator is 2131297887 and itemShareOperator2 is 2131297888. They are separate IDs,
     * so a lookup with one never matches an element tagged with the other.
     */
    public static final int itemShareOperator = 2131297887;
    public static final int itemShareOperator2 = 2131297888;
    public static final int itemSquawk = 2131297896;
    public static final int itemTVCountTips = 2131297917;
    public static final int itemTVNext = 2131297932;
    public static final int itemTVOperatorLatLng = 2131297935;
    public static final int itemTVOrderDate = 2131297936;
    public static final int itemTVOrderDistance = 2131297937;
    public static final int itemTVOrderName = 2131297938;
    public static final int itemTVThirdIntro = 2131297956;
    public static final int itemTVTips = 2131297958;
    public static final int itemThirdIntro = 2131297968;
    public static final int itemTipsRootView = 2131297971;
    public static final int itemTitle = 2131297972;
    public static final int itemTrackFollow = 2131297974;
    public static final int itemTrackIntro = 2131297975;
    public static final int itemTrackSwitch = 2131297978;
    public static final int itemTrackTitle = 2131297979;
    public static final int itemUavNum = 2131297984;
    public static final int lastScanIntro = 2131298136;
    public static final int lastScanTitle = 2131298137;
    public static final int latLng = 2131298141;
    public static final int macAddressTitle = 2131298350;
    public static final int msgCountIntro = 2131298426;
    public static final int msgCountTitle = 2131298427;
    public static final int operatorDistance = 2131298525;
    public static final int operatorID = 2131298526;
    public static final int operatorLatLng = 2131298527;
    public static final int progress = 2131298622;
    /**
     * The fields from scanInfoCV to scannerListViewTop take eight consecutive values, 2131299052
     * to 2131299059. scanTypeCH and scanTypeEN are among them, and each must be used by its own
     * name.
     */
    public static final int scanInfoCV = 2131299052;
    public static final int scanType = 2131299053;
    public static final int scanTypeCH = 2131299054;
    public static final int scanTypeEN = 2131299055;
    public static final int scannerDetailsRootView = 2131299056;
    public static final int scannerListContainer = 2131299057;
    public static final int scannerListView = 2131299058;
    public static final int scannerListViewTop = 2131299059;
    public static final int spaceRootView = 2131299141;
    public static final int startSpace = 2131299168;
    public static final int stubDetail = 2131299201;
    public static final int takeOffStatus = 2131299260;
    /**
     * toggleGroup at 2131299333 is followed by topSpace at 2131299337. The gap shows the IDs are
     * not contiguous, so none can be computed from a neighbour.
     */
    public static final int toggleGroup = 2131299333;
    public static final int topSpace = 2131299337;
    public static final int uaIDTypeTitle = 2131300047;
    public static final int uaTypeTitle = 2131300048;
    public static final int uasIDTitle = 2131300049;
    public static final int verticalSpeed = 2131300086;

    /**
     * The private constructor keeps anyone from creating an instance; read the fields statically.
     */
    private R$id() {
    }
}
