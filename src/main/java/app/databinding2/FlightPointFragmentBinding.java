/*
 * Binds a point-list fragment layout to four variables: a list adapter, the host fragment, a title
 * string and a view model. Taps on its image and button become calls on those variables. Each
 * setter stores its value, sets its own dirty bit, notifies property listeners and requests a
 * rebind, and setVariable routes BR ids to the matching setter. executeBindings redraws only from
 * the title (bit 0x4) and attaches listeners on a full invalidation (bit 0x10). A title equal to
 * "1" shows the button and puts a delete icon on the image; any other title, null included, hides
 * the button and shows a refresh icon.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.meltano.FlightItemViewModel;
import com.brilator.module.ui.meltano.point.FlightItemPointFragment;
import com.brilator.views.sanhu.R;
import app.meltano.MapItemAdapter;
import app.listener.IndexedClickListener;
import bindingadapter.ViewBindingAdapter;

public class FlightPointFragmentBinding extends FlightItemPointFragmentBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The six views addressed by resource id fill slots 3 to 8. Slots 0 to 2 are the tagged
        // views that this class itself reads or changes.
        sViewsWithIds.put(R.id.et_menu_item_point_search, 3);
        sViewsWithIds.put(R.id.bt_flight_point_upload, 4);
        sViewsWithIds.put(R.id.itemVisibleRootView, 5);
        sViewsWithIds.put(R.id.itemIVVisible, 6);
        sViewsWithIds.put(R.id.tv_flight_points_to_line, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }


    private final LinearLayout rootLayout;
    private final ImageView imageVisible;
    private final android.view.View.OnClickListener clickToggle;
    private final android.view.View.OnClickListener clickUpload;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;

    public FlightPointFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed because the highest index read is 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FlightPointFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (EditText) bindings[3]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[7]
            );
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageVisible = (ImageView) bindings[1];
        this.imageVisible.setTag(null);
        setRootTag(root);
        // executeBindings attaches id 1 to the image and id 2 to the button. onItemClick switches
        // on these same numbers, so the two must stay in step.
        this.clickToggle = new IndexedClickListener(this, 1);
        this.clickUpload = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 also passes the 0x14 test, so a full bind recomputes the title-driven
                // visibility and icon as well as attaching listeners.
                this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // Every variable is read at click time. With a null title, case 1 does nothing, and with a
        // null fragment, case 2 is a no-op.
        switch(callbackId) {
            case 1: {
                MapItemAdapter localItem = item;
                java.lang.String localTitle = title;
                FlightItemViewModel localViewModel = viewModel;
                // title "1" deletes the selected items, any other title loads them again
                if (localTitle != null) {
                    if (localTitle.equals("1")) {
                        if (localViewModel != null) {
                            localViewModel.deleteSelectedItems(localItem);
                        }
                    }
                    else if (localViewModel != null) {
                        localViewModel.insertItemsFromServer(localTitle);
                    }
                }
            }
            break;
            case 2: {
                FlightItemPointFragment localFragment = fragment;
                if (localFragment != null) {
                    localFragment.showPlotList();
                }
            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        boolean titleJavaLangStringNullBooleanFalse = false;
        int titleJavaLangStringNullBooleanFalseR_drawableDrawRefreshR_drawableDrawDelete = 0;
        // Only a title change (0x4) or a full invalidation (0x10) reaches this block. Setting the
        // item, fragment or view model alone sets bits this method never tests for view updates.
        if ((dirtyFlags & 0x14L) != 0) {
            if (title != null) {
                titleJavaLangStringNullBooleanFalse = title.equals("1");
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if(titleJavaLangStringNullBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: title "1" gives R.drawable.draw_delete, while "2" or null gives
            // R.drawable.draw_refresh.
            titleJavaLangStringNullBooleanFalseR_drawableDrawRefreshR_drawableDrawDelete = titleJavaLangStringNullBooleanFalse ? R.drawable.draw_delete : R.drawable.draw_refresh;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(clickUpload);
            this.imageVisible.setOnClickListener(clickToggle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The button is visible only for title "1", which is also the case in which a tap on
            // the image deletes the selected items.
            ViewBindingAdapter.setVisible(this.button, titleJavaLangStringNullBooleanFalse);
            ViewBindingAdapter.setImageResource(this.imageVisible, titleJavaLangStringNullBooleanFalseR_drawableDrawRefreshR_drawableDrawDelete);
        }
    }

    @Override
    public void setItem(@Nullable MapItemAdapter item) {
        // The setter bits are: fragment 0x1, item 0x2, title 0x4, view model 0x8. Of these, only
        // the title bit changes what executeBindings draws.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable FlightItemPointFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FlightItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true when the id matches one of the four variables; the cast throws
        // ClassCastException if the value has the wrong type. An unknown id returns false and
        // touches no state.
        if (BR.adapter == variableId) {
            setItem((MapItemAdapter) variable);
        } else if (BR.host == variableId) {
            setFragment((FlightItemPointFragment) variable);
        } else if (BR.label == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((FlightItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
