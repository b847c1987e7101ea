/*
 * Shows the refuse reason of an EnterpriseDetailsBean in a TextView inside a LinearLayout
 * container, with a commonTitle view found by id. setEnterprise stores the bean, raises bit 0x1
 * and schedules executeBindings, which reads getRefuseReason and sets the text. The bean is not
 * observed, so a later change inside it appears only after setEnterprise or invalidateAll runs
 * again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brilator.beans.EnterpriseDetailsBean;
import com.brilator.views.sanhu.R;

public class EnterpriseDetailsBinding extends RegisterFailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the one view found by its id rather than by a binding tag: commonTitle, placed at
     * index 2 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitle, 2);
    }
    // views
    private final TextView mboundView1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public EnterpriseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EnterpriseDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[2] != null ? CommonTitleBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[0]
            );
        // container is bindings[0], the LinearLayout stored by the superclass.
        this.container.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnterprise(EnterpriseDetailsBean Enterprise) {
        this.mEnterprise = Enterprise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String enterpriseRefuseReason = null;
        EnterpriseDetailsBean enterprise = mEnterprise;

        // A null bean leaves the reason null, so the TextView is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (enterprise != null) {
                    // read enterprise.refuseReason
                    enterpriseRefuseReason = enterprise.getRefuseReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, enterpriseRefuseReason);
        }
    }
    /* flag mapping
        flag 0 (0x1L): enterprise
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.data is accepted and is routed to setEnterprise; the cast fails on any other
        // class.
        if (BR.data == variableId) {
            setEnterprise((EnterpriseDetailsBean) variable);
        } else {
            return false;
        }
        return true;
    }
}
