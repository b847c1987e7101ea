/*
 * Binds the login page's divider, icon, side containers, tab strip, labels, badge and pager to
 * typed fields, with no variables. A static table gives each of eleven view ids a slot, and
 * mapBindings fills a twelve-slot array. The private constructor casts each slot to its widget
 * type in slot order. invalidateAll and executeBindings set and clear the single dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.BR;
import com.brilator.views.sanhu.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

/**
 * Binds the portrait login page (layout/activity_login) by view id.
 */
public class LoginTabBinding extends TabbedPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the constructor's argument order; for example, tabLayout at 6 is cast to
     * TabLayout and viewPager at 11 to ViewPager2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.leftContainer, 3);
        sViewsWithIds.put(R.id.rightContainer, 4);
        // rl_root is looked up by id and cast to ConstraintLayout in slot 5, separately from slot
        // 0, whose tag the constructor clears.
        sViewsWithIds.put(R.id.rl_root, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.tv_app_name, 7);
        sViewsWithIds.put(R.id.tv_forget_password, 8);
        sViewsWithIds.put(R.id.tv_register_acount, 9);
        sViewsWithIds.put(R.id.badgeIcon, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }

    private long mDirtyFlags = -1;

    public LoginTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: eleven ids at 1 to 11 and the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (TabLayout) bindings[6]
            , (QMUIFontFitTextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (ViewPager2) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
