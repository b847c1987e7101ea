/*
 * Binds the map search fragment layout to a MapSearchFragment and an ObservableInt selected index.
 * The index decides which panels are visible, and the fragment receives every event. Three dirty
 * bits drive executeBindings: 1 for the selected index, 2 for the fragment and 4 for a full
 * invalidate. Thirteen EditTexts get IndexedTextWatcher instances whose ids lead onTextChanged to
 * call fragment.handleTextChanged with the field's view id. clearImage and summaryText get
 * IndexedClickListener instances handled in onItemClick, and the RadioGroup gets a CheckedListener
 * bound to the fragment.
 */
package app.databinding2;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonmodul.retrofit.loading.ProgressView;
import com.brilator.module.ui.search.MapSearchFragment;
import com.brilator.views.sanhu.R;

import app.listener.IndexedClickListener;
import app.listener.IndexedTextWatcher;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import bindingadapter.ViewBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

public class MapSearchBinding extends MapSearchFragBinding implements IndexedTextWatcher.TextChangeCallback, IndexedClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Slots 21 to 31 are found by id. Slots 0 to 20 are the tagged views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes = null;
        viewsWithIds.put(R.id.cs_top, 21);
        viewsWithIds.put(R.id.rb_searchLayer, 22);
        viewsWithIds.put(R.id.rb_searchLatLng, 23);
        viewsWithIds.put(R.id.rb_searchGD, 24);
        viewsWithIds.put(R.id.typeRootView, 25);
        viewsWithIds.put(R.id.listRootView, 26);
        viewsWithIds.put(R.id.itemRecyclerView, 27);
        viewsWithIds.put(R.id.itemTips, 28);
        viewsWithIds.put(R.id.boxProgress, 29);
        viewsWithIds.put(R.id.progress, 30);
        viewsWithIds.put(R.id.itemTVTips, 31);
    }

    private final RelativeLayout boxLayout;
    private final ConstraintLayout rootLayout;
    private final LinearLayout listLayout;
    private final LinearLayout tipsLayout;
    private final LinearLayout typeLayout;
    private final View.OnClickListener clickListener;
    private final View.OnClickListener tipsClickListener;
    private final TextViewBindingAdapter.AfterTextChanged clearListener;
    /**
     * Which EditText each watcher watches is fixed in executeBindings, and which handler case runs
     * is fixed by the id it gets in the constructor.
     */
    private final TextViewBindingAdapter.AfterTextChanged fieldWatcherEight;
    private final TextViewBindingAdapter.AfterTextChanged fieldWatcherFive;
    private final TextViewBindingAdapter.AfterTextChanged fieldWatcherFour;
    private final TextViewBindingAdapter.AfterTextChanged fieldWatcherOne;
    private final TextViewBindingAdapter.AfterTextChanged fieldWatcherSeven;
    private final TextViewBindingAdapter.AfterTextChanged fieldWatcherSix;
    private final TextViewBindingAdapter.AfterTextChanged fieldWatcherThree;
    private final TextViewBindingAdapter.AfterTextChanged fieldWatcherTwo;
    private final TextViewBindingAdapter.AfterTextChanged gdSwitchListener;
    private final TextViewBindingAdapter.AfterTextChanged latLngListener;
    private final TextViewBindingAdapter.AfterTextChanged mapSwitchListener;
    private final TextViewBindingAdapter.AfterTextChanged searchTypeListener;
    /**
     * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
     * replaces it with 4.
     */
    private long dirtyFlags = -1;

    public MapSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 32 slots: slots 0 to 20 are the tagged views and slots 21 to 31 are the id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewsWithIds));
    }

    private MapSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the ObservableInt that setSelectedIndex registers as field 0.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[29], (ConstraintLayout) bindings[21], (EditText) bindings[12], (EditText) bindings[10], (EditText) bindings[13], (EditText) bindings[11], (EditText) bindings[8], (EditText) bindings[7], (EditText) bindings[18], (EditText) bindings[15], (EditText) bindings[19], (EditText) bindings[16], (EditText) bindings[4], (EditText) bindings[20], (EditText) bindings[17], (ImageView) bindings[2], (RecyclerView) bindings[27], (TextView) bindings[31], (LinearLayout) bindings[28], (FrameLayout) bindings[26], (ProgressView) bindings[30], (RadioGroup) bindings[1], (RadioButton) bindings[24], (RadioButton) bindings[23], (RadioButton) bindings[22], (TextView) bindings[5], (LinearLayout) bindings[25]);
        editTextDFDLat.setTag(null);
        editTextDFDLng.setTag(null);
        editTextDFFLat.setTag(null);
        editTextDFFLng.setTag(null);
        editTextDLat.setTag(null);
        editTextDLng.setTag(null);
        etMapSearchDegreeLat.setTag(null);
        etMapSearchDegreeLng.setTag(null);
        etMapSearchMinuteLat.setTag(null);
        etMapSearchMinuteLng.setTag(null);
        etMapSearchName.setTag(null);
        etMapSearchSecondLat.setTag(null);
        etMapSearchSecondLng.setTag(null);
        clearImage.setTag(null);
        // These views are kept as private fields because the parent does not receive them.
        // executeBindings toggles the visibility of the four panels.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        typeLayout = (LinearLayout) bindings[14];
        typeLayout.setTag(null);
        boxLayout = (RelativeLayout) bindings[3];
        boxLayout.setTag(null);
        listLayout = (LinearLayout) bindings[6];
        listLayout.setTag(null);
        tipsLayout = (LinearLayout) bindings[9];
        tipsLayout.setTag(null);
        typeGroup.setTag(null);
        summaryText.setTag(null);
        setRootTag(root);
        // Listeners are created after super so that this can be passed. Each second argument is
        // the callbackId that a case in onTextChanged or onItemClick handles: 2 and 4 to 15 for
        // text, 1 and 3 for clicks.
        searchTypeListener = new IndexedTextWatcher(this, 4);
        latLngListener = new IndexedTextWatcher(this, 12);
        clearListener = new IndexedTextWatcher(this, 7);
        mapSwitchListener = new IndexedTextWatcher(this, 5);
        gdSwitchListener = new IndexedTextWatcher(this, 13);
        clickListener = new IndexedClickListener(this, 1);
        fieldWatcherOne = new IndexedTextWatcher(this, 9);
        fieldWatcherTwo = new IndexedTextWatcher(this, 8);
        fieldWatcherThree = new IndexedTextWatcher(this, 2);
        fieldWatcherFour = new IndexedTextWatcher(this, 14);
        fieldWatcherFive = new IndexedTextWatcher(this, 10);
        fieldWatcherSix = new IndexedTextWatcher(this, 6);
        fieldWatcherSeven = new IndexedTextWatcher(this, 15);
        tipsClickListener = new IndexedClickListener(this, 3);
        fieldWatcherEight = new IndexedTextWatcher(this, 11);
        // Schedules the first pass with bit 4, which is the only bit that attaches the watchers
        // and click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but the masks 5, 6 and 4 in executeBindings all include it, so
            // every section runs.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelProgress(ObservableInt ViewModelProgress, int fieldId) {
        // ObservableInt reports a value change with fieldId 0. Any other id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // This is the same bit that setSelectedIndex sets, so a new value and a new
            // ObservableInt are handled alike.
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * One listener instance is reused across passes, and bind swaps in the current fragment.
     */
    private CheckedListener checkedListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are snapshotted and cleared under the lock, so a change that arrives during
            // the pass marks the binding dirty again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt selectedIndex = this.selectedIndex;
        MapSearchFragment fragment = this.fragment;
        // Mask 5 means the selected index was set or changed, or everything was invalidated.
        long dirtyFlagsForViewModelProgress = dirtyFlags & 5;
        final int ViewModelSelectedIndex;
        boolean viewModelIsInputLog = false;
        boolean viewModelIsInputWay = false;
        if (dirtyFlagsForViewModelProgress != 0) {
            // A null ObservableInt counts as index 0.
            if (selectedIndex != null) {
                ViewModelSelectedIndex = selectedIndex.get();
            } else {
                ViewModelSelectedIndex = 0;
            }
            // For example, index 0 gives isInputLog true, index 1 gives isInputWay true, and index
            // 2 or any other value leaves both false.
            viewModelIsInputLog = ViewModelSelectedIndex == 0;
            viewModelIsInputWay = ViewModelSelectedIndex == 1;
            if (dirtyFlagsForViewModelProgress != 0) {
                // Bit 0x10 marks index 0 and bit 8 marks any other index. The later test compares
                // the index with 2 only when bit 8 is set.
                if (viewModelIsInputLog) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            ViewModelSelectedIndex = 0;
        }
        CheckedListener fragmentCheckedChangeAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        // Mask 6 means the fragment was set or everything was invalidated. With a null fragment
        // the local stays null, and the radio group's checked listener is set to null.
        if ((dirtyFlags & 6) != 0) {
            if (fragment != null) {
                if (this.checkedListener == null) {
                    this.checkedListener = new CheckedListener();
                }
                // Rebinding the same instance keeps one listener object on the group while the
                // fragment it forwards to changes.
                this.checkedListener.bind(fragment);
                fragmentCheckedChangeAndroidWidgetRadioGroupOnCheckedChangeListener = this.checkedListener;
            }
        }
        long dirtyFlagsForViewModelGetSelectedIndex = dirtyFlags & 5;
        boolean viewModelGetSelectedIndexEq2 = false;
        if (dirtyFlagsForViewModelGetSelectedIndex != 0) {
            // true when the selected index is 0 or 2
            if ( viewModelIsInputLog ) {
                // For example, index 0 gives true, index 1 sets bit 8 and 1 == 2 is false, index 2
                // gives true and index 3 gives false.
                viewModelGetSelectedIndexEq2 = true;
            } else if (( dirtyFlags & 8 ) !=0 ) {
                viewModelGetSelectedIndexEq2 = ( ViewModelSelectedIndex ) == ( 2 );
            }

        }
        // Bit 4 only, so listeners are attached once per full invalidate. They read this.fragment
        // when an event fires, so a later setFragment does not have to reattach them.
        if ((dirtyFlags & 4) != 0) {
            // editTextDFDLat uses fieldWatcherTwo, id 8, which reaches handleTextChanged with
            // R.id.editTextDFDLat.
            TextViewBindingAdapter.setTextWatcher(this.editTextDFDLat, null, null, fieldWatcherTwo, null);
            TextViewBindingAdapter.setTextWatcher(this.editTextDFDLng, null, null, fieldWatcherSix, null);
            TextViewBindingAdapter.setTextWatcher(this.editTextDFFLat, null, null, fieldWatcherOne, null);
            TextViewBindingAdapter.setTextWatcher(this.editTextDFFLng, null, null, clearListener, null);
            TextViewBindingAdapter.setTextWatcher(this.editTextDLat, null, null, mapSwitchListener, null);
            TextViewBindingAdapter.setTextWatcher(this.editTextDLng, null, null, searchTypeListener, null);
            TextViewBindingAdapter.setTextWatcher(this.etMapSearchDegreeLat, null, null, gdSwitchListener, null);
            TextViewBindingAdapter.setTextWatcher(this.etMapSearchDegreeLng, null, null, fieldWatcherFive, null);
            TextViewBindingAdapter.setTextWatcher(this.etMapSearchMinuteLat, null, null, fieldWatcherFour, null);
            TextViewBindingAdapter.setTextWatcher(this.etMapSearchMinuteLng, null, null, fieldWatcherEight, null);
            TextViewBindingAdapter.setTextWatcher(this.etMapSearchName, null, null, fieldWatcherThree, null);
            TextViewBindingAdapter.setTextWatcher(this.etMapSearchSecondLat, null, null, fieldWatcherSeven, null);
            TextViewBindingAdapter.setTextWatcher(this.etMapSearchSecondLng, null, null, latLngListener, null);
            this.clearImage.setOnClickListener(clickListener);
            this.summaryText.setOnClickListener(tipsClickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            // Panels shown by index: 0 shows only boxLayout, 1 shows typeLayout, listLayout and
            // tipsLayout, 2 shows only boxLayout, and any other value hides all four.
            ViewBindingAdapter.setVisible(typeLayout, viewModelIsInputWay);
            ViewBindingAdapter.setVisible(boxLayout, viewModelGetSelectedIndexEq2);
            ViewBindingAdapter.setVisible(listLayout, viewModelIsInputWay);
            ViewBindingAdapter.setVisible(tipsLayout, viewModelIsInputWay);
        }
        if ((dirtyFlags & 6) != 0) {
            RadioGroupBindingAdapter.setListeners(this.typeGroup, fragmentCheckedChangeAndroidWidgetRadioGroupOnCheckedChangeListener, null);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Id 1 comes from clickListener on clearImage and id 3 from tipsClickListener on
        // summaryText. Any other id does nothing.
        switch (callbackId) {
            case 1: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onCloseRequested();
                }
                break;
            }
            case 3: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.refreshSearch();
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(int callbackId, Editable data) {
        switch(callbackId) {
            // 15: fieldWatcherSeven on etMapSearchSecondLat.
            case 15: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.et_map_search_second_lat);
                }
                break;
            }
            // 13: gdSwitchListener on etMapSearchDegreeLat.
            case 13: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.et_map_search_degree_lat);
                }

                break;
            }
            // 12: latLngListener on etMapSearchSecondLng.
            case 12: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.et_map_search_second_lng);
                }
                break;
            }
            // 14: fieldWatcherFour on etMapSearchMinuteLat.
            case 14: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.et_map_search_minute_lat);
                }
                break;
            }
            // 11: fieldWatcherEight on etMapSearchMinuteLng.
            case 11: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.et_map_search_minute_lng);
                }
                break;
            }
            // 10: fieldWatcherFive on etMapSearchDegreeLng.
            case 10: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.et_map_search_degree_lng);
                }
                break;
            }
            // 9: fieldWatcherOne on editTextDFFLat.
            case 9: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.editTextDFFLat);
                }
                break;
            }
            case 8: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.editTextDFDLat);
                }
                break;
            }
            // 7: clearListener on editTextDFFLng.
            case 7: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.editTextDFFLng);
                }
                break;
            }
            // 6: fieldWatcherSix on editTextDFDLng.
            case 6: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.editTextDFDLng);
                }

                break;
            }
            // 5: mapSwitchListener on editTextDLat.
            case 5: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.editTextDLat);
                }
                break;
            }
            // 4: searchTypeListener on editTextDLng.
            case 4: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.editTextDLng);
                }
                break;
            }
            // 2: fieldWatcherThree on etMapSearchName.
            case 2: {
                MapSearchFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleTextChanged(data, R.id.et_map_search_name);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class CheckedListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * Set by bind. onCheckedChanged uses it without a null check, so executeBindings installs
         * this listener only after binding a non-null fragment.
         */
        private MapSearchFragment fragment;

        public CheckedListener bind(MapSearchFragment fragment) {
            this.fragment = fragment;
            // Returns null for a null fragment so the result can stand for "no listener". The
            // field is still overwritten with that null.
            return fragment == null ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int CheckedId) {
            // Forwards the group and the checked id unchanged to the fragment.
            fragment.onCheckedChanged(radioGroup, CheckedId);
        }
    }


    @Override
    public void setSelectedIndex(ObservableInt selectedIndex) {
        // Registers the new ObservableInt as local field 0 and drops any previous one. Its later
        // value changes then reach onFieldChange case 0 and set bit 1.
        updateRegistration(0, selectedIndex);
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setFragment(MapSearchFragment fragment) {
        // The fragment is not registered as an observable. Bit 2 only refreshes the radio group
        // listener on the next pass.
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selected index registered in setSelectedIndex, and the
        // constructor's count of 1 allows no other.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts BR.selectedIndex and BR.fragment, and any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (BR.selectedIndex == variableId) {
            setSelectedIndex((ObservableInt) variable);
        } else if (BR.fragment == variableId) {
            setFragment((MapSearchFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
