/*
 * Binds the distance-ring settings screen: two EditTexts, two switches, a unit RadioGroup, two
 * rows of eight color tiles and two preview images. Four variables arrive through setVariable or
 * the typed setters. Each setter sets one bit in mDirtyFlags and requests a rebind, and
 * executeBindings later takes those bits and writes only the views they affect. Edits and switch
 * toggles flow back through inverse listeners into the DistanceRingSetting held by the observable
 * ringSetting. Tile clicks reach onItemClick through numbered IndexedClickListener ids and end in
 * the fragment's applyBiasValue, while unit-group changes reach the fragment through a reused
 * FragmentCheckedListener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.meltano.distance.DistanceRingSetting;
import com.brilator.module.ui.meltano.distance.DistanceRingSettingFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import bindingadapter.ImageBindingAdapter;
import app.listener.IndexedClickListener;

/**
 * Concrete binding that is itself the callback for all sixteen color-tile listeners. The views it
 * shares with the parent class go to the superclass constructor, while the four variables are
 * stored by the setters below.
 */
public class DistanceRingSettingBinding2 extends DistanceRingSettingBinding implements IndexedClickListener.ClickCallback  {

    /**
     * No layouts are registered as includes here; the commonTitle view is bound by hand from its
     * mapped slot in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id, with no binding expression, mapped to slots after the
     * expression-bound views 0 to 23; mapBindings uses this table to fill slots 24 to 28.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 24);
        sViewsWithIds.put(R.id.radiobuttonKM, 25);
        sViewsWithIds.put(R.id.radiobuttonNM, 26);
        sViewsWithIds.put(R.id.itemColorAlpha, 27);
        sViewsWithIds.put(R.id.indicator_seek_bar, 28);
    }
    // views
    private final FrameLayout zeroYellowLayout;
    private final FrameLayout zeroSevenLayout;
    private final FrameLayout zeroRedLayout;
    private final ImageView oneColorImage;
    private final FrameLayout oneGreenOneLayout;
    private final FrameLayout oneTwoLayout;
    private final FrameLayout oneBlackLayout;
    private final FrameLayout oneGreenTwoLayout;
    private final FrameLayout oneBlueLayout;
    private final FrameLayout oneYellowLayout;
    private final FrameLayout oneSevenLayout;
    private final FrameLayout oneRedLayout;
    private final SwitchMaterial firstSwitch;
    private final SwitchMaterial secondSwitch;
    private final ImageView zeroColorImage;
    private final FrameLayout zeroGreenOneLayout;
    private final FrameLayout zeroTwoLayout;
    private final FrameLayout zeroBlackLayout;
    private final FrameLayout zeroGreenTwoLayout;
    private final FrameLayout zeroBlueLayout;
    // listeners
    private final View.OnClickListener zeroRedListener;
    private final View.OnClickListener oneRedListener;
    private final View.OnClickListener zeroGreenTwoListener;
    private final View.OnClickListener oneGreenTwoListener;
    private final View.OnClickListener oneGreenOneListener;
    private final View.OnClickListener zeroBlueListener;
    private final View.OnClickListener zeroTwoListener;
    private final View.OnClickListener oneTwoListener;
    private final View.OnClickListener zeroYellowListener;
    private final View.OnClickListener oneYellowListener;
    private final View.OnClickListener zeroGreenOneListener;
    private final View.OnClickListener oneBlueListener;
    private final View.OnClickListener zeroSevenListener;
    private final View.OnClickListener zeroBlackListener;
    private final View.OnClickListener oneSevenListener;
    private final View.OnClickListener oneBlackListener;
    // Inverse Binding Event Handlers
    private FragmentCheckedListener fragmentCheckedListener;

    /**
     * Inverse binding for minDistanceEdit: copies its current text into the model through
     * setRingDistance. The text is dropped when either the observable or the model it holds is
     * null, so typing before setRingSetting changes nothing.
     */
    private InverseBindingListener firstRingTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(minDistanceEdit);

            ObservableField ringSetting = DistanceRingSettingBinding2.this.ringSetting;

            if (ringSetting != null) {
                DistanceRingSetting ringSettingGet = (DistanceRingSetting) ringSetting.get();
                if (ringSettingGet != null) {
                    ringSettingGet.setRingDistance(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as above: writes maxDistanceEdit's text into the model through setRingNumber,
     * with the same null guards.
     */
    private InverseBindingListener secondRingTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(maxDistanceEdit);

            ObservableField ringSetting = DistanceRingSettingBinding2.this.ringSetting;

            if (ringSetting != null) {
                DistanceRingSetting ringSettingGet = (DistanceRingSetting) ringSetting.get();
                if (ringSettingGet != null) {
                    ringSettingGet.setRingNumber(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes firstSwitch's checked state into setFollowLocation when it is toggled. Nothing is
     * stored while ringSetting or its value is null.
     */
    private InverseBindingListener firstSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = firstSwitch.isChecked();

            ObservableField ringSetting = DistanceRingSettingBinding2.this.ringSetting;

            if (ringSetting != null) {
                DistanceRingSetting ringSettingGet = (DistanceRingSetting) ringSetting.get();
                if (ringSettingGet != null) {
                    ringSettingGet.setFollowLocation(callbackArg_0);
                }
            }
        }
    };
    /**
     * Pushes secondSwitch's checked state into setShowPopup, with the same null guards.
     */
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = secondSwitch.isChecked();

            ObservableField ringSetting = DistanceRingSettingBinding2.this.ringSetting;

            if (ringSetting != null) {
                DistanceRingSetting ringSettingGet = (DistanceRingSetting) ringSetting.get();
                if (ringSettingGet != null) {
                    ringSettingGet.setShowPopup(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits of pending work: 0x1 is ringSetting or its contents, 0x2 selectedRings, 0x4 fragment,
     * 0x8 availableRings, and 0x10 full invalidation, which also installs the listeners. The field
     * starts with every bit set, but the constructor's invalidateAll replaces that with 0x10
     * alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and returns a 29-slot array of views indexed as the
     * private constructor expects; slots 24 to 28 come from sViewsWithIds.
     */
    public DistanceRingSettingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DistanceRingSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is tracked: id 0, which is ringSetting. Slot 24 holds the
        // root of the included common title; when that view is absent, the title binding is null
        // instead of bind being called on null.
        super(bindingComponent, root, 1
            , bindings[24] != null ? CommonTitleBinding.bind((View) bindings[24]) : null
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (SeekBar) bindings[28]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[0]
            , (MaterialRadioButton) bindings[25]
            , (MaterialRadioButton) bindings[26]
            , (RadioGroup) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, which frees the tag for
        // normal use; every bound view below is cleared the same way.
        this.minDistanceEdit.setTag(null);
        this.maxDistanceEdit.setTag(null);
        this.ringContainer.setTag(null);
        this.zeroYellowLayout = (FrameLayout) bindings[10];
        this.zeroYellowLayout.setTag(null);
        this.zeroSevenLayout = (FrameLayout) bindings[11];
        this.zeroSevenLayout.setTag(null);
        this.zeroRedLayout = (FrameLayout) bindings[12];
        this.zeroRedLayout.setTag(null);
        this.oneColorImage = (ImageView) bindings[13];
        this.oneColorImage.setTag(null);
        this.oneGreenOneLayout = (FrameLayout) bindings[14];
        this.oneGreenOneLayout.setTag(null);
        this.oneTwoLayout = (FrameLayout) bindings[15];
        this.oneTwoLayout.setTag(null);
        this.oneBlackLayout = (FrameLayout) bindings[16];
        this.oneBlackLayout.setTag(null);
        this.oneGreenTwoLayout = (FrameLayout) bindings[17];
        this.oneGreenTwoLayout.setTag(null);
        this.oneBlueLayout = (FrameLayout) bindings[18];
        this.oneBlueLayout.setTag(null);
        this.oneYellowLayout = (FrameLayout) bindings[19];
        this.oneYellowLayout.setTag(null);
        this.oneSevenLayout = (FrameLayout) bindings[20];
        this.oneSevenLayout.setTag(null);
        this.oneRedLayout = (FrameLayout) bindings[21];
        this.oneRedLayout.setTag(null);
        this.firstSwitch = (SwitchMaterial) bindings[22];
        this.firstSwitch.setTag(null);
        this.secondSwitch = (SwitchMaterial) bindings[23];
        this.secondSwitch.setTag(null);
        this.zeroColorImage = (ImageView) bindings[4];
        this.zeroColorImage.setTag(null);
        this.zeroGreenOneLayout = (FrameLayout) bindings[5];
        this.zeroGreenOneLayout.setTag(null);
        this.zeroTwoLayout = (FrameLayout) bindings[6];
        this.zeroTwoLayout.setTag(null);
        this.zeroBlackLayout = (FrameLayout) bindings[7];
        this.zeroBlackLayout.setTag(null);
        this.zeroGreenTwoLayout = (FrameLayout) bindings[8];
        this.zeroGreenTwoLayout.setTag(null);
        this.zeroBlueLayout = (FrameLayout) bindings[9];
        this.zeroBlueLayout.setTag(null);
        this.unitGroup.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can later find it
        // from the view.
        setRootTag(root);
        // listeners
        zeroRedListener = new IndexedClickListener(this, 8);
        // Ids 1 to 8 belong to the zero* row of tiles and ids 9 to 16 to the one* row, in the same
        // color order. onItemClick switches on these exact numbers, so changing an id here means
        // changing its case there too.
        oneRedListener = new IndexedClickListener(this, 16);
        zeroGreenTwoListener = new IndexedClickListener(this, 4);
        oneGreenTwoListener = new IndexedClickListener(this, 12);
        oneGreenOneListener = new IndexedClickListener(this, 9);
        zeroBlueListener = new IndexedClickListener(this, 5);
        zeroTwoListener = new IndexedClickListener(this, 2);
        oneTwoListener = new IndexedClickListener(this, 10);
        zeroYellowListener = new IndexedClickListener(this, 6);
        oneYellowListener = new IndexedClickListener(this, 14);
        zeroGreenOneListener = new IndexedClickListener(this, 1);
        oneBlueListener = new IndexedClickListener(this, 13);
        zeroSevenListener = new IndexedClickListener(this, 7);
        zeroBlackListener = new IndexedClickListener(this, 3);
        oneSevenListener = new IndexedClickListener(this, 15);
        oneBlackListener = new IndexedClickListener(this, 11);
        // Sets the full-invalidation bit and schedules the first executeBindings, which installs
        // every listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // visible; any set bit means a rebind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with 0x10 alone rather than adding to them. Every mask in
        // executeBindings includes 0x10, so all views and listeners are refreshed.
        synchronized(this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the registered ringSetting observable; any other id returns false,
        // meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onSettingChanged((ObservableParcelable<DistanceRingSetting>) variable, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id that ObservableField.set reports, so replacing the
     * held DistanceRingSetting marks bit 0x1. Changes reported under other field ids return false
     * and trigger no rebind.
     */
    private boolean onSettingChanged(ObservableParcelable<DistanceRingSetting> Setting, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelectedRings(ArrayList<Integer> selectedRings) {
        // Stores the list of ring colors that the image lookup searches, marks bit 0x2, notifies
        // observers of property id 6 and asks for a rebind.
        this.selectedRings = selectedRings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setAvailableRings(ArrayList<Integer> availableRings) {
        // Stores the list of image resources, indexed by a color's position in selectedRings,
        // marks bit 0x8, notifies property id 7 and asks for a rebind.
        this.availableRings = availableRings;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setFragment(DistanceRingSettingFragment distanceRingFragment) {
        // Stores the fragment that receives tile clicks and unit-group changes; bit 0x4 makes the
        // next bind reattach the RadioGroup listener.
        this.fragment = distanceRingFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setRingSetting(ObservableParcelable<DistanceRingSetting> ringSetting) {
        // updateRegistration moves the change listener from the previous observable to this one
        // under local field id 0 before the field is stored; passing null only drops the old
        // registration.
        updateRegistration(0, ringSetting);
        this.ringSetting = ringSetting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, View view) {
        // Reads the fragment once so every branch checks and uses the same reference; when it is
        // null, a click does nothing. Only the listener's id is used, not the view argument.
        DistanceRingSettingFragment distanceRingFragment = this.fragment;

        switch(viewId) {
            // Ids 1 to 8 call applyBiasValue with 0 and ids 9 to 16 call it with 1, each passing
            // that tile's mipmap. For example, id 13 is the fifth id of the second group, so it
            // sends 1 and R.mipmap.board_blue.
            case 1: {
                DistanceRingSettingFragment distanceRingFragment1 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull;
                distanceRingFragmentJavaLangObjectNull = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull) {
                    distanceRingFragment1.applyBiasValue(0, R.mipmap.board_green_one);
                }
                break;
            }
            case 2: {
                DistanceRingSettingFragment distanceRingFragment2 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_1;
                distanceRingFragmentJavaLangObjectNull_1 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_1) {
                    distanceRingFragment2.applyBiasValue(0, R.mipmap.board_two);
                }
                break;
            }
            case 3: {
                DistanceRingSettingFragment distanceRingFragment3 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_2;
                distanceRingFragmentJavaLangObjectNull_2 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_2) {
                    distanceRingFragment3.applyBiasValue(0, R.mipmap.board_black);
                }
                break;
            }
            case 4: {
                DistanceRingSettingFragment distanceRingFragment4 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_3;
                distanceRingFragmentJavaLangObjectNull_3 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_3) {
                    distanceRingFragment4.applyBiasValue(0, R.mipmap.board_green_two);
                }
                break;
            }
            case 5: {
                DistanceRingSettingFragment distanceRingFragment5 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_4;
                distanceRingFragmentJavaLangObjectNull_4 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_4) {
                    distanceRingFragment5.applyBiasValue(0, R.mipmap.board_blue);
                }
                break;
            }
            case 6: {
                DistanceRingSettingFragment distanceRingFragment6 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_5;
                distanceRingFragmentJavaLangObjectNull_5 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_5) {
                    distanceRingFragment6.applyBiasValue(0, R.mipmap.board_yellow);
                }
                break;
            }
            case 7: {
                DistanceRingSettingFragment distanceRingFragment7 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_6;
                distanceRingFragmentJavaLangObjectNull_6 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_6) {
                    distanceRingFragment7.applyBiasValue(0, R.mipmap.board_seven);
                }
                break;
            }
            case 8: {
                DistanceRingSettingFragment distanceRingFragment8 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_7;
                distanceRingFragmentJavaLangObjectNull_7 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_7) {
                    distanceRingFragment8.applyBiasValue(0, R.mipmap.board_red);
                }
                break;
            }
            case 9: {
                DistanceRingSettingFragment distanceRingFragment9 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_8;
                distanceRingFragmentJavaLangObjectNull_8 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_8) {
                    distanceRingFragment9.applyBiasValue(1, R.mipmap.board_green_one);
                }
                break;
            }
            case 10: {
                DistanceRingSettingFragment distanceRingFragment10 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_9;
                distanceRingFragmentJavaLangObjectNull_9 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_9) {
                    distanceRingFragment10.applyBiasValue(1, R.mipmap.board_two);
                }
                break;
            }
            case 11: {
                DistanceRingSettingFragment distanceRingFragment11 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_10;
                distanceRingFragmentJavaLangObjectNull_10 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_10) {
                    distanceRingFragment11.applyBiasValue(1, R.mipmap.board_black);
                }
                break;
            }
            case 12: {
                DistanceRingSettingFragment distanceRingFragment12 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_11;
                distanceRingFragmentJavaLangObjectNull_11 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_11) {
                    distanceRingFragment12.applyBiasValue(1, R.mipmap.board_green_two);
                }
                break;
            }
            case 13: {
                DistanceRingSettingFragment distanceRingFragment13 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_12;
                distanceRingFragmentJavaLangObjectNull_12 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_12) {
                    distanceRingFragment13.applyBiasValue(1, R.mipmap.board_blue);
                }
                break;
            }
            case 14: {
                DistanceRingSettingFragment distanceRingFragment14 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_13;
                distanceRingFragmentJavaLangObjectNull_13 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_13) {
                    distanceRingFragment14.applyBiasValue(1, R.mipmap.board_yellow);
                }
                break;
            }
            case 15: {
                DistanceRingSettingFragment distanceRingFragment15 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_14;
                distanceRingFragmentJavaLangObjectNull_14 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_14) {
                    distanceRingFragment15.applyBiasValue(1, R.mipmap.board_seven);
                }
                break;
            }
            case 16: {
                DistanceRingSettingFragment distanceRingFragment16 = distanceRingFragment;
                boolean distanceRingFragmentJavaLangObjectNull_15;
                distanceRingFragmentJavaLangObjectNull_15 = (distanceRingFragment) != (null);
                if (distanceRingFragmentJavaLangObjectNull_15) {
                    distanceRingFragment16.applyBiasValue(1, R.mipmap.board_red);
                }
                break;
            }
            // Ids outside 1 to 16 are ignored.
            default: {
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField ringSetting = this.ringSetting;
        ArrayList<Integer> selectedRings = this.selectedRings;
        DistanceRingSettingFragment distanceRingFragment = this.fragment;
        ArrayList<Integer> availableRings = this.availableRings;
        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10: ringSetting, selectedRings, availableRings and full
        // invalidation, which are the inputs of the two preview images.
        long settingDirtyFlags = dirtyFlags & 0x1bL;
        String serverviewModelRingDistance;
        boolean viewModelFollowLocation;
        String serverviewModelRingNumber;
        boolean viewModelShowPopup;
        Integer zeroColorResource;
        Integer oneColorResource;

        if (settingDirtyFlags != 0) {
                DistanceRingSetting viewModel;
                if (ringSetting != null) {
                    viewModel = (DistanceRingSetting) ringSetting.get();
                } else {
                    viewModel = null;
                }

                // Text and switch values are read only when ringSetting changed or everything was
                // invalidated. With a null model they fall back to null and false, which clears
                // both edits and unchecks both switches below.
                if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                    serverviewModelRingDistance = viewModel.getRingDistance();
                    viewModelFollowLocation = viewModel.getFollowLocation();
                    serverviewModelRingNumber = viewModel.getRingNumber();
                    viewModelShowPopup = viewModel.getShowPopup();
                } else {
                    viewModelFollowLocation = false;
                    viewModelShowPopup = false;
                    serverviewModelRingDistance = null;
                    serverviewModelRingNumber = null;
                }

                int viewModelColorZero;
                int viewModelColorOne;
                // Both colors are read whenever any image input changed, even if only a list
                // changed; a null model yields 0 for both.
                if (viewModel != null) {
                    viewModelColorZero = viewModel.getStrokeColor();
                    viewModelColorOne = viewModel.getFillColor();
                } else {
                    viewModelColorOne = 0;
                    viewModelColorZero = 0;
                }

                // position of each ring color in the selectable colors picks its image
                int indexOfColorZero = 0;
                int indexOfColorOne;
                if (selectedRings != null) {
                    // For example, selectedRings [A, B, C] with a stroke color of B gives index 1,
                    // so the first preview shows availableRings.get(1). A color not in
                    // selectedRings gives -1, which ArrayList.get rejects with
                    // IndexOutOfBoundsException, so both ring colors must be in selectedRings once
                    // availableRings is set.
                    indexOfColorZero = selectedRings.indexOf(viewModelColorZero);
                    indexOfColorOne = selectedRings.indexOf(viewModelColorOne);
                } else {
                    // Without selectedRings both indexes stay 0, so both previews take the first
                    // entry of availableRings, which then must not be empty.
                    indexOfColorOne = 0;
                }

                if (availableRings != null) {
                    zeroColorResource = availableRings.get(indexOfColorZero);
                    oneColorResource = availableRings.get(indexOfColorOne);
                } else {
                    // Without availableRings both resources stay null, and safeUnbox later turns
                    // each into 0 for the image adapter.
                    oneColorResource = null;
                    zeroColorResource = null;
                }
        } else {
            // No image input changed, so none of these defaults is written: every later write is
            // guarded by this mask or by a narrower one inside it.
            viewModelFollowLocation = false;
            viewModelShowPopup = false;
            oneColorResource = null;
            zeroColorResource = null;
            serverviewModelRingNumber = null;
            serverviewModelRingDistance = null;
        }
        // 0x14 covers fragment and full invalidation. One FragmentCheckedListener is created
        // lazily, reused, and pointed at the current fragment; with no fragment the listener
        // passed on is null, so the RadioGroup's listener is removed.
        long fragmentDirtyFlags = dirtyFlags & 0x14L;
        FragmentCheckedListener fragmentOnCheckedChangedListener;
        if (fragmentDirtyFlags != 0 && distanceRingFragment != null) {
                FragmentCheckedListener checkedListener = this.fragmentCheckedListener;
                if (checkedListener == null) {
                    checkedListener = new FragmentCheckedListener();
                    this.fragmentCheckedListener = checkedListener;
                }
                fragmentOnCheckedChangedListener = checkedListener.setValue(distanceRingFragment);
        } else {
            fragmentOnCheckedChangedListener = null;
        }
        // TextViewBindingAdapter.setText skips the write when the text already matches, so a value
        // echoed back by the inverse listeners does not reset the cursor.
        if ((dirtyFlags & 0x11L) != 0) {
                TextViewBindingAdapter.setText(this.minDistanceEdit, serverviewModelRingDistance);
                TextViewBindingAdapter.setText(this.maxDistanceEdit, serverviewModelRingNumber);
                CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelFollowLocation);
                CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelShowPopup);
        }
        // Listeners are wired only on full invalidation, which happens once from the constructor
        // unless invalidateAll is called again; later variable changes reuse them. The three nulls
        // leave the before, on and after text hooks unset, so only the inverse listener runs.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.minDistanceEdit, null
                , null
                , null
                , firstRingTextListener);
            TextViewBindingAdapter.setTextWatcher(this.maxDistanceEdit, null
                , null
                , null
                , secondRingTextListener);
            this.zeroYellowLayout.setOnClickListener(zeroYellowListener);
            this.zeroSevenLayout.setOnClickListener(zeroSevenListener);
            this.zeroRedLayout.setOnClickListener(zeroRedListener);
            this.oneGreenOneLayout.setOnClickListener(oneGreenOneListener);
            this.oneTwoLayout.setOnClickListener(oneTwoListener);
            this.oneBlackLayout.setOnClickListener(oneBlackListener);
            this.oneGreenTwoLayout.setOnClickListener(oneGreenTwoListener);
            this.oneBlueLayout.setOnClickListener(oneBlueListener);
            this.oneYellowLayout.setOnClickListener(oneYellowListener);
            this.oneSevenLayout.setOnClickListener(oneSevenListener);
            this.oneRedLayout.setOnClickListener(oneRedListener);
            // With a null plain listener only the inverse listener is installed, so every toggle
            // reaches the model.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null
                , firstSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null
                , secondSwitchListener);
            this.zeroGreenOneLayout.setOnClickListener(zeroGreenOneListener);
            this.zeroTwoLayout.setOnClickListener(zeroTwoListener);
            this.zeroBlackLayout.setOnClickListener(zeroBlackListener);
            this.zeroGreenTwoLayout.setOnClickListener(zeroGreenTwoListener);
            this.zeroBlueLayout.setOnClickListener(zeroBlueListener);
        }
        // Both previews update whenever a color or either list changed; a null resource becomes 0
        // through safeUnbox.
        if (settingDirtyFlags != 0) {
            ImageBindingAdapter.setImageResource(this.oneColorImage, safeUnbox(oneColorResource));
            ImageBindingAdapter.setImageResource(this.zeroColorImage, safeUnbox(zeroColorResource));
        }
        // Reattaches the unit RadioGroup listener when the fragment changed; a null listener with
        // no inverse listener clears it.
        if (fragmentDirtyFlags != 0) {
            RadioGroupBindingAdapter.setListeners(this.unitGroup, fragmentOnCheckedChangedListener, null);
        }
    }

    /**
     * Forwards RadioGroup check changes to the fragment's onCheckedChanged. setValue returns this
     * only for a non-null fragment, so the caller can use its result directly as the listener to
     * install, or as null to remove one.
     */
    public static class FragmentCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private DistanceRingSettingFragment value;

        public FragmentCheckedListener setValue(DistanceRingSettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Uses the fragment stored by the last setValue; executeBindings installs this
            // instance only after storing a non-null one.
            value.onCheckedChanged(group, checkedId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes generic ids to the typed setters: valueList to selectedRings, labelList to
        // availableRings, fragment, and item to ringSetting. A value of the wrong type throws
        // ClassCastException, and any other id returns false to show it was not consumed.
        if (BR.valueList == variableId) {
            setSelectedRings((ArrayList<Integer>) variable);
        } else if (BR.labelList == variableId) {
            setAvailableRings((ArrayList<Integer>) variable);
        } else if (BR.fragment == variableId) {
            setFragment((DistanceRingSettingFragment) variable);
        } else if (BR.item == variableId) {
            setRingSetting((ObservableParcelable<DistanceRingSetting>) variable);
        } else {
            return false;
        }
        return true;
    }
}
