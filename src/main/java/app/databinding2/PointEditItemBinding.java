/*
 * Binds a route point editing layout to an ObservableField of PointBean and to a RoutePointEditor.
 * executeBindings copies the bean's name and setting strings into the edit texts. It also splits
 * the bean's latitude and longitude into degree, minute and second text through DmsCoordUtil, and
 * on a full invalidation attaches every listener once. Name and setting edits flow back into the
 * bean through the InverseBindingListener fields. Coordinate edits, focus changes and root clicks
 * reach the editor through the indexed callbacks, which choose a case by the number each listener
 * was built with. mDirtyFlags, guarded by this, is shared by the setters, the field observer and
 * executeBindings: 0x1 marks a point change, 0x2 an editor change and 0x4 a full invalidation.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.addpoint.RoutePointEditor;
import app.listener.IndexedClickListener;
import app.listener.IndexedFocusListener;
import app.listener.IndexedTextWatcher;

import com.brilator.beans.PointBean;
import com.brilator.utils.DmsCoordUtil;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;


public class PointEditItemBinding extends RoutePointEditBinding implements IndexedFocusListener.FocusCallback, IndexedTextWatcher.TextChangeCallback, IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slot in the bindings array for views found by id; slots 19 to 24 come
     * from this table and the lower slots from binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemEditLL, 19);
        sViewsWithIds.put(R.id.itemIVDrag, 20);
        sViewsWithIds.put(R.id.itemButtonClose, 21);
        sViewsWithIds.put(R.id.itemButtonSave, 22);
        sViewsWithIds.put(R.id.itemLatLngRootView, 23);
        // img_show_pup lands in slot 24, which the constructor hands to the base class as a
        // FrameLayout.
        sViewsWithIds.put(R.id.img_show_pup, 24);
    }

    /**
     * Shows the longitude hemisphere string that executeBindings gets from DmsCoordUtil.
     */
    private final TextView subtitleText;
    /**
     * Focus listeners are IndexedFocusListener instances; the index each one is built with is the
     * case onItemFocusChange switches on.
     */
    private final android.view.View.OnFocusChangeListener elevationFocusListener;
    /**
     * After-text callbacks for the six coordinate boxes are IndexedTextWatcher instances whose
     * indexes 3 to 8 select the coordinate id in onTextChanged.
     */
    private final TextViewBindingAdapter.AfterTextChanged lngDegreeInverse;
    private final android.view.View.OnFocusChangeListener obstacleHeightFocusListener;
    private final android.view.View.OnFocusChangeListener nameFocusListener;
    private final android.view.View.OnFocusChangeListener turningSlopeFocusListener;
    private final TextViewBindingAdapter.AfterTextChanged lngMinuteInverse;
    private final android.view.View.OnFocusChangeListener securityHeightFocusListener;
    private final TextViewBindingAdapter.AfterTextChanged latDegreeInverse;
    private final android.view.View.OnFocusChangeListener turningWayFocusListener;
    private final TextViewBindingAdapter.AfterTextChanged lngSecondInverse;
    private final android.view.View.OnFocusChangeListener aircraftAltitudeFocusListener;
    private final TextViewBindingAdapter.AfterTextChanged latMinuteInverse;
    /**
     * Index 1; attached only to rootFrame, and onItemClick ignores the index.
     */
    private final android.view.View.OnClickListener saveClickListener;
    private final android.view.View.OnFocusChangeListener advanceTimeFocusListener;
    private final TextViewBindingAdapter.AfterTextChanged latSecondInverse;
    private final android.view.View.OnFocusChangeListener realSpeedFocusListener;
    /**
     * Attached to editText7 by setTextWatcher and run on each text change. While no point field or
     * no bean is set, the typed text is dropped rather than stored.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into the bound point
            String nameEditString = TextViewBindingAdapter.getTextString(PointEditItemBinding.this.editText7);
            // The field is read when the listener fires, not when it was built, so a later
            // setPointField sends writes to the new bean without reattaching anything.
            ObservableField<PointBean> pointField = PointEditItemBinding.this.pointField;
            if (pointField != null) {
                PointBean pointFieldPointBean = pointField.get();
                if (pointFieldPointBean != null) {
                    pointFieldPointBean.setName(nameEditString);
                }
            }
        }
    };
    /**
     * Same write-back as nameListener, from editText8 into the aircraft altitude setting; the text
     * is stored as typed, with no number parsing.
     */
    private InverseBindingListener aircraftAltitudeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String settingAircraftAltitude = TextViewBindingAdapter.getTextString(PointEditItemBinding.this.editText8);
            ObservableField<PointBean> pointField = PointEditItemBinding.this.pointField;
            if (pointField != null) {
                PointBean pointFieldPointBean = pointField.get();
                if (pointFieldPointBean != null) {
                    pointFieldPointBean.setSettingAircraftAltitude(settingAircraftAltitude);
                }
            }
        }
    };
    /**
     * Writes editText9 into the elevation setting string; ignored while the field or its bean is
     * null.
     */
    private InverseBindingListener elevationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String settingElevation = TextViewBindingAdapter.getTextString(PointEditItemBinding.this.editText9);
            ObservableField<PointBean> pointField = PointEditItemBinding.this.pointField;
            if (pointField != null) {
                PointBean pointFieldPointBean = pointField.get();
                if (pointFieldPointBean != null) {
                    pointFieldPointBean.setSettingElevation(settingElevation);
                }
            }
        }
    };
    /**
     * Writes editText10 into the obstacle height setting string; ignored while the field or its
     * bean is null.
     */
    private InverseBindingListener obstacleHeightListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String settingObstacleHigh = TextViewBindingAdapter.getTextString(PointEditItemBinding.this.editText10);
            ObservableField<PointBean> pointField = PointEditItemBinding.this.pointField;
            if (pointField != null) {
                PointBean pointFieldPointBean = pointField.get();
                if (pointFieldPointBean != null) {
                    pointFieldPointBean.setSettingObstacleHigh(settingObstacleHigh);
                }
            }
        }
    };
    /**
     * Writes editText11 into the real speed setting string; ignored while the field or its bean is
     * null.
     */
    private InverseBindingListener realSpeedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String settingRealSpeed = TextViewBindingAdapter.getTextString(PointEditItemBinding.this.editText11);
            ObservableField<PointBean> pointField = PointEditItemBinding.this.pointField;
            if (pointField != null) {
                PointBean pointFieldPointBean = pointField.get();
                if (pointFieldPointBean != null) {
                    pointFieldPointBean.setSettingRealSpeed(settingRealSpeed);
                }
            }
        }
    };
    /**
     * Writes editText12 into the security height setting string; ignored while the field or its
     * bean is null.
     */
    private InverseBindingListener securityHeightListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String settingSecurityHeight = TextViewBindingAdapter.getTextString(PointEditItemBinding.this.editText12);
            ObservableField<PointBean> pointField = PointEditItemBinding.this.pointField;
            if (pointField != null) {
                PointBean pointFieldPointBean = pointField.get();
                if (pointFieldPointBean != null) {
                    pointFieldPointBean.setSettingSecurityHeight(settingSecurityHeight);
                }
            }
        }
    };
    /**
     * Writes editText13 into the turning slope setting string; ignored while the field or its bean
     * is null.
     */
    private InverseBindingListener turningSlopeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String settingTurningSlope = TextViewBindingAdapter.getTextString(PointEditItemBinding.this.editText13);
            ObservableField<PointBean> pointField = PointEditItemBinding.this.pointField;
            if (pointField != null) {
                PointBean pointFieldPointBean = pointField.get();
                if (pointFieldPointBean != null) {
                    pointFieldPointBean.setSettingTurningSlope(settingTurningSlope);
                }
            }
        }
    };
    /**
     * Writes editText14 into the turning way setting string; ignored while the field or its bean
     * is null.
     */
    private InverseBindingListener turningWayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String settingTurningWay = TextViewBindingAdapter.getTextString(PointEditItemBinding.this.editText14);
            ObservableField<PointBean> pointField = PointEditItemBinding.this.pointField;
            if (pointField != null) {
                PointBean pointFieldPointBean = pointField.get();
                if (pointFieldPointBean != null) {
                    pointFieldPointBean.setSettingTurningWay(settingTurningWay);
                }
            }
        }
    };
    // views
    private final FrameLayout rootFrame;
    /**
     * Shows the latitude hemisphere string from DmsCoordUtil.
     */
    private final TextView titleText;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills 25 slots, 0 to 24, which the private constructor then casts
     * to their view types.
     */
    public PointEditItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root NestedScrollView, 1 is rootFrame, 3 is titleText and 7 is subtitleText;
     * the rest go to RoutePointEditBinding in the order its constructor takes them. The 1 gives
     * the base class one observable slot, used by pointField.
     */
    private PointEditItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditText) bindings[4]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (EditText) bindings[10]
                , (EditText) bindings[2]
                , (EditText) bindings[18]
                , (EditText) bindings[12]
                , (EditText) bindings[16]
                , (EditText) bindings[15]
                , (EditText) bindings[17]
                , (EditText) bindings[13]
                , (EditText) bindings[14]
                , (FrameLayout) bindings[24]
                , (Button) bindings[21]
                , (Button) bindings[22]
                , (LinearLayout) bindings[19]
                , (ImageView) bindings[20]
                , (LinearLayout) bindings[23]
                , (NestedScrollView) bindings[0]
                , (EditText) bindings[11]
        );
        // Clears the binding tags that mapBindings used to find each view, now that the views are
        // held in fields.
        this.editText1.setTag(null);
        this.editText2.setTag(null);
        this.editText3.setTag(null);
        this.editText4.setTag(null);
        this.editText5.setTag(null);
        this.editText6.setTag(null);
        this.editText7.setTag(null);
        this.editText8.setTag(null);
        this.editText9.setTag(null);
        this.editText10.setTag(null);
        this.editText11.setTag(null);
        this.editText12.setTag(null);
        this.editText13.setTag(null);
        this.editText14.setTag(null);
        this.editText15.setTag(null);
        this.rootFrame = (FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        // Tags root with this binding so the binding can be looked up from its root view.
        setRootTag(root);
        // listeners
        this.elevationFocusListener = new IndexedFocusListener(this, 10);
        this.lngDegreeInverse = new IndexedTextWatcher(this, 6);
        this.obstacleHeightFocusListener = new IndexedFocusListener(this, 14);
        this.nameFocusListener = new IndexedFocusListener(this, 2);
        this.turningSlopeFocusListener = new IndexedFocusListener(this, 11);
        this.lngMinuteInverse = new IndexedTextWatcher(this, 7);
        this.securityHeightFocusListener = new IndexedFocusListener(this, 15);
        this.latDegreeInverse = new IndexedTextWatcher(this, 3);
        this.turningWayFocusListener = new IndexedFocusListener(this, 12);
        this.lngSecondInverse = new IndexedTextWatcher(this, 8);
        this.aircraftAltitudeFocusListener = new IndexedFocusListener(this, 16);
        this.latMinuteInverse = new IndexedTextWatcher(this, 4);
        this.saveClickListener = new IndexedClickListener(this, 1);
        this.advanceTimeFocusListener = new IndexedFocusListener(this, 9);
        this.latSecondInverse = new IndexedTextWatcher(this, 5);
        this.realSpeedFocusListener = new IndexedFocusListener(this, 13);
        // Sets 0x4 so the first executeBindings both fills the texts and attaches these listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing into them, because 0x4 alone passes both masks in
     * executeBindings (0x4 & 0x5 and 0x4 & 0x4 are nonzero).
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including 0x2 from setPointEditor, even though executeBindings
     * writes nothing for 0x2 alone.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, pointField, is the only registered observable; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((ObservableField<PointBean>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change that ObservableField.set reports. It marks 0x1 and
     * returns true so the base class requests a rebind; any other field id is ignored.
     */
    private boolean onFieldChanged(ObservableField<PointBean> PointField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // field setters
    @Override
    public void setPointEditor(RoutePointEditor PointEditor) {
        // Neither block of executeBindings checks 0x2, since every callback reads pointEditor when
        // it fires. A new editor therefore takes effect at once, with no rebind needed.
        this.pointEditor = PointEditor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setPointField(ObservableField<PointBean> PointField) {
        // updateRegistration on slot 0 stops observing any previous field and observes the new
        // one, so only the current field can mark 0x1; a null field just unregisters.
        updateRegistration(0, PointField);
        this.pointField = PointField;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Example: after setPointField, the next executeBindings sees 0x1. Since 0x1 & 0x5 = 1,
        // the texts are refreshed; since 0x1 & 0x4 = 0, the listeners are left as they are.
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change marked while bindings run sets
        // fresh bits and queues another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both blocks use the same field even if setPointField runs meanwhile.
        ObservableField<PointBean> PointField = pointField;

        String latDegreeEditString = null;
        String latMinuteEditString = null;
        String latSecondEditString = null;
        String lngDegreeEditString = null;
        String lngMinuteEditString = null;
        String lngSecondEditString = null;
        String lngHemisphere = null;
        String latHemisphere = null;
        String nameEditString = null;
        String aircraftAltitudeEditString = null;
        String elevationEditString = null;
        String obstacleHeightEditString = null;
        String realSpeedEditString = null;
        String securityHeightEditString = null;
        String turningSlopeEditString = null;
        String turningWayEditString = null;
        String advanceTimeEditString = null;

        // Runs on a point change (0x1) or a full invalidation (0x4). Strings stay null when there
        // is no bean, and setText then shows them as empty.
        if ((dirtyFlags & 0x5L) != 0) {
            PointBean pointFieldPointBean = (PointField != null) ? PointField.get() : null;
            // Without a bean the coordinates stay 0 and still go through DmsCoordUtil, so the
            // coordinate boxes and hemisphere labels get whatever it returns for 0 instead of
            // staying blank.
            double pointFieldPointBeanLongitude = 0;
            double pointFieldPointBeanLatitude = 0;

            if (pointFieldPointBean != null) {
                pointFieldPointBeanLongitude = pointFieldPointBean.getLongitude();
                turningWayEditString = pointFieldPointBean.getSettingTurningWay();
                realSpeedEditString = pointFieldPointBean.getSettingRealSpeed();
                turningSlopeEditString = pointFieldPointBean.getSettingTurningSlope();
                elevationEditString = pointFieldPointBean.getSettingElevation();
                securityHeightEditString = pointFieldPointBean.getSettingSecurityHeight();
                obstacleHeightEditString = pointFieldPointBean.getSettingObstacleHigh();
                pointFieldPointBeanLatitude = pointFieldPointBean.getLatitude();
                aircraftAltitudeEditString = pointFieldPointBean.getSettingAircraftAltitude();
                nameEditString = pointFieldPointBean.getName();
                advanceTimeEditString = pointFieldPointBean.getSettingAdvanceTime();
            }

            // Each coordinate is split twice: the degree text comes from splitDms at index 0, and
            // the minute and second texts come from splitDmsAbs at indexes 1 and 2.
            String[] pointFieldPointBeanLongitudeJavaLangStringNull = DmsCoordUtil.splitDmsAbs(pointFieldPointBeanLongitude);
            lngHemisphere = DmsCoordUtil.longitudeHemisphere(pointFieldPointBeanLongitude);
            String[] pointFieldPointBeanLongitudeJavaLangStringNull1 = DmsCoordUtil.splitDms(pointFieldPointBeanLongitude);
            latHemisphere = DmsCoordUtil.latitudeHemisphere(pointFieldPointBeanLatitude);
            String[] pointFieldPointBeanLatitudeJavaLangStringNull = DmsCoordUtil.splitDms(pointFieldPointBeanLatitude);
            String[] pointFieldPointBeanLatitudeJavaLangStringNull1 = DmsCoordUtil.splitDmsAbs(pointFieldPointBeanLatitude);

            // getFromArray returns null for an index past the end of the array, so a short array
            // leaves that box empty instead of throwing.
            if (pointFieldPointBeanLongitudeJavaLangStringNull != null) {
                lngMinuteEditString = ViewDataBinding.getFromArray(pointFieldPointBeanLongitudeJavaLangStringNull, 1);
                lngSecondEditString = ViewDataBinding.getFromArray(pointFieldPointBeanLongitudeJavaLangStringNull, 2);
            }
            if (pointFieldPointBeanLongitudeJavaLangStringNull1 != null) {
                lngDegreeEditString = ViewDataBinding.getFromArray(pointFieldPointBeanLongitudeJavaLangStringNull1, 0);
            }
            if (pointFieldPointBeanLatitudeJavaLangStringNull != null) {
                latDegreeEditString = ViewDataBinding.getFromArray(pointFieldPointBeanLatitudeJavaLangStringNull, 0);
            }
            if (pointFieldPointBeanLatitudeJavaLangStringNull1 != null) {
                latMinuteEditString = ViewDataBinding.getFromArray(pointFieldPointBeanLatitudeJavaLangStringNull1, 1);
                latSecondEditString = ViewDataBinding.getFromArray(pointFieldPointBeanLatitudeJavaLangStringNull1, 2);
            }
        }
        // setText skips a value equal to the view's current text. Refreshing with an unchanged
        // value therefore fires no text change, and so no write-back into the bean.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.editText1, latDegreeEditString);
            TextViewBindingAdapter.setText(this.editText2, latMinuteEditString);
            TextViewBindingAdapter.setText(this.editText3, latSecondEditString);
            TextViewBindingAdapter.setText(this.editText4, lngDegreeEditString);
            TextViewBindingAdapter.setText(this.editText5, lngMinuteEditString);
            TextViewBindingAdapter.setText(this.editText6, lngSecondEditString);
            TextViewBindingAdapter.setText(this.editText7, nameEditString);
            TextViewBindingAdapter.setText(this.editText8, aircraftAltitudeEditString);
            TextViewBindingAdapter.setText(this.editText9, elevationEditString);
            TextViewBindingAdapter.setText(this.editText10, obstacleHeightEditString);
            TextViewBindingAdapter.setText(this.editText11, realSpeedEditString);
            TextViewBindingAdapter.setText(this.editText12, securityHeightEditString);
            TextViewBindingAdapter.setText(this.editText13, turningSlopeEditString);
            TextViewBindingAdapter.setText(this.editText14, turningWayEditString);
            TextViewBindingAdapter.setText(this.editText15, advanceTimeEditString);

            // titleText receives the latitude hemisphere and subtitleText the longitude
            // hemisphere.
            TextViewBindingAdapter.setText(this.titleText, latHemisphere);
            TextViewBindingAdapter.setText(this.subtitleText, lngHemisphere);
        }
        // Only the full-invalidation bit attaches listeners, so they are wired once after
        // construction or invalidateAll, not on every point change.
        if ((dirtyFlags & 0x4L) != 0) {
            // Coordinate boxes get only an after-text callback and no write-back listener, so
            // their edits go to pointEditor.onCoordinateTextChanged instead of straight into the
            // bean.
            TextViewBindingAdapter.setTextWatcher(this.editText1, null, null, latDegreeInverse, null);
            TextViewBindingAdapter.setTextWatcher(this.editText2, null, null, latMinuteInverse, null);
            TextViewBindingAdapter.setTextWatcher(this.editText3, null, null, latSecondInverse, null);
            TextViewBindingAdapter.setTextWatcher(this.editText4, null, null, lngDegreeInverse, null);
            TextViewBindingAdapter.setTextWatcher(this.editText5, null, null, lngMinuteInverse, null);
            TextViewBindingAdapter.setTextWatcher(this.editText6, null, null, lngSecondInverse, null);
            // Each setting box gets a focus listener plus an inverse listener that setTextWatcher
            // runs on every text change.
            this.editText7.setOnFocusChangeListener(this.nameFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.editText7, null, null, null, nameListener);
            this.editText8.setOnFocusChangeListener(this.aircraftAltitudeFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.editText8, null, null, null, aircraftAltitudeListener);
            this.editText9.setOnFocusChangeListener(this.elevationFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.editText9, null, null, null, elevationListener);
            this.editText10.setOnFocusChangeListener(this.obstacleHeightFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.editText10, null, null, null, obstacleHeightListener);
            this.editText11.setOnFocusChangeListener(this.realSpeedFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.editText11, null, null, null, realSpeedListener);
            this.editText12.setOnFocusChangeListener(this.securityHeightFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.editText12, null, null, null, securityHeightListener);
            this.editText13.setOnFocusChangeListener(this.turningSlopeFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.editText13, null, null, null, turningSlopeListener);
            this.editText14.setOnFocusChangeListener(this.turningWayFocusListener);
            TextViewBindingAdapter.setTextWatcher(this.editText14, null, null, null, turningWayListener);
            this.editText15.setOnFocusChangeListener(this.advanceTimeFocusListener);
            // A click anywhere on rootFrame reaches onItemClick and hides the editor.
            this.rootFrame.setOnClickListener(this.saveClickListener);
        }
    }

    /**
     * With no editor set the click does nothing; otherwise any click on rootFrame hides the
     * editor.
     */
    @Override
    public final void onItemClick(int index, android.view.View view) {
        RoutePointEditor pointEditor = this.pointEditor;
        if (pointEditor != null) {
            pointEditor.hide();
        }
    }

    /**
     * Every handled index does the same thing: it passes the focused view so the editor can tell
     * the boxes apart. An index outside 2 and 9 to 16 is ignored.
     */
    @Override
    public final void onItemFocusChange(int index, android.view.View view, boolean gainFocus) {
        switch(index) {
            // Index 2 is the name box.
            case 2: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onFocusChanged(view, gainFocus);
                }
                break;
            }
            // Indexes 9 to 16 are, by construction: advance time, elevation, turning slope,
            // turning way, real speed, obstacle height, security height and aircraft altitude.
            case 9: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onFocusChanged(view, gainFocus);
                }
                break;
            }
            case 10: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onFocusChanged(view, gainFocus);
                }
                break;
            }
            case 11: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onFocusChanged(view, gainFocus);
                }
                break;
            }
            case 12: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onFocusChanged(view, gainFocus);
                }
                break;
            }
            case 13: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onFocusChanged(view, gainFocus);
                }
                break;
            }
            case 14: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onFocusChanged(view, gainFocus);
                }
                break;
            }
            case 15: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onFocusChanged(view, gainFocus);
                }
                break;
            }
            case 16: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onFocusChanged(view, gainFocus);
                }
                break;
            }
        }
    }

    /**
     * The callback receives no view, so the watcher index is turned into the layout id of the
     * coordinate box: 3 to 5 are latitude degree, minute and second, and 6 to 8 are the longitude
     * ones.
     */
    @Override
    public final void onTextChanged(int index, android.text.Editable text) {
        switch(index) {
            case 3: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onCoordinateTextChanged(text, R.id.et_lat_degree);
                }
                break;
            }
            case 4: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onCoordinateTextChanged(text, R.id.et_lat_minute);
                }
                break;
            }
            case 5: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onCoordinateTextChanged(text, R.id.et_lat_second);
                }
                break;
            }
            // Longitude cases start at 6, matching lngDegreeInverse, lngMinuteInverse and
            // lngSecondInverse.
            case 6: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onCoordinateTextChanged(text, R.id.et_lng_degree);
                }
                break;
            }
            case 7: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onCoordinateTextChanged(text, R.id.et_lng_minute);
                }
                break;
            }
            case 8: {
                RoutePointEditor pointEditor = this.pointEditor;
                if (pointEditor != null) {
                    pointEditor.onCoordinateTextChanged(text, R.id.et_lng_second);
                }
                break;
            }
        }
    }

    /**
     * Sends a value to its typed setter by BR id and returns true; an unknown id returns false and
     * stores nothing. A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.pointEditor == variableId) {
            setPointEditor((RoutePointEditor) variable);
        } else if (BR.pointField == variableId) {
            setPointField((ObservableField<PointBean>) variable);
        } else {
            return false;
        }
        return true;
    }
}
