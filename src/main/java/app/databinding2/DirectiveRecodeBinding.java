/*
 * Binds a directive-record item: a common title, an included item-title layout, a list and two
 * text views filled from one DirectiveRecodeListApi.Data. setData raises dirty bit 0x1 and
 * requests a rebind, while invalidateAll raises bit 0x2 and also invalidates the included binding.
 * executeBindings snapshots and clears the bits under the lock. It reads realname and
 * issueCondition when either bit is set, writes the fixed heading only on 0x2, and then flushes
 * the included binding. hasPendingBindings treats pending work in the included binding as pending
 * here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.module.ui.plot.fragment.bean.DirectiveRecodeListApi;
import com.brilator.views.sanhu.R;

public class DirectiveRecodeBinding extends DirectiveRecodeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Seven slots: 0 is the root, 1 the title layout, 2 and 3 the two text views, 4 the common
        // title, 5 the included item title and 6 the list.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The layout in slot 1 includes item_title, and that include's binding is stored in slot
        // 5.
        includes.setIncludes(1, new String[] {"item_title"}, new int[] {5}, new int[] {R.layout.item_title});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.commonTitle, 4);
        viewIds.put(R.id.recy_list, 6);
    }
    @NonNull
    private final LinearLayout titleLayout;
    @Nullable
    private final TextImageBinding itemTitle;
    @NonNull
    private final TextView realNameText;
    @NonNull
    private final TextView issueConditionText;

    public DirectiveRecodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private DirectiveRecodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[4] != null ? CommonTitleBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // directiveLayout is the root the superclass stored from bindings[0], so its tag is
        // cleared like the other views.
        this.directiveLayout.setTag(null);
        this.titleLayout = (android.widget.LinearLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.itemTitle = (TextImageBinding) bindings[5];
        // Links the included binding to this one as its container.
        setContainedBinding(itemTitle);
        this.realNameText = (android.widget.TextView) bindings[2];
        this.realNameText.setTag(null);
        this.issueConditionText = (android.widget.TextView) bindings[3];
        this.issueConditionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The included layout's text is set from this binding, so it must be invalidated along
        // with it.
        itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the included layout still means this binding has pending work.
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable DirectiveRecodeListApi.Data Data) {
        // Null is allowed, and both text views are then set to null on the next pass.
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules a rebind instead of binding at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setData that arrives during the pass
            // raises the bit again and causes another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String Data31Realname = null;
        java.lang.String Data31IssueCondition = null;
        com.brilator.module.ui.plot.fragment.bean.DirectiveRecodeListApi.Data Data = this.data;

        // 0x3 means a data change (0x1) or a full invalidation (0x2). For example, after only
        // setData the flags are 0x1: the texts update, but the heading is not written again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read Data.realname
                    Data31Realname = Data.getRealname();
                    // read Data.issueCondition
                    Data31IssueCondition = Data.getIssueCondition();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The heading is fixed, so it is written only when the whole binding is invalidated.
            itemTitle.setText("\u9644\u4ef6");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.realNameText, Data31Realname);
            TextViewBindingAdapter.setText(this.issueConditionText, Data31IssueCondition);
        }
        // Runs any pending work of the included binding in the same pass.
        executeBindingsOn(itemTitle);
    }
    /**
     * The constructor's invalidateAll replaces this start value with 0x2.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the data variable is accepted. A non-null value of another type makes the cast
        // throw.
        if (BR.data == variableId) {
            setData((DirectiveRecodeListApi.Data) variable);
        } else {
            return false;
        }
        return true;
    }
}
