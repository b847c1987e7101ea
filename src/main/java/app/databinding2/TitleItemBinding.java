/*
 * Shows one string as the text of a label inside a ConstraintLayout root, next to an image that is
 * referenced but never bound. setText, or setVariable with BR.text, stores the string, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings takes and clears the flags under the lock and
 * then sets the label. invalidateAll sets bit 0x2, so the label is written even if no text was
 * ever set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;

public class TitleItemBinding extends TextImageBinding {

    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the image is found by id, at slot 2. The label in slot 1 is found by its binding
        // tag and the root is slot 0, which gives the size of 3 below.
        viewIdMap.put(R.id.img_left_icon, 2);
    }
    private final ConstraintLayout rootLayout;

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the image first and the label second, so slot 2 comes before slot
        // 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the label and the root lose their tags; the image, found by id, is left as is.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(java.lang.String text) {
        // The value is written before the flag, so the scheduled rebind reads it.
        this.text = text;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setText that runs during binding
            // raises a new bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // 0x3 = text (0x1) | full (0x2). A null text is passed to TextViewBindingAdapter.setText as it
        // is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String value throws ClassCastException; any other id returns false.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
