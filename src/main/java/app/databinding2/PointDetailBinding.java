/*
 * Binds the edit form of a point dialog in both directions: values from a PointBean held in an
 * observable field fill nine edit fields, and eight text watchers write edits back into whichever
 * bean the field holds at that moment. setPointField() registers the field for change
 * notifications, so replacing the bean sets the 0x1 bit and the next executeBindings() rewrites
 * the texts. setPointEditor() stores the dialog that handles the close, save and turning-way taps.
 * Click and text listeners are installed only on the pass after invalidateAll(), which the
 * constructor calls once, and all dirty bits share one long guarded by the binding's own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import app.addpoint.AddNewPointBasedPreviousPointDialog;
import app.listener.IndexedClickListener;

import com.brilator.beans.PointBean;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import bindingadapter.ViewBindingAdapter;

public class PointDetailBinding extends AddNewPointBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five views are found by id, at slots 13 to 17.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemEditLL, 13);
        sViewsWithIds.put(R.id.itemTVRelativePoint, 14);
        sViewsWithIds.put(R.id.itemTVPointLatLng, 15);
        sViewsWithIds.put(R.id.itemEDBearing, 16);
        sViewsWithIds.put(R.id.itemEDDistance, 17);
    }

    /**
     * Slot 1; a tap on it dismisses the editor through onItemClick case 1.
     */
    private final FrameLayout frameLayout;
    private final ImageView imageView;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener frameClickListener;
    private final View.OnClickListener secondClickListener;

    /**
     * Listener for the slot-9 image, index 3, which runs the same turning-way handler as a tap on
     * the field.
     */
    private final View.OnClickListener imageClickListener;

    /**
     * Each of the eight listeners below copies one field's current text into the matching bean
     * property; they are created once in the constructor and attached on the invalidateAll() pass.
     */
    private InverseBindingListener advanceTimeCallback;
    private InverseBindingListener elevationCallback;
    private InverseBindingListener aircraftAltitudeCallback;
    private InverseBindingListener realSpeedCallback;
    private InverseBindingListener obstacleHighCallback;
    private InverseBindingListener nameCallback;
    private InverseBindingListener securityHeightCallback;
    private InverseBindingListener turningSlopeCallback;
    /**
     * -1 sets every bit, so the binding counts as dirty until the first executeBindings() clears it. Bit 0x1 is
     * pointField, 0x2 is pointEditor, and 0x4 is the bit set by invalidateAll().
     */
    private long mDirtyFlags = -1;

    /**
     * Maps the inflated tree into 18 slots and hands the array to the private constructor, which
     * casts each slot to its view type.
     */
    public PointDetailBinding(DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PointDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field is observed, pointField under id 0, which onFieldChange() dispatches.
        super(bindingComponent, root, 1,
                (android.widget.Button) bindings[12],
                (android.widget.EditText) bindings[3],
                (android.widget.EditText) bindings[16],
                (android.widget.EditText) bindings[17],
                (android.widget.EditText) bindings[4],
                (android.widget.EditText) bindings[7],
                (android.widget.EditText) bindings[11],
                (android.widget.EditText) bindings[6],
                (android.widget.EditText) bindings[2],
                (android.widget.EditText) bindings[5],
                (android.widget.EditText) bindings[8],
                (android.widget.EditText) bindings[10],
                (android.widget.LinearLayout) bindings[13],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[14],
                (androidx.core.widget.NestedScrollView) bindings[0]
        );
        // Runs when editText1's text changes. It reads pointField at that moment, not the one
        // bound when the watcher was installed, and skips the write if the field or its bean is
        // null, so an edit typed before setPointField() stays only in the view.
        this.advanceTimeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(editText1);
                ObservableField<PointBean> pointField = PointDetailBinding.this.pointField;
                if (pointField != null) {
                    PointBean bean = pointField.get();
                    if (bean != null) {
                        bean.setSettingAdvanceTime(text);
                    }
                }
            }
        };

        // Same pattern for elevation from editText4; the remaining watchers differ only in the
        // view read and the bean setter called.
        this.elevationCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(editText4);
                ObservableField<PointBean> pointField = PointDetailBinding.this.pointField;
                if (pointField != null) {
                    PointBean bean = pointField.get();
                    if (bean != null) {
                        bean.setSettingElevation(text);
                    }
                }
            }
        };

        this.aircraftAltitudeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(editText5);
                ObservableField<PointBean> pointField = PointDetailBinding.this.pointField;
                if (pointField != null) {
                    PointBean bean = pointField.get();
                    if (bean != null) {
                        bean.setSettingAircraftAltitude(text);
                    }
                }
            }
        };

        this.realSpeedCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(editText6);
                ObservableField<PointBean> pointField = PointDetailBinding.this.pointField;
                if (pointField != null) {
                    PointBean bean = pointField.get();
                    if (bean != null) {
                        bean.setSettingRealSpeed(text);
                    }
                }
            }
        };

        this.obstacleHighCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(editText7);
                ObservableField<PointBean> pointField = PointDetailBinding.this.pointField;
                if (pointField != null) {
                    PointBean bean = pointField.get();
                    if (bean != null) {
                        bean.setSettingObstacleHigh(text);
                    }
                }
            }
        };

        // editText8 holds the point's name, so this one calls setName rather than a settings
        // setter.
        this.nameCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(editText8);
                ObservableField<PointBean> pointField = PointDetailBinding.this.pointField;
                if (pointField != null) {
                    PointBean bean = pointField.get();
                    if (bean != null) {
                        bean.setName(text);
                    }
                }
            }
        };

        this.securityHeightCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(editText9);
                ObservableField<PointBean> pointField = PointDetailBinding.this.pointField;
                if (pointField != null) {
                    PointBean bean = pointField.get();
                    if (bean != null) {
                        bean.setSettingSecurityHeight(text);
                    }
                }
            }
        };

        // editText10 feeds the turning slope. editText11, which shows the turning way, gets no
        // watcher, so its text is written from the bean but never read back here.
        this.turningSlopeCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(editText10);
                ObservableField<PointBean> pointField = PointDetailBinding.this.pointField;
                if (pointField != null) {
                    PointBean bean = pointField.get();
                    if (bean != null) {
                        bean.setSettingTurningSlope(text);
                    }
                }
            }
        };
        button.setTag(null);
        editText1.setTag(null);
        editText4.setTag(null);
        editText5.setTag(null);
        editText6.setTag(null);
        editText7.setTag(null);
        editText8.setTag(null);
        editText9.setTag(null);
        editText11.setTag(null);
        editText10.setTag(null);
        // Slot 1 is the frame that closes the editor and slot 9 is the image; both are kept here
        // because the superclass constructor above is not given them.
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[9];
        this.imageView.setTag(null);
        nestedScrollView.setTag(null);
        setRootTag(root);
        // The index selects the case in onItemClick. 1 is frameLayout (close), 2 is the turning-way field editText11, 3
        // is imageView and 4 is saveButton (save).
        this.firstClickListener = new IndexedClickListener(this, 2);
        this.frameClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 4);
        this.imageClickListener = new IndexedClickListener(this, 3);
        // invalidateAll() replaces the -1 with 0x4, and the 0x5 mask still covers 0x4. So the first executeBindings()
        // installs listeners and also writes the bean's text.
        invalidateAll();
    }

    /**
     * Any set bit means a pending pass, including one from a change not yet handled by executeBindings().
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits are replaced. The 0x5 mask in executeBindings()
            // still includes 0x4, so nothing from pointField is skipped.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and the change is ignored.
        switch (localFieldId) {
            case 0:
                return onChangePointBean((ObservableField<PointBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePointBean(ObservableField<PointBean> pointBean, int fieldId) {
        // ObservableField.set() notifies with field id 0, so replacing the bean sets 0x1 and the
        // next pass reloads all nine texts; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The index comes from the listener that fired; each case reads pointEditor at tap time and
     * does nothing while it is null. Cases 2 and 3 call the same handler with editText11, so a tap
     * on the turning-way field and a tap on the image behave alike.
     */
    @Override
    public final void onItemClick(int intValue, View view) {
        switch (intValue) {
            case 1: {
                AddNewPointBasedPreviousPointDialog pointEditor = this.pointEditor;
                // pointEditor != null
                boolean pointEditorJavaLangObjectNull = (pointEditor) != (null);
                if (pointEditorJavaLangObjectNull) {
                    pointEditor.dismiss();
                }
                break;
            }
            case 2: {
                AddNewPointBasedPreviousPointDialog pointEditor = this.pointEditor;
                // pointEditor != null
                boolean pointEditorJavaLangObjectNull = (pointEditor) != (null);
                if (pointEditorJavaLangObjectNull) {
                    pointEditor.onTurnWayClick(editText11);
                }
                break;
            }
            case 3: {
                AddNewPointBasedPreviousPointDialog pointEditor = this.pointEditor;
                // pointEditor != null
                boolean pointEditorJavaLangObjectNull = (pointEditor) != (null);
                if (pointEditorJavaLangObjectNull) {
                    pointEditor.onTurnWayClick(editText11);
                }
                break;
            }
            case 4: {
                AddNewPointBasedPreviousPointDialog pointEditor = this.pointEditor;
                // pointEditor != null
                boolean pointEditorJavaLangObjectNull = (pointEditor) != (null);
                if (pointEditorJavaLangObjectNull) {
                    pointEditor.save();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Reading and clearing the bits under one lock means a change that lands mid-pass sets
            // new bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // All locals start null, so if pointField or its bean is null every field below is written
        // with null text.
        com.brilator.beans.PointBean pointBeanGet = null;
        java.lang.String pointBeanSettingTurningWay = null;
        java.lang.String pointBeanSettingRealSpeed = null;
        java.lang.String pointBeanSettingTurningSlope = null;
        java.lang.String pointBeanSettingElevation = null;
        java.lang.String pointBeanSettingSecurityHeight = null;
        java.lang.String pointBeanSettingObstacleHigh = null;
        java.lang.String pointBeanSettingAircraftAltitude = null;
        java.lang.String pointBeanName = null;
        java.lang.String pointBeanSettingAdvanceTime = null;
        // Read once into a local so the whole pass uses the same field even if setPointField()
        // runs meanwhile.
        androidx.databinding.ObservableField<com.brilator.beans.PointBean> pointField = this.pointField;

        // 0x5 is 0x1 (pointField) OR 0x4 (the invalidateAll() bit). A change to pointEditor alone (0x2) writes
        // nothing here, because clicks read pointEditor when they fire.
        if ((dirtyFlags & 0x5L) != 0) {
            // read pointField.get()
            if (pointField != null) {
                pointBeanGet = pointField.get();
            }

            // Each getter is read once; the nine strings reach the views only after the listener
            // block below.
            if (pointBeanGet != null) {
                // read pointBean.getSettingTurningWay()
                pointBeanSettingTurningWay = pointBeanGet.getSettingTurningWay();
                // read pointBean.getSettingRealSpeed()
                pointBeanSettingRealSpeed = pointBeanGet.getSettingRealSpeed();
                // read pointBean.getSettingTurningSlope()
                pointBeanSettingTurningSlope = pointBeanGet.getSettingTurningSlope();
                // read pointBean.getSettingElevation()
                pointBeanSettingElevation = pointBeanGet.getSettingElevation();
                // read pointBean.getSettingSecurityHeight()
                pointBeanSettingSecurityHeight = pointBeanGet.getSettingSecurityHeight();
                // read pointBean.getSettingObstacleHigh()
                pointBeanSettingObstacleHigh = pointBeanGet.getSettingObstacleHigh();
                // read pointBean.getSettingAircraftAltitude()
                pointBeanSettingAircraftAltitude = pointBeanGet.getSettingAircraftAltitude();
                // read pointBean.getName()
                pointBeanName = pointBeanGet.getName();
                // read pointBean.getSettingAdvanceTime()
                pointBeanSettingAdvanceTime = pointBeanGet.getSettingAdvanceTime();
            }
        }
        // Listeners are installed only on the invalidateAll() pass. The callbacks read pointField and
        // pointEditor when they fire, so replacing either needs no reinstall.
        if ((dirtyFlags & 0x4L) != 0) {
            // The watchers are attached before the texts below are written, so on the first pass
            // each write that changes a field's text also fires its watcher and copies the same
            // string back into the bean.
            ViewBindingAdapter.setOnClick(this.button, this.secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.editText1, null, null, null, advanceTimeCallback);
            TextViewBindingAdapter.setTextWatcher(this.editText4, null, null, null, elevationCallback);
            TextViewBindingAdapter.setTextWatcher(this.editText5, null, null, null, aircraftAltitudeCallback);
            TextViewBindingAdapter.setTextWatcher(this.editText6, null, null, null, realSpeedCallback);
            TextViewBindingAdapter.setTextWatcher(this.editText7, null, null, null, obstacleHighCallback);
            TextViewBindingAdapter.setTextWatcher(this.editText8, null, null, null, nameCallback);
            TextViewBindingAdapter.setTextWatcher(this.editText9, null, null, null, securityHeightCallback);
            ViewBindingAdapter.setOnClick(this.editText11, this.firstClickListener);
            TextViewBindingAdapter.setTextWatcher(this.editText10, null, null, null, turningSlopeCallback);
            this.frameLayout.setOnClickListener(this.frameClickListener);
            ViewBindingAdapter.setOnClick(this.imageView, this.imageClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText leaves a field alone when its text already equals the
            // new value, so rewriting unchanged bean values does not re-fire the watchers.
            TextViewBindingAdapter.setText(this.editText1, pointBeanSettingAdvanceTime);
            TextViewBindingAdapter.setText(this.editText4, pointBeanSettingElevation);
            TextViewBindingAdapter.setText(this.editText5, pointBeanSettingAircraftAltitude);
            TextViewBindingAdapter.setText(this.editText6, pointBeanSettingRealSpeed);
            TextViewBindingAdapter.setText(this.editText7, pointBeanSettingObstacleHigh);
            TextViewBindingAdapter.setText(this.editText8, pointBeanName);
            TextViewBindingAdapter.setText(this.editText9, pointBeanSettingSecurityHeight);
            TextViewBindingAdapter.setText(this.editText11, pointBeanSettingTurningWay);
            TextViewBindingAdapter.setText(this.editText10, pointBeanSettingTurningSlope);
        }
    }

    @Override
    public void setPointEditor(@Nullable app.addpoint.AddNewPointBasedPreviousPointDialog PointEditor) {
        // Sets 0x2, which executeBindings() tests in no mask. The new editor takes effect on the next click, not
        // through a view update.
        this.pointEditor = PointEditor;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setPointField(@Nullable androidx.databinding.ObservableField<com.brilator.beans.PointBean> PointField) {
        // Registered under local field id 0, the id that onFieldChange() routes to onChangePointBean.
        updateRegistration(0, PointField);
        this.pointField = PointField;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        // Schedules the pass that reloads the texts from the new field's bean.
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): pointField
        flag 1 (0x2L): pointEditor
        flag 2 (0x4L): null
    */

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only pointEditor and pointField are accepted; any other id returns false so the caller
        // knows this layout does not declare it.
        if (BR.pointEditor == variableId) {
            setPointEditor((app.addpoint.AddNewPointBasedPreviousPointDialog) variable);
        } else if (BR.pointField == variableId) {
            setPointField((androidx.databinding.ObservableField<com.brilator.beans.PointBean>) variable);
        } else {
            return false;
        }
        return true;
    }
}
