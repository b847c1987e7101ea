/*
 * Fills the route-plan point editor from one LinePoint and sends every user action to a
 * RoutePlanEditPopup. executeBindings writes the point's name, its settings, its latitude and
 * longitude split into degree, minute and second fields, and two hemisphere labels. Inverse
 * listeners on the name field and seven setting fields write typed text straight back into the
 * point. Coordinate edits, focus changes and the three buttons each pass through an indexed
 * listener into onTextChanged, onItemFocusChange or onItemClick, which read popup at call time and
 * do nothing when it is null.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.entities.LinePoint;
import com.brilator.module.ui.routeplan.popup.RoutePlanEditPopup;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.views.sanhu.R;
import com.google.android.material.button.MaterialButton;

import app.listener.IndexedClickListener;
import app.listener.IndexedFocusListener;
import app.listener.IndexedTextWatcher;
import com.brilator.views.BR;

/**
 * Binds one LinePoint into the route-plan edit popup. Every listener reports back through this
 * class with a source id, and the three callback methods switch on that id. Dirty bits:
 * 0x1 means linePoint was set, 0x2 popup was set and 0x4 full invalidation.
 */
public class LinePointPopupBinding extends RoutePlanEditBinding implements IndexedTextWatcher.TextChangeCallback, IndexedFocusListener.FocusCallback, IndexedClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // itemEditLL and itemIVDrag carry no binding tag, so they are found by id and put in slots
        // 21 and 22. The 21 tagged views fill slots 0 to 20.
        viewsWithIds.put(R.id.itemEditLL, 21);
        viewsWithIds.put(R.id.itemIVDrag, 22);
    }

    @NonNull
    private final FrameLayout firstActionButton;
    @NonNull
    private final MaterialButton confirmButton;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final FrameLayout secondActionButton;

    // listeners; each one reports its sourceId to the callbacks below
    private final TextViewBindingAdapter.AfterTextChanged editTextSixWatcher;
    private final TextViewBindingAdapter.AfterTextChanged editTextTwoWatcher;
    private final View.OnFocusChangeListener editTextTenFocus;
    private final View.OnFocusChangeListener editTextThirteenFocus;
    private final TextViewBindingAdapter.AfterTextChanged editTextSevenWatcher;
    private final View.OnFocusChangeListener editTextTwelveFocus;
    private final TextViewBindingAdapter.AfterTextChanged editTextThreeWatcher;
    private final View.OnFocusChangeListener editTextFourteenFocus;
    private final TextViewBindingAdapter.AfterTextChanged editTextFourWatcher;
    private final View.OnFocusChangeListener editTextEightFocus;
    private final View.OnClickListener secondActionClick;
    private final View.OnFocusChangeListener editTextFifteenFocus;
    private final View.OnClickListener confirmClick;
    private final TextViewBindingAdapter.AfterTextChanged editTextFiveWatcher;
    private final View.OnFocusChangeListener editTextElevenFocus;
    private final View.OnClickListener firstActionClick;
    private final View.OnFocusChangeListener editTextNineFocus;

    /**
     * Two-way listeners: each reads one EditText and passes its text to the matching LinePoint
     * setter. They drop the text while linePoint is null.
     */
    private InverseBindingListener nameListener;
    private InverseBindingListener altitudeListener;
    private InverseBindingListener elevationListener;
    private InverseBindingListener obstacleHeightListener;
    private InverseBindingListener realSpeedListener;
    private InverseBindingListener securityHeightListener;
    private InverseBindingListener turningSlopeListener;
    private InverseBindingListener turningWayListener;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LinePointPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 23 slots: tagged views by their tag index, and the two id-only views
        // by the slots given in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds));
    }

    private LinePointPopupBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // A local field count of 0 means no observable is registered, so rebinding comes only from
        // the setters and invalidateAll. The positional view arguments must stay in the order the
        // superclass constructor expects, or views will be cast into the wrong fields.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (EditText) bindings[19]
            , (EditText) bindings[12]
            , (EditText) bindings[17]
            , (EditText) bindings[16]
            , (EditText) bindings[18]
            , (EditText) bindings[13]
            , (EditText) bindings[14]
            , (LinearLayout) bindings[21]
            , (ImageView) bindings[22]
            , (EditText) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings read to place each EditText in its slot.
        this.editTextOne.setTag(null);
        this.editTextTwo.setTag(null);
        this.editTextThree.setTag(null);
        this.editTextFour.setTag(null);
        this.editTextFive.setTag(null);
        this.editTextSix.setTag(null);
        this.editTextSeven.setTag(null);
        this.editTextEight.setTag(null);
        this.editTextNine.setTag(null);
        this.editTextTen.setTag(null);
        this.editTextEleven.setTag(null);
        this.editTextTwelve.setTag(null);
        this.editTextThirteen.setTag(null);
        this.editTextFourteen.setTag(null);
        this.editTextFifteen.setTag(null);
        // Slots 0, 1, 15 and 20 hold the scroll view, the two action frames and the confirm
        // button. The three clickable ones get their click listeners in executeBindings.
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstActionButton = (FrameLayout) bindings[1];
        this.firstActionButton.setTag(null);
        this.secondActionButton = (FrameLayout) bindings[15];
        this.secondActionButton.setTag(null);
        this.confirmButton = (MaterialButton) bindings[20];
        this.confirmButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Source ids are unique across all three listener kinds. Text watchers use 2 to 7 for
        // editTextTwo to editTextSeven in order, focus listeners use 8 to 11 and 13 to 16, and
        // click listeners use 1, 12 and 17.
        editTextSixWatcher = new IndexedTextWatcher(this, 6);
        editTextTwoWatcher = new IndexedTextWatcher(this, 2);
        // Focus ids do not follow field order: editTextTen reports 14 and editTextThirteen reports
        // 10. Check the id here before changing a case in onItemFocusChange.
        editTextTenFocus = new IndexedFocusListener(this, 14);
        editTextThirteenFocus = new IndexedFocusListener(this, 10);
        editTextSevenWatcher = new IndexedTextWatcher(this, 7);
        editTextTwelveFocus = new IndexedFocusListener(this, 15);
        editTextThreeWatcher = new IndexedTextWatcher(this, 3);
        editTextFourteenFocus = new IndexedFocusListener(this, 11);
        editTextFourWatcher = new IndexedTextWatcher(this, 4);
        editTextEightFocus = new IndexedFocusListener(this, 16);
        secondActionClick = new IndexedClickListener(this, 12);
        editTextFifteenFocus = new IndexedFocusListener(this, 8);
        confirmClick = new IndexedClickListener(this, 17);
        editTextFiveWatcher = new IndexedTextWatcher(this, 5);
        editTextElevenFocus = new IndexedFocusListener(this, 13);
        firstActionClick = new IndexedClickListener(this, 1);
        editTextNineFocus = new IndexedFocusListener(this, 9);
        // The name is two-way: typed text goes to setName, and it is dropped while linePoint is
        // null.
        this.nameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of linePoint.name
                String temp0 = TextViewBindingAdapter.getTextString(editTextOne);
                LinePoint linePoint = LinePointPopupBinding.this.linePoint;
                if (linePoint != null) {
                    linePoint.setName(temp0);
                }
            }
        };
        // The seven setting listeners below follow the same pattern for editTextEight through
        // editTextFourteen. There is none for editTextFifteen, so its advance-time text is shown
        // but not written back by this binding.
        this.altitudeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of linePoint.settingAircraftAltitude
                String temp1 = TextViewBindingAdapter.getTextString(editTextEight);
                LinePoint linePoint = LinePointPopupBinding.this.linePoint;
                if (linePoint != null) {
                    linePoint.setSettingAircraftAltitude(temp1);
                }
            }
        };
        this.elevationListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of linePoint.settingElevation
                String temp2 = TextViewBindingAdapter.getTextString(editTextNine);
                LinePoint linePoint = LinePointPopupBinding.this.linePoint;
                if (linePoint != null) {
                    linePoint.setSettingElevation(temp2);
                }
            }
        };
        this.obstacleHeightListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of linePoint.settingObstacleHigh
                String temp3 = TextViewBindingAdapter.getTextString(editTextTen);
                LinePoint linePoint = LinePointPopupBinding.this.linePoint;
                if (linePoint != null) {
                    linePoint.setSettingObstacleHigh(temp3);
                }
            }
        };
        this.realSpeedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of linePoint.settingRealSpeed
                String temp4 = TextViewBindingAdapter.getTextString(editTextEleven);
                LinePoint linePoint = LinePointPopupBinding.this.linePoint;
                if (linePoint != null) {
                    linePoint.setSettingRealSpeed(temp4);
                }
            }
        };
        this.securityHeightListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of linePoint.settingSecurityHeight
                String temp5 = TextViewBindingAdapter.getTextString(editTextTwelve);
                LinePoint linePoint = LinePointPopupBinding.this.linePoint;
                if (linePoint != null) {
                    linePoint.setSettingSecurityHeight(temp5);
                }
            }
        };
        this.turningSlopeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of linePoint.settingTurningSlope
                String temp6 = TextViewBindingAdapter.getTextString(editTextThirteen);
                LinePoint linePoint = LinePointPopupBinding.this.linePoint;
                if (linePoint != null) {
                    linePoint.setSettingTurningSlope(temp6);
                }
            }
        };
        this.turningWayListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of linePoint.settingTurningWay
                String temp7 = TextViewBindingAdapter.getTextString(editTextFourteen);
                LinePoint linePoint = LinePointPopupBinding.this.linePoint;
                if (linePoint != null) {
                    linePoint.setSettingTurningWay(temp7);
                }
            }
        };
        // Sets 0x4 so the first pass fills every field and attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which already passes both the 0x5 text mask and the
            // 0x4 listener mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered. linePoint and popup are plain fields that
        // reach the views only through their setters.
        return false;
    }

    /**
     * Receives the text after each edit of a coordinate field. It passes that text to
     * validateCoordinateInput together with the resource id of the field it belongs to. For
     * example, typing in editTextTwo arrives as source 2 and is checked as et_lat_degree.
     */
    @Override
    public final void onTextChanged(int sourceId , Editable callbackArg_0) {
        // popup != null
        boolean popupJavaLangObjectNull = false;
        // popup
        RoutePlanEditPopup popup = this.popup;

        // Ids 2 to 4 are latitude degree, minute and second, and ids 5 to 7 are longitude degree,
        // minute and second. This matches the values executeBindings writes into editTextTwo to
        // editTextSeven. Any other id falls through without a call.
        switch(sourceId) {
            case 2: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.validateCoordinateInput(callbackArg_0, R.id.et_lat_degree);
                }
                break;
            }
            case 7: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.validateCoordinateInput(callbackArg_0, R.id.et_lng_second);
                }
                break;
            }
            case 3: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.validateCoordinateInput(callbackArg_0, R.id.et_lat_minute);
                }
                break;
            }
            case 6: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.validateCoordinateInput(callbackArg_0, R.id.et_lng_minute);
                }
                break;
            }
            case 4: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.validateCoordinateInput(callbackArg_0, R.id.et_lat_second);
                }
                break;
            }
            case 5: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.validateCoordinateInput(callbackArg_0, R.id.et_lng_degree);
                }
                break;
            }
        }
    }
    /**
     * Every case passes the same view and focus flag to onEditTextFocusChanged, so the popup tells
     * the fields apart by the view itself. The switch only limits calls to the eight registered
     * ids.
     */
    @Override
    public final void onItemFocusChange(int sourceId , View callbackArg_0, boolean callbackArg_1) {
        // popup != null
        boolean popupJavaLangObjectNull = false;
        // popup
        RoutePlanEditPopup popup = this.popup;

        // Id map: 8 is editTextFifteen, 9 editTextNine, 10 editTextThirteen, 11 editTextFourteen,
        // 13 editTextEleven, 14 editTextTen, 15 editTextTwelve and 16 editTextEight.
        switch(sourceId) {
            case 14: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.onEditTextFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 10: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.onEditTextFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 15: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.onEditTextFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 11: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.onEditTextFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 16: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.onEditTextFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 8: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.onEditTextFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 13: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.onEditTextFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 9: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.onEditTextFocusChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    /**
     * Maps the three buttons. secondActionButton (12) opens the action dropdown, firstActionButton
     * (1) dismisses the popup, and confirmButton (17) commits the edit. Each is skipped when no
     * popup is set.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // popup
        RoutePlanEditPopup popup = this.popup;
        // popup != null
        boolean popupJavaLangObjectNull = false;

        switch(sourceId) {
            case 12: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.showActionDropdown();
                }
                break;
            }
            case 1: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.dismiss();
                }
                break;
            }
            case 17: {
                // popup != null
                popupJavaLangObjectNull = (popup) != (null);
                if (popupJavaLangObjectNull) {
                    popup.commitEdit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running during the pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String linePointSettingTurningWay = null;
        String linePointSettingRealSpeed = null;
        String linePointSettingTurningSlope = null;
        String linePointSettingElevation = null;
        String linePointSettingSecurityHeight = null;
        String linePointSettingObstacleHigh = null;
        String linePointSettingAircraftAltitude = null;
        String linePointName = null;
        String linePointSettingAdvanceTime = null;
        String latDegree = null;
        String latMinute = null;
        String latSecond = null;
        String lngDegree = null;
        String lngMinute = null;
        String lngSecond = null;
        String latLatitudeHemisphere = null;
        String lngLongitudeHemisphere = null;
        // linePoint is read once, so the whole pass uses one object even if setLinePoint runs in
        // the meantime.
        LinePoint linePoint = LinePointPopupBinding.this.linePoint;

        // Runs when linePoint was set (0x1) or on full invalidation (0x4). A setPopup alone (0x2)
        // skips both steps, which works because the callbacks read popup each time they fire.
        if ((dirtyFlags & 0x5L) != 0) {
            linePointSettingTurningWay = (linePoint != null) ? linePoint.getSettingTurningWay() : null;
            linePointSettingRealSpeed = (linePoint != null) ? linePoint.getSettingRealSpeed() : null;
            linePointSettingTurningSlope = (linePoint != null) ? linePoint.getSettingTurningSlope() : null;
            linePointSettingElevation = (linePoint != null) ? linePoint.getSettingElevation() : null;
            linePointSettingSecurityHeight = (linePoint != null) ? linePoint.getSettingSecurityHeight() : null;
            linePointSettingObstacleHigh = (linePoint != null) ? linePoint.getSettingObstacleHigh() : null;
            // With no linePoint, lat and lng fall back to 0.0 and still go through DmsCoordUtil.
            // The coordinate fields and hemisphere labels then show its result for 0.0, while the
            // name and setting fields get null.
            double linePointLat = (linePoint != null) ? linePoint.getLat() : 0.0d;
            double linePointLng = (linePoint != null) ? linePoint.getLng() : 0.0d;
            linePointSettingAircraftAltitude = (linePoint != null) ? linePoint.getSettingAircraftAltitude() : null;
            linePointName = (linePoint != null) ? linePoint.getName() : null;
            linePointSettingAdvanceTime = (linePoint != null) ? linePoint.getSettingAdvanceTime() : null;

            // degrees come from splitDms, minutes and seconds from splitDmsAbs
            String[] latDms = DmsCoordUtil.splitDms(linePointLat);
            latLatitudeHemisphere = DmsCoordUtil.latitudeHemisphere(linePointLat);
            String[] latDmsAbs = DmsCoordUtil.splitDmsAbs(linePointLat);
            String[] lngDmsAbs = DmsCoordUtil.splitDmsAbs(linePointLng);
            lngLongitudeHemisphere = DmsCoordUtil.longitudeHemisphere(linePointLng);
            String[] lngDms = DmsCoordUtil.splitDms(linePointLng);

            // Index 0 is degrees, 1 is minutes and 2 is seconds. ViewDataBinding's getFromArray
            // returns null for an index outside the array, so a shorter result leaves that field
            // empty.
            latDegree = (latDms != null) ? getFromArray(latDms, 0) : null;
            latSecond = (latDmsAbs != null) ? getFromArray(latDmsAbs, 2) : null;
            latMinute = (latDmsAbs != null) ? getFromArray(latDmsAbs, 1) : null;
            lngMinute = (lngDmsAbs != null) ? getFromArray(lngDmsAbs, 1) : null;
            lngSecond = (lngDmsAbs != null) ? getFromArray(lngDmsAbs, 2) : null;
            lngDegree = (lngDms != null) ? getFromArray(lngDms, 0) : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Coordinates go into editTextTwo to editTextSeven in degree, minute, second order,
            // latitude first, which is the same order the watcher ids 2 to 7 use.
            TextViewBindingAdapter.setText(this.editTextOne, linePointName);
            TextViewBindingAdapter.setText(this.editTextTwo, latDegree);
            TextViewBindingAdapter.setText(this.editTextThree, latMinute);
            TextViewBindingAdapter.setText(this.editTextFour, latSecond);
            TextViewBindingAdapter.setText(this.editTextFive, lngDegree);
            TextViewBindingAdapter.setText(this.editTextSix, lngMinute);
            TextViewBindingAdapter.setText(this.editTextSeven, lngSecond);
            TextViewBindingAdapter.setText(this.editTextEight, linePointSettingAircraftAltitude);
            TextViewBindingAdapter.setText(this.editTextNine, linePointSettingElevation);
            TextViewBindingAdapter.setText(this.editTextTen, linePointSettingObstacleHigh);
            TextViewBindingAdapter.setText(this.editTextEleven, linePointSettingRealSpeed);
            TextViewBindingAdapter.setText(this.editTextTwelve, linePointSettingSecurityHeight);
            TextViewBindingAdapter.setText(this.editTextThirteen, linePointSettingTurningSlope);
            TextViewBindingAdapter.setText(this.editTextFourteen, linePointSettingTurningWay);
            TextViewBindingAdapter.setText(this.editTextFifteen, linePointSettingAdvanceTime);
            // The longitude hemisphere goes to titleView and the latitude hemisphere to
            // subtitleView.
            TextViewBindingAdapter.setText(this.titleView, lngLongitudeHemisphere);
            TextViewBindingAdapter.setText(this.subtitleView, latLatitudeHemisphere);
        }
        // Listeners are attached only on full invalidation, so a new linePoint or popup reuses the
        // existing listeners. That works because each listener reads those fields when it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editTextOne, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameListener);
            // Coordinate fields get only an after-change watcher and no inverse listener. Their
            // edits reach the popup for validation but are not written into linePoint by this
            // binding.
            TextViewBindingAdapter.setTextWatcher(this.editTextTwo, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, editTextTwoWatcher, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.editTextThree, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, editTextThreeWatcher, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.editTextFour, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, editTextFourWatcher, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.editTextFive, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, editTextFiveWatcher, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.editTextSix, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, editTextSixWatcher, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.editTextSeven, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, editTextSevenWatcher, (InverseBindingListener) null);
            // Each setting field from editTextEight to editTextFourteen gets a focus listener for
            // the popup and an inverse listener for its LinePoint setter.
            this.editTextEight.setOnFocusChangeListener(editTextEightFocus);
            TextViewBindingAdapter.setTextWatcher(this.editTextEight, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, altitudeListener);
            this.editTextNine.setOnFocusChangeListener(editTextNineFocus);
            TextViewBindingAdapter.setTextWatcher(this.editTextNine, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, elevationListener);
            this.editTextTen.setOnFocusChangeListener(editTextTenFocus);
            TextViewBindingAdapter.setTextWatcher(this.editTextTen, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, obstacleHeightListener);
            this.editTextEleven.setOnFocusChangeListener(editTextElevenFocus);
            TextViewBindingAdapter.setTextWatcher(this.editTextEleven, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, realSpeedListener);
            this.editTextTwelve.setOnFocusChangeListener(editTextTwelveFocus);
            TextViewBindingAdapter.setTextWatcher(this.editTextTwelve, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, securityHeightListener);
            this.editTextThirteen.setOnFocusChangeListener(editTextThirteenFocus);
            TextViewBindingAdapter.setTextWatcher(this.editTextThirteen, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, turningSlopeListener);
            this.editTextFourteen.setOnFocusChangeListener(editTextFourteenFocus);
            TextViewBindingAdapter.setTextWatcher(this.editTextFourteen, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, turningWayListener);
            // editTextFifteen gets only the focus listener, matching the missing inverse listener
            // noted in the constructor.
            this.editTextFifteen.setOnFocusChangeListener(editTextFifteenFocus);
            // Click listeners go on the two action frames and the confirm button, reporting ids 1,
            // 12 and 17.
            this.firstActionButton.setOnClickListener(firstActionClick);
            this.secondActionButton.setOnClickListener(secondActionClick);
            this.confirmButton.setOnClickListener(confirmClick);
        }
    }

    @Override
    public void setPopup(@Nullable RoutePlanEditPopup popup) {
        // Marks 0x2 and requests a rebind. Since executeBindings tests only masks 0x5 and 0x4,
        // that pass changes no view, and the new popup takes effect at the next callback.
        this.popup = popup;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLinePoint(@Nullable LinePoint linePoint) {
        this.linePoint = linePoint;
        synchronized(this) {
            // Marks 0x1, so the next pass rewrites every text field and both hemisphere labels
            // from the new point.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the popup and linePoint ids. The casts throw ClassCastException
        // for a value of another type under those ids.
        if (BR.popup == variableId) {
            setPopup((RoutePlanEditPopup) variable);
        } else if (BR.linePoint == variableId) {
            setLinePoint((LinePoint) variable);
        } else {
            return false;
        }
        return true;
    }
}
