/*
 * Concrete binding for a chat list item with no variables. It locates the header image, content
 * layout, item layout, name and phone texts by ID and passes them, with the root LinearLayout, to
 * the ExecuteAdapterItemBinding constructor. The dirty flag only drives an empty rebind pass that
 * resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class ChatItemBinding extends ExecuteAdapterItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.item_layout, 1);
        viewIdMap.put(R.id.chat_item_header, 2);
        viewIdMap.put(R.id.chat_item_layout_content, 3);
        viewIdMap.put(R.id.name, 4);
        viewIdMap.put(R.id.phone_text, 5);
    }

    public ChatItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at index 0 plus the five mapped IDs. For example, phone_text at slot 5
        // becomes the last constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private ChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brilator.module.ui.plot.fragment.views.CircleImageViewPloting) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // bottomLayout is slot 0, the root itself, so clearing its tag removes the layout marker
        // tag that mapBindings read.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has nothing to recompute;
                // executeBindings only zeroes it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
