/*
 * Concrete binding for the login screen. It maps nine slots, with the ConstraintLayout root at
 * slot 0 and eight views found by id, and hands them to TabbedPagerBinding. Two superclass
 * parameters receive null, so those superclass fields are null for this layout and code using
 * TabbedPagerBinding can meet null there. The layout has no expressions, so the dirty flag only
 * records whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brilator.views.sanhu.R;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public class LoginActivityBindingImpl extends TabbedPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Slot numbers here must match the bindings indices read in the constructor; for example,
        // viewPager is slot 6 and is passed last as the ViewPager2.
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.img_text, 2);
        VIEW_IDS.put(R.id.tv_2, 3);
        VIEW_IDS.put(R.id.divider, 4);
        VIEW_IDS.put(R.id.tabLayout, 5);
        VIEW_IDS.put(R.id.viewPager, 6);
        VIEW_IDS.put(R.id.tv_forget_password, 7);
        VIEW_IDS.put(R.id.tv_register_acount, 8);
    }

    private long mDirtyFlags = -1L;

    public LoginActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 comes first and
        // slot 0 fifth.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (ImageView) bindings[2]
                , null
                , null
                , (ConstraintLayout) bindings[0]
                , (TabLayout) bindings[5]
                , (QMUIFontFitTextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[1]
                , (ViewPager2) bindings[6]
        );
        // rootContainer is the superclass field taken from slot 0.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }
}
