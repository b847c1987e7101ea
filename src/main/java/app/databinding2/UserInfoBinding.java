/*
 * Concrete binding for a user information screen whose only variable is an int tab value. It maps
 * sixteen views and, on each rebind, derives the text and visibility of two text views from that
 * tab. setCurrentTab, or setVariable with the matching id, stores the tab, sets dirty bit 1 and
 * requests a rebind. invalidateAll sets bit 2. executeBindings copies and clears those bits under
 * the lock, sets the fixed address label only for bit 2, and recomputes the tab-dependent text and
 * visibility whenever either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.utils.ViewExtensionsKt;
import com.brilator.views.customview.CircleImageView;
import com.brilator.views.sanhu.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;

public class UserInfoBinding extends UserInfoActivityBinding {



    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.commonTitle, 3);
        sViewsWithIds.put(R.id.clt_info, 4);
        sViewsWithIds.put(R.id.img_title, 5);
        sViewsWithIds.put(R.id.ll_user_info, 6);
        sViewsWithIds.put(R.id.tv_head, 7);
        sViewsWithIds.put(R.id.ll_user_head, 8);
        sViewsWithIds.put(R.id.img_head, 9);
        sViewsWithIds.put(R.id.tv_name_bg, 10);
        sViewsWithIds.put(R.id.img_head_array, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_account, 13);
        sViewsWithIds.put(R.id.tv_unit, 14);
        sViewsWithIds.put(R.id.tv_cancel_account, 15);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a changed tab and bit 2 a full invalidation. The initial all-bits value is
     * replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags2 = -1L;
    /**
     * Defaults to 0, so the first pass after construction renders tab 0 even if no tab was ever
     * set.
     */
    private int currentTab;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root, the two tagged text views at slots 1 and 2, and the thirteen ids
        // above at slots 3 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is an included layout, wrapped with CommonTitleBinding.bind only when it was
        // found. Slots 1 and 2 carry no id and are the two text views whose tags are cleared
        // below.
        super(bindingComponent, root, 0, (CardView) bindings[4], bindings[3] != null ? CommonTitleBinding.bind((View) bindings[3]) : null, (CircleImageView) bindings[9], (ImageView) bindings[11], (QMUIRadiusImageView) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[14]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailText.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        int currentTab = this.currentTab;

        boolean canCheckChangeCompany = false;
        String emailTextAndroidTextValue = null;

        boolean addressTextAndroidVisibilityWorkorderVisibleIsTypeLogtype = false;
        long dirtyAAA3L = 3L;
        // Mask 3 matches both a tab change and an invalidation, so the tab-dependent values are
        // recomputed in either case.
        if ((dirtyFlags2 & dirtyAAA3L) != 0) {
            // read currentTab != 1
            boolean tabValueNot1 = currentTab != 1;
            // read currentTab == 2 ? true : false
            boolean tabValue2A = currentTab == 2;
            // read currentTab == 0 ? true : false
            boolean tabValue0 = currentTab == 0;
            // Bits 8 and 4 record the tab 2 branch in the local copy only; they are never written
            // back to the field.
            if ((dirtyFlags2 & dirtyAAA3L) != 0) {
                if (tabValue2A) {
                    // read currentTab == 2 ? true : false
                    dirtyFlags2 |= 8L;
                } else {
                    // read currentTab == 2 ? true : false
                    dirtyFlags2 |= 4L;
                }
            }
            if ((dirtyFlags2 & dirtyAAA3L) != 0) {
                // Tab 0 adds bits 128 and 32 (160), and any other tab adds bits 64 and 16 (80).
                // Bit 64 is tested just below, so tabValue1 can only be true when the tab is not
                // 0.
                if (tabValue0) {
                    // read currentTab == 0 ? true : false
                    dirtyFlags2 |= 160L;
                } else {
                    // read currentTab == 0 ? true : false
                    dirtyFlags2 |= 80L;
                }
            }
            // read tabValue0 ? 加入公司 : 更换公司
            emailTextAndroidTextValue = tabValue0 ? "加入公司" : "更换公司";


            // True only for tab 0 or tab 2. For example, tab 2 gives (false || true) & true, tab 1
            // gives false from the last term, and tab 5 gives false from the first.
            canCheckChangeCompany = (tabValue2A || tabValue0) & tabValueNot1;
            // read currentTab == 1
            boolean tabValue1 = (dirtyFlags2 & 64L) != 0 && currentTab == 1;

            // True for tab 0 directly and for tab 1 through tabValue1. Tab 2 therefore hides the
            // address text while showing the email text, and tab 5 hides both.
            addressTextAndroidVisibilityWorkorderVisibleIsTypeLogtype = tabValue0 ? true : tabValue1;
        }
        // Bit 2 is set only by invalidateAll, so the fixed label is applied after construction or
        // an explicit invalidation, not on tab changes.
        if ((dirtyFlags2 & 2L) != 0) {
            // read "注册公司"
            String addressTextAndroidTextValue = "注册公司";
            TextViewBindingAdapter.setText(this.addressText, addressTextAndroidTextValue);
        }
        if ((dirtyFlags2 & dirtyAAA3L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, emailTextAndroidTextValue);

            // For example, with tab 0 both views are shown and the email text gets the first
            // label, while with tab 1 only the address text is shown.
            ViewExtensionsKt.setVisibleIf(this.emailText, canCheckChangeCompany);
            ViewExtensionsKt.setVisibleIf(this.addressText, addressTextAndroidVisibilityWorkorderVisibleIsTypeLogtype);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags2 != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags2 = 2L;
        }
        requestRebind();
    }

    @Override
    public void setCurrentTab(int currentTab) {
        // The field is written before the dirty bit is set under the lock, so a binding pass that
        // reads bit 1 under the same lock also sees the new tab.
        this.currentTab = currentTab;
        synchronized (this) {
            this.dirtyFlags2 |= 1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.currentTab is accepted and its value is unboxed from Integer. Any other id
        // returns false without changing state.
        if (BR.currentTab == variableId) {
            setCurrentTab((Integer) variable);
        } else {
            return false;
        }
        return true;
    }
}
