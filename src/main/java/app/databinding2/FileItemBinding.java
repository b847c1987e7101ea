/*
 * Shows the name of a FileData object in a TextView of an attachment row. The constructor collects
 * four slots, clears the tags of the row container and the name view, and schedules a first pass.
 * executeBindings reads the name from the mFileData field when the flags match 0x3 and writes it.
 * The text is left null when no FileData is held.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FileItemBinding extends AttachmentItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
// The icon and type views get slots 2 and 3 by id. The container (slot 0, the root) and the name
// (slot 1) come from their binding tags.
viewsWithIds.put(R.id.icon, 2);
viewsWithIds.put(com.brilator.views.sanhu.R.id.type, 3);
    }

    public FileItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the container LinearLayout and is passed to the base class like any
        // other view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask checked by executeBindings, so the name is
                // re-read on the next pass.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String fileDataName = null;
        // Read once into a local, so the whole pass uses a single FileData.
        com.brilator.module.ui.plot.fragment.bean.FileData fileData = this.mFileData;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null FileData leaves the name null, which empties the TextView.
                if (fileData != null) {
                    // read fileData.name
                    fileDataName = fileData.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text is unchanged.
            TextViewBindingAdapter.setText(this.name, fileDataName);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding accepts no variable ids; every call returns false.
        return false;
    }
}
