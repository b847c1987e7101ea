/*
 * Shows one attachment item: the file name from an AnnexDataBean goes into textAnnexName as text
 * and into imageAnnex through FileIconKt.setFileIcon. setVariable or setAnnexData stores the bean,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings then copies and clears the flags
 * under the lock before binding. invalidateAll sets bit 0x2, so the views are refreshed even when
 * no bean was ever set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.entities.AnnexDataBean;
import com.brilator.module.ui.plot.directive.directiveinfo.FileIconKt;
import com.brilator.views.sanhu.R;

public class AnnexBinding extends AnnexItemBinding {

    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only v1 is found by id, in slot 3; slots 1 and 2 are filled from binding tags in the
        // layout, and slot 0 is the root.
        viewIdMap.put(R.id.v1, 3);
    }
    private final ConstraintLayout rootLayout;

    public AnnexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    private AnnexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        // The tags of these views were only used for mapping and are cleared once the references
        // are held.
        this.imageAnnex.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textAnnexName.setTag(null);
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
    public void setAnnexData(AnnexDataBean AnnexData) {
        this.mAnnexData = AnnexData;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // Notifies listeners with a fixed property id before scheduling the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting happen in one locked step. A setter that runs during binding
        // therefore raises a fresh bit and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnnexDataBean annexData = this.mAnnexData;
        java.lang.String annexDataFimeName = null;

        // 0x3 covers a new bean (0x1) or a full refresh (0x2). With a null bean the name stays
        // null, and both views receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (annexData != null) {
                    annexDataFimeName = annexData.getFimeName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            FileIconKt.setFileIcon(this.imageAnnex, annexDataFimeName);
            TextViewBindingAdapter.setText(this.textAnnexName, annexDataFimeName);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): annexData
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted. Its value is cast to AnnexDataBean, so an object of another
        // type throws ClassCastException, while null is stored and shows as a null name.
        if (BR.item == variableId) {
            setAnnexData((AnnexDataBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
