/*
 * Connects a card dialog's views to a bias item held in an observable wrapper, plus two integer
 * lists and a fragment that receives user actions. Setters and observable callbacks only record
 * dirty bits and request a rebind. executeBindings later takes a snapshot of those bits and pushes
 * the item's text, switch states and two color icons into the views, and it attaches every
 * listener on a full refresh. User edits flow the other way: inverse listeners write text and
 * switch state back into the item, while click and text-change callbacks reach the fragment by
 * integer id through onItemClick and onTextChanged.
 */
package app.databinding2;

import android.text.Editable;
import com.brilator.views.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapter.ImageBindingAdapter;
import app.listener.IndexedClickListener;
import app.listener.IndexedTextWatcher;

import com.brilator.module.di.persistence.bias.BiasItem;
import com.brilator.module.ui.meltano.line.bias.BiasFragment;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;

/**
 * The class is its own click and text-change callback, so each indexed listener made in the
 * constructor carries only this binding and an id, and the switch statements below map that id
 * back to a view.
 */
public class BiasBinding extends BiasFragmentBinding implements IndexedTextWatcher.TextChangeCallback, IndexedClickListener.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the dialog title is looked up by resource id. It goes into slot 25, the last of the 26
     * slots, and is handed to the superclass instead of being held in a field here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(R.id.tv_point_dialog_title, 25);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Two text fields and two switches mirror the item's left and right distances and switch
     * values. Each side has eight frame layouts that act as color choices and one image view that
     * shows the color picked for that side.
     */
    @NonNull
    private final android.widget.EditText leftBiasInput;
    @NonNull
    private final android.widget.Switch leftSwitch;
    @NonNull
    private final android.widget.FrameLayout leftRed;
    @NonNull
    private final android.widget.FrameLayout leftSeven;
    @NonNull
    private final android.widget.FrameLayout leftYellow;
    @NonNull
    private final android.widget.FrameLayout leftBlue;
    @NonNull
    private final android.widget.FrameLayout leftGreenTwo;
    @NonNull
    private final android.widget.FrameLayout leftBlack;
    @NonNull
    private final android.widget.FrameLayout leftTwo;
    @NonNull
    private final android.widget.FrameLayout leftGreenOne;
    @NonNull
    private final android.widget.ImageView leftColorIcon;
    @NonNull
    private final android.widget.EditText rightBiasInput;
    @NonNull
    private final android.widget.Switch rightSwitch;
    @NonNull
    private final android.widget.FrameLayout rightRed;
    @NonNull
    private final android.widget.FrameLayout rightSeven;
    @NonNull
    private final android.widget.FrameLayout rightYellow;
    @NonNull
    private final android.widget.FrameLayout rightBlue;
    @NonNull
    private final android.widget.FrameLayout rightGreenTwo;
    @NonNull
    private final android.widget.FrameLayout rightBlack;
    @NonNull
    private final android.widget.FrameLayout rightTwo;
    @NonNull
    private final android.widget.FrameLayout rightGreenOne;
    @NonNull
    private final android.widget.ImageView rightColorIcon;
    @NonNull
    private final com.google.android.material.button.MaterialButton addButton;
    @NonNull
    private final com.google.android.material.button.MaterialButton clearButton;
    // inverse binding listeners
    private InverseBindingListener leftBiasWatcher = new InverseBindingListener() {
        // Runs when the left field's text changes: it reads the current text as a String and
        // stores it on the item as the left distance. Nothing is written while no holder is set or
        // the holder is empty, so text typed before setBiasItem stays only in the view.
        @Override
        public void onChange() {
            String newLeftDistance = TextViewBindingAdapter.getTextString(leftBiasInput);
            // The holder field is read once into a local, so a setBiasItem call made meanwhile
            // cannot swap it between the null check and get.
            ObservableField<BiasItem> item = biasItem;
            if (item != null) {
                com.brilator.module.di.persistence.bias.BiasItem temp = (com.brilator.module.di.persistence.bias.BiasItem)item.get();
                if (temp != null) {
                    temp.setLeftBiasDistance(newLeftDistance);
                }
            }
        }
    };
    /**
     * Same steps as the left watcher, for the right field and the item's right distance.
     */
    private InverseBindingListener rightBiasWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newRightDistance = TextViewBindingAdapter.getTextString(rightBiasInput);
            ObservableField<BiasItem> item = biasItem;
            if (item != null) {
                com.brilator.module.di.persistence.bias.BiasItem temp = (com.brilator.module.di.persistence.bias.BiasItem)item.get();
                if (temp != null) {
                    temp.setRightBiasDistance(newRightDistance);
                }
            }
        }
    };
    /**
     * Copies the left switch's checked state into the item each time the switch toggles, and is
     * skipped when the holder or the item is null.
     */
    private InverseBindingListener leftSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = leftSwitch.isChecked();
            ObservableField<BiasItem> item = biasItem;
            if (item != null) {
                com.brilator.module.di.persistence.bias.BiasItem temp = (com.brilator.module.di.persistence.bias.BiasItem)item.get();
                if (temp != null) {
                    temp.setLeftSwitch(newValue);
                }
            }
        }
    };
    /**
     * Mirror of the left switch listener, for the right switch and the item's right switch value.
     */
    private InverseBindingListener rightSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newValue = rightSwitch.isChecked();
            ObservableField<BiasItem> item = biasItem;
            if (item != null) {
                com.brilator.module.di.persistence.bias.BiasItem temp = (com.brilator.module.di.persistence.bias.BiasItem)item.get();
                if (temp != null) {
                    temp.setRightSwitch(newValue);
                }
            }
        }
    };
    // text change listeners
    private final TextViewBindingAdapter.AfterTextChanged leftBiasAttrChanged;
    /**
     * Each after-change callback is an indexed watcher that reports id 1 for the left field or id
     * 2 for the right field to onTextChanged.
     */
    private final TextViewBindingAdapter.AfterTextChanged rightBiasAttrChanged;
    // listener objects
    private final android.view.View.OnClickListener leftSevenListener;
    /**
     * Each click listener passes its view and a fixed id to onItemClick: ids 3 to 10 are the left
     * color frames, 11 to 18 the right ones, 19 the add button and 20 the clear button.
     */
    private final android.view.View.OnClickListener leftRedListener;
    private final android.view.View.OnClickListener rightGreenOneListener;
    private final android.view.View.OnClickListener rightTwoListener;
    private final android.view.View.OnClickListener rightBlackListener;
    private final android.view.View.OnClickListener rightGreenTwoListener;
    private final android.view.View.OnClickListener rightBlueListener;
    private final android.view.View.OnClickListener rightYellowListener;
    private final android.view.View.OnClickListener rightSevenListener;
    private final android.view.View.OnClickListener rightRedListener;
    private final android.view.View.OnClickListener addListener;
    private final android.view.View.OnClickListener clearListener;
    private final android.view.View.OnClickListener leftGreenOneListener;
    private final android.view.View.OnClickListener leftTwoListener;
    private final android.view.View.OnClickListener leftBlackListener;
    private final android.view.View.OnClickListener leftGreenTwoListener;
    private final android.view.View.OnClickListener leftBlueListener;
    private final android.view.View.OnClickListener leftYellowListener;
    // Dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into 26 slots, 25 bound views plus the title from sViewsWithIds,
     * and then hands the array to the private constructor.
     */
    public BiasBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BiasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which matches the two ids handled in
        // onFieldChange: the item holder as 0 and an ObservableInt for a color index as 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[25]
            );
        // Slot numbers are fixed by the layout: 0 is the root card, 1 and 2 the distance fields, 3
        // and 12 the color icons, 4 to 11 and 13 to 20 the color frames, 21 and 22 the switches,
        // 23 and 24 the buttons. Each view's tag is reset to null once the view has been taken.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.leftBiasInput = (android.widget.EditText) bindings[1];
        this.leftBiasInput.setTag(null);
        this.leftRed = (android.widget.FrameLayout) bindings[11];
        this.leftRed.setTag(null);
        this.leftSeven = (android.widget.FrameLayout) bindings[10];
        this.leftSeven.setTag(null);
        this.leftSwitch = (android.widget.Switch) bindings[21];
        this.leftSwitch.setTag(null);
        this.leftYellow = (android.widget.FrameLayout) bindings[9];
        this.leftYellow.setTag(null);
        this.leftBlue = (android.widget.FrameLayout) bindings[8];
        this.leftBlue.setTag(null);
        this.leftGreenTwo = (android.widget.FrameLayout) bindings[7];
        this.leftGreenTwo.setTag(null);
        this.leftBlack = (android.widget.FrameLayout) bindings[6];
        this.leftBlack.setTag(null);
        this.leftTwo = (android.widget.FrameLayout) bindings[5];
        this.leftTwo.setTag(null);
        this.leftGreenOne = (android.widget.FrameLayout) bindings[4];
        this.leftGreenOne.setTag(null);
        this.leftColorIcon = (android.widget.ImageView) bindings[3];
        this.leftColorIcon.setTag(null);
        this.rightBiasInput = (android.widget.EditText) bindings[2];
        this.rightBiasInput.setTag(null);
        this.rightRed = (android.widget.FrameLayout) bindings[20];
        this.rightRed.setTag(null);
        this.rightSeven = (android.widget.FrameLayout) bindings[19];
        this.rightSeven.setTag(null);
        this.rightSwitch = (android.widget.Switch) bindings[22];
        this.rightSwitch.setTag(null);
        this.rightYellow = (android.widget.FrameLayout) bindings[18];
        this.rightYellow.setTag(null);
        this.rightBlue = (android.widget.FrameLayout) bindings[17];
        this.rightBlue.setTag(null);
        this.rightGreenTwo = (android.widget.FrameLayout) bindings[16];
        this.rightGreenTwo.setTag(null);
        this.rightBlack = (android.widget.FrameLayout) bindings[15];
        this.rightBlack.setTag(null);
        this.rightTwo = (android.widget.FrameLayout) bindings[14];
        this.rightTwo.setTag(null);
        this.rightGreenOne = (android.widget.FrameLayout) bindings[13];
        this.rightGreenOne.setTag(null);
        this.rightColorIcon = (android.widget.ImageView) bindings[12];
        this.rightColorIcon.setTag(null);
        this.addButton = (com.google.android.material.button.MaterialButton) bindings[23];
        this.addButton.setTag(null);
        this.clearButton = (com.google.android.material.button.MaterialButton) bindings[24];
        this.clearButton.setTag(null);
        // Marks the root view so it refers back to this binding.
        setRootTag(root);
        // listeners
        this.rightBiasAttrChanged = new IndexedTextWatcher(this, 2);
        this.rightGreenTwoListener = new IndexedClickListener(this, 14);
        this.leftRedListener = new IndexedClickListener(this, 10);
        this.leftBlackListener = new IndexedClickListener(this, 5);
        this.rightSevenListener = new IndexedClickListener(this, 17);
        this.leftGreenOneListener = new IndexedClickListener(this, 3);
        this.rightGreenOneListener = new IndexedClickListener(this, 11);
        this.rightRedListener = new IndexedClickListener(this, 18);
        this.leftGreenTwoListener = new IndexedClickListener(this, 6);
        this.leftTwoListener = new IndexedClickListener(this, 4);
        this.rightTwoListener = new IndexedClickListener(this, 12);
        this.clearListener = new IndexedClickListener(this, 20);
        this.leftBlueListener = new IndexedClickListener(this, 7);
        this.addListener = new IndexedClickListener(this, 19);
        this.rightBlueListener = new IndexedClickListener(this, 15);
        this.rightBlackListener = new IndexedClickListener(this, 13);
        this.leftBiasAttrChanged = new IndexedTextWatcher(this, 1);
        this.leftSevenListener = new IndexedClickListener(this, 9);
        this.leftYellowListener = new IndexedClickListener(this, 8);
        this.rightYellowListener = new IndexedClickListener(this, 16);
        // rebind check
        invalidateAll();
    }
    /**
     * Set functions
     */
    @Override
    public void setBiasItem(@Nullable androidx.databinding.ObservableParcelable<com.brilator.module.di.persistence.bias.BiasItem> item) {
        // Observes the new holder under local id 0, so later whole-value changes reach
        // onItemChanged. updateRegistration replaces any earlier registration held under that id.
        updateRegistration(0, item);
        this.biasItem = item;
        synchronized(this) {
            // Bit 0x1 feeds both the text and switch block and the icon block of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running the binding inline, so
        // several setter calls in a row lead to a single pass.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setLabelList(@Nullable java.util.ArrayList<java.lang.Integer> rightList) {


        // The list is only stored and not observed, so later edits made inside it show up only
        // when some other change triggers a rebind.
        this.labelList = rightList;
        synchronized(this) {
            // Bit 0x10 reruns only the icon lookup, not the text or switch updates.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setValueList(@Nullable java.util.ArrayList<java.lang.Integer> leftList) {


        // Stored without observation, like the label list.
        this.valueList = leftList;
        synchronized(this) {
            // Bit 0x4 also reruns only the icon lookup, because this list decides which position
            // of the label list is used.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable BiasFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // The fragment is read at click or text-change time, not during binding. Bit 0x8 is
            // therefore in neither mask of executeBindings, and setting a fragment changes no
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id. Returning true tells the base class a rebind is needed,
        // while an unknown id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((androidx.databinding.ObservableParcelable<com.brilator.module.di.persistence.bias.BiasItem>) object, fieldId);
            case 1 :
                return onColorIndexChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(androidx.databinding.ObservableParcelable<com.brilator.module.di.persistence.bias.BiasItem> Item, int fieldId) {
        // Only field id 0, a change of the whole held value, counts here. Notifications that carry
        // any other id are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onColorIndexChanged(androidx.databinding.ObservableInt ColorIndex, int fieldId) {
        // Sets bit 0x2 for a change of the observed int and asks for a rebind by returning true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing into them: 0x20 alone is enough, because
                // both masks in executeBindings include it, so every view value and every listener
                // is set on the next pass. On the constructor's call this replaces the all-ones
                // starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which includes the time right after construction, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits used below: 0x1 item holder, 0x2 color index, 0x4 value list, 0x8 fragment, 0x10
        // label list, 0x20 full refresh. Every local starts as null, false or 0, so a missing
        // holder, item or list leaves those defaults in the views.
        long dirtyFlags = 0;
        java.lang.String itemLeftBiasDistance = null;
        boolean itemLeftSwitch = false;
        java.lang.String itemRightBiasDistance = null;
        java.lang.Integer rightColorsLabelGetLeftColorsValueIndexOfItemLeftBiasColor = null;
        java.lang.Integer rightColorsLabelGetLeftColorsValueIndexOfItemRightBiasColor = null;
        java.util.ArrayList<java.lang.Integer> leftColors = null;
        com.brilator.module.di.persistence.bias.BiasItem item = null;
        ObservableField<BiasItem> itemRef = null;
        int leftColorsValueIndexOfItemLeftBiasColor = 0;
        boolean itemRightSwitch = false;
        java.util.ArrayList<java.lang.Integer> rightColors = null;
        int leftColorsValueIndexOfItemRightBiasColor = 0;
        int itemLeftBiasColor = 0;
        int itemRightBiasColor = 0;

        // Taking the snapshot and clearing it under one lock means a setter that runs during this
        // pass sets fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read once into locals, so the whole pass works from one
        // consistent set even if setters run on another thread.
        itemRef = this.biasItem;
        leftColors = this.valueList;
        rightColors = this.labelList;

        // 0x35 is 0x20, 0x10, 0x4 and 0x1 combined: a full refresh, or a change to the item, the
        // label list or the value list. The item is fetched here because both the text block and
        // the icon block need it.
        if ((dirtyFlags & 0x35L) != 0) {


                if (itemRef != null) {
                    // read item.get()
                    item = itemRef.get();
                }


                // Text and switch values are read only when the item or a full refresh is dirty
                // (0x21), so a change to a list alone leaves the fields and switches untouched.
                if (((dirtyFlags & 0x21L) != 0) && (item != null)) {
                    // read item.leftSwitch
                    itemLeftSwitch = item.getLeftSwitch();
                    // read item.rightSwitch
                    itemRightSwitch = item.getRightSwitch();
                    // read item.leftBiasDistance
                    itemLeftBiasDistance = item.getLeftBiasDistance();
                    // read item.rightBiasDistance
                    itemRightBiasDistance = item.getRightBiasDistance();
                }


                // The colors are read each time this outer block runs. With a null item both
                // colors stay 0.
                if (item != null) {
                    // read item.leftBiasColor
                    itemLeftBiasColor = item.getLeftBiasColor();
                    // read item.rightBiasColor
                    itemRightBiasColor = item.getRightBiasColor();
                }


                // indexOf receives the int boxed as an Integer, so it compares by value. For
                // example, a value list of [5, 8, 13] and a left color of 8 give index 1. A null
                // value list leaves both indexes at 0.
                if (leftColors != null) {
                    // read leftColors.valueIndexOf(item.leftBiasColor)
                    leftColorsValueIndexOfItemLeftBiasColor = leftColors.indexOf(itemLeftBiasColor);
                    // read leftColors.valueIndexOf(item.rightBiasColor)
                    leftColorsValueIndexOfItemRightBiasColor = leftColors.indexOf(itemRightBiasColor);
                }


                // The label at the same position is the image to show: with index 1 and labels
                // [100, 200, 300], the left icon gets 200. Each item color is expected to appear
                // in the value list, with the label list at least as long, because indexOf returns
                // -1 for an absent value and get rejects a position outside the list.
                if (rightColors != null) {
                    // read rightColors.label.get(leftColors.valueIndexOf(item.leftBiasColor))
                    rightColorsLabelGetLeftColorsValueIndexOfItemLeftBiasColor = rightColors.get(leftColorsValueIndexOfItemLeftBiasColor);
                    // read rightColors.label.get(leftColors.valueIndexOf(item.rightBiasColor))
                    rightColorsLabelGetLeftColorsValueIndexOfItemRightBiasColor = rightColors.get(leftColorsValueIndexOfItemRightBiasColor);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {

            // Pushes the item's text and switch states into the views. The inverse listeners carry
            // user edits back, so the item and these views stay in step in both directions.
            TextViewBindingAdapter.setText(this.leftBiasInput, itemLeftBiasDistance);
            TextViewBindingAdapter.setText(this.rightBiasInput, itemRightBiasDistance);
            CompoundButtonBindingAdapter.setChecked(this.leftSwitch, itemLeftSwitch);
            CompoundButtonBindingAdapter.setChecked(this.rightSwitch, itemRightSwitch);
        }
        // Listeners are attached only on a full refresh. The listener objects are final and never
        // change, so later passes do not need to attach them again.
        if ((dirtyFlags & 0x20L) != 0) {

            // Each distance field gets an after-change callback, which reaches the fragment
            // through onTextChanged, and an inverse listener, which writes the text into the item.
            TextViewBindingAdapter.setTextWatcher(this.leftBiasInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, leftBiasAttrChanged, leftBiasWatcher);
            this.leftSeven.setOnClickListener(leftSevenListener);
            this.leftRed.setOnClickListener(leftRedListener);
            this.rightGreenOne.setOnClickListener(rightGreenOneListener);
            this.rightTwo.setOnClickListener(rightTwoListener);
            this.rightBlack.setOnClickListener(rightBlackListener);
            this.rightGreenTwo.setOnClickListener(rightGreenTwoListener);
            this.rightBlue.setOnClickListener(rightBlueListener);
            this.rightYellow.setOnClickListener(rightYellowListener);
            this.rightSeven.setOnClickListener(rightSevenListener);
            TextViewBindingAdapter.setTextWatcher(this.rightBiasInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, rightBiasAttrChanged, rightBiasWatcher);
            this.rightRed.setOnClickListener(rightRedListener);
            // Each switch gets only its inverse listener and no plain checked-change callback.
            CompoundButtonBindingAdapter.setListeners(this.leftSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, leftSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.rightSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, rightSwitchListener);
            this.addButton.setOnClickListener(addListener);
            this.clearButton.setOnClickListener(clearListener);
            this.leftGreenOne.setOnClickListener(leftGreenOneListener);
            this.leftTwo.setOnClickListener(leftTwoListener);
            this.leftBlack.setOnClickListener(leftBlackListener);
            this.leftGreenTwo.setOnClickListener(leftGreenTwoListener);
            this.leftBlue.setOnClickListener(leftBlueListener);
            this.leftYellow.setOnClickListener(leftYellowListener);
        }
        // Runs on the same mask as the lookup above. safeUnbox turns a null label, as when no
        // label list is set, into 0.
        if ((dirtyFlags & 0x35L) != 0) {

            ImageBindingAdapter.setImageResource(this.leftColorIcon, safeUnbox(rightColorsLabelGetLeftColorsValueIndexOfItemLeftBiasColor));
            ImageBindingAdapter.setImageResource(this.rightColorIcon, safeUnbox(rightColorsLabelGetLeftColorsValueIndexOfItemRightBiasColor));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.brilator.module.ui.meltano.line.bias.BiasFragment fragment = this.fragment;

        // The fragment is captured once above, and every case does nothing while no fragment is
        // set. An id outside 3 to 20 matches no case and is ignored.
        switch(viewId) {
            case 3: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Side 0 is left and side 1 is right. The second argument is the image
                    // resource of the tapped frame. Ids 3 to 10 and 11 to 18 pass the same eight
                    // images in the same order, so matching left and right frames differ only in
                    // the side.
                    fragment.setBiasColor(0, (R.mipmap.board_green_one));
                }
                break;
            }
            case 4: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(0, (R.mipmap.board_two));
                }
                break;
            }
            case 5: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(0, (R.mipmap.board_black));
                }
                break;
            }
            case 6: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(0, (R.mipmap.board_green_two));
                }
                break;
            }
            case 7: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(0, (R.mipmap.board_blue));
                }
                break;
            }
            case 8: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(0, (R.mipmap.board_yellow));
                }
                break;
            }
            case 9: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(0, (R.mipmap.board_seven));
                }
                break;
            }
            case 10: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(0, (R.mipmap.board_red));
                }
                break;
            }
            case 11: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(1, (R.mipmap.board_green_one));
                }
                break;
            }
            case 12: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(1, (R.mipmap.board_two));
                }
                break;
            }
            case 13: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(1, (R.mipmap.board_black));
                }
                break;
            }
            case 14: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(1, (R.mipmap.board_green_two));
                }
                break;
            }
            case 15: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(1, (R.mipmap.board_blue));
                }
                break;
            }
            case 16: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(1, (R.mipmap.board_yellow));
                }
                break;
            }
            case 17: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(1, (R.mipmap.board_seven));
                }
                break;
            }
            case 18: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.setBiasColor(1, (R.mipmap.board_red));
                }
                break;
            }
            case 19: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 19 is the add button. What confirming does is left to the fragment.
                    fragment.confirmItem();
                }
                break;
            }
            case 20: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 20 is the clear button. It closes the fragment with
                    // dismissAllowingStateLoss, which, unlike dismiss, does not fail when the
                    // state has already been saved.
                    fragment.dismissAllowingStateLoss();
                }
                break;
            }
        }
    }
    @Override
    public final void onTextChanged(int listenerId, Editable editable) {
        // Id 1 is the left field and id 2 the right one, and the boolean tells updateBiasDistance
        // which side changed. The Editable is passed on as it is, and nothing happens when there
        // is no fragment or the id is unknown.
        switch(listenerId) {
            case 1: {
                // fragment
                com.brilator.module.ui.meltano.line.bias.BiasFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateBiasDistance(editable, true);
                }
                break;
            }
            case 2: {
                // fragment
                com.brilator.module.ui.meltano.line.bias.BiasFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.updateBiasDistance(editable, false);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable by its BR id to the typed setter. A value of the wrong type fails at
        // the cast. Unknown ids return false so the caller can tell that this binding did not take
        // the variable.
        if (BR.item == variableId) {
            setBiasItem((androidx.databinding.ObservableParcelable<com.brilator.module.di.persistence.bias.BiasItem>) variable);
        } else if (BR.labelList == variableId) {
            setLabelList((java.util.ArrayList<java.lang.Integer>) variable);
        } else if (BR.valueList == variableId) {
            setValueList((java.util.ArrayList<java.lang.Integer>) variable);
        } else if (BR.fragment == variableId) {
            setFragment((BiasFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
