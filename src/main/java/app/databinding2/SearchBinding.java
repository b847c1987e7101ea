/*
 * Binds a searchable list layout into the CommonAircraftFragmentBinding superclass, with no data
 * variables. The layout has a title, a close icon, a search field and button, and a RecyclerView.
 * mapBindings fills a seven-slot array, and the root LinearLayout in slot 0 goes to the superclass
 * as container instead of being kept in a field here. invalidateAll sets one dirty bit that the
 * next bind pass clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public class SearchBinding extends CommonAircraftFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts     INCLUDES;
    @NonNull
    private static final SparseIntArray             VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS.put(R.id.itemTVTitle, 1);
        VIEWS_WITH_IDS.put(R.id.itemIVClose, 2);
        // Slot 3 is a second LinearLayout, passed as the last constructor argument and separate
        // from the root container in slot 0.
        VIEWS_WITH_IDS.put(R.id.searchRootView, 3);
        VIEWS_WITH_IDS.put(R.id.itemEDSearch, 4);
        VIEWS_WITH_IDS.put(R.id.itemButtonSearch, 5);
        VIEWS_WITH_IDS.put(R.id.itemRV, 6);
    }

    /**
     * After construction only 0x1 is ever set; a nonzero value means a bind pass is due.
     */
    private long dirtyFlags;

    public SearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts)null, SearchBinding.VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0x0L ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0x0L;
        }
    }

    private SearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        super(bindingComponent, root, 0, (LinearLayout)array[0], (AppCompatButton)array[5], (EditText)array[4], (ImageView)array[2], (RecyclerView)array[6], (TextView)array[1], (LinearLayout)array[3]);
        this.dirtyFlags = -1;
        // container is the superclass field for slot 0, so its tag is cleared through that field
        // rather than a local one.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
