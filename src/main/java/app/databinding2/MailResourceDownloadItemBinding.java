/*
 * Concrete binding for a mail resource download list item. It finds the item's views by tag and
 * id, then shows the name of the bound mail map log in the title text. Construction maps five view
 * slots, hands four of them to the parent binding, keeps the root, and marks everything dirty so
 * that the first rebind fills the title. Dirty bits live in one long guarded by the instance lock
 * and are cleared at the start of each executeBindings pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.CompanyMailMapLog;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MailResourceDownloadItemBinding extends CompanyMailMapLogItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root, and slot
     * 1, the title, has no id here and is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_item_mail_resource_download_icon, 2);
        sViewsWithIds.put(R.id.img_item_mail_resource_download_state, 3);
        sViewsWithIds.put(R.id.tv_item_mail_resource_download_state, 4);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 2 before any
     * binding runs.
     */
    private long dirtyFlags = -1L;

    public MailResourceDownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root, the tagged title and the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MailResourceDownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing these tags removes the binding markers that mapBindings used to find the root
        // and title.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during binding then
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CompanyMailMapLog mailMapLog = this.mMailMapLog;
        String machineTypeApplyUserName = null;

        // Mask 3 covers bits 1 and 2, and invalidateAll sets bit 2. For example, right after
        // construction the flags equal 2, 2 & 3 is non-zero, and the title is refreshed. A null
        // log leaves the name null, which clears the title text.
        if ((dirtyFlags & 3L) != 0) {
            if (mailMapLog != null) {
                // read mailMapLog.getName()
                machineTypeApplyUserName = mailMapLog.getName();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, machineTypeApplyUserName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
