/*
 * Shows two strings in two TextViews under a LinearLayout root, writing each through
 * ViewExtensionsKt.setTextSafe. Each setter stores its string, sets its own dirty bit and
 * schedules a rebind. executeBindings copies and clears the flags under the lock, then updates
 * only the views whose bits are set. invalidateAll's bit 0x4 refreshes both views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.utils.ViewExtensionsKt;
import com.brilator.views.BR;

public class TextPairBinding2 extends TextPairBinding {

    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // With a null id map no view is found by id; all three slots come from binding tags, with
        // the root at slot 0.
        viewIdMap = null;
    }
    private final LinearLayout rootLayout;

    public TextPairBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private TextPairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both text views carried binding tags for mapping, and these are cleared once the
        // references are held.
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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
    public void setFirstText(java.lang.String firstText) {
        // The value is stored before the flag is set, so the rebind this schedules reads the new
        // value.
        this.mFirstText = firstText;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String secondText = this.mSecondText;
        java.lang.String firstText = this.mFirstText;

        // 0x6 is firstText (0x2) or full (0x4). After only setFirstText the flags are 0x2, so
        // textFirst is updated, while 0x2 & 0x5 is 0 and textSecond is left as is.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setTextSafe(this.textFirst, firstText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 is secondText (0x1) or full (0x4).
            ViewExtensionsKt.setTextSafe(this.textSecond, secondText);
        }
    }

    @Override
    public void setSecondText(java.lang.String secondText) {
        // This setter uses bit 0x1 and setFirstText uses 0x2, so the bit numbering does not follow
        // the order of the views.
        this.mSecondText = secondText;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondText
        flag 1 (0x2L): firstText
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values are cast to String, so a non-String throws ClassCastException; any other id is
        // rejected with false.
        if (BR.firstText == variableId) {
            setFirstText((java.lang.String) variable);
        } else if (BR.secondText == variableId) {
            setSecondText((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
