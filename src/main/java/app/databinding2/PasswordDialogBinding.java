/*
 * Binds a dialog layout to the DialogTaskExecutionBinding superclass without binding any data. The
 * layout has a title, a close icon, a reason field, a password field and a submit button. The
 * public constructor maps views into a nine-slot array; the private one casts each slot to the
 * widget type the superclass expects, clears the root tag and calls invalidateAll. Bind passes
 * only clear the dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cl.log.R;

public class PasswordDialogBinding extends DialogTaskExecutionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private static final SparseIntArray       VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES = null;
        // Ids come from two resource classes: title and content from the imported R, the rest from
        // com.brilator.views.sanhu.R. Each must match the layout that declares it.
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(com.brilator.views.sanhu.R.id.close_image_view, 2);
        // Slot 3 is cast to ConstraintLayout in the constructor, so the view that carries this
        // content id must be one.
        VIEWS_WITH_IDS.put(R.id.content, 3);
        VIEWS_WITH_IDS.put(com.brilator.views.sanhu.R.id.content_layout, 4);
        VIEWS_WITH_IDS.put(com.brilator.views.sanhu.R.id.edt_reason, 5);
        VIEWS_WITH_IDS.put(com.brilator.views.sanhu.R.id.password_layout, 6);
        VIEWS_WITH_IDS.put(com.brilator.views.sanhu.R.id.edt_password, 7);
        VIEWS_WITH_IDS.put(com.brilator.views.sanhu.R.id.submit, 8);
    }

    private long                              dirtyFlags;
    @NonNull
    private final ConstraintLayout            rootLayout7;

    public PasswordDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passes null where the other bindings pass their INCLUDES field; that field is also null,
        // so both forms map the same.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts)null, PasswordDialogBinding.VIEWS_WITH_IDS));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if( this.dirtyFlags != 0x0L ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0x0L;
        }
    }

    private PasswordDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] array) {
        // Arguments follow the superclass order, not slot order: slot 7 (password) comes before
        // slot 5 (reason), and slot 1, the title, comes last.
        super(bindingComponent, root, 0, (ImageView)array[2], (ConstraintLayout)array[3], (LinearLayout)array[4], (EditText)array[7], (EditText)array[5], (CardView)array[6], (AppCompatTextView)array[8], (TextView)array[1]);
        // -1 marks everything dirty until invalidateAll narrows it to 0x1.
        this.dirtyFlags = -1;
        this.rootLayout7 = (ConstraintLayout)array[0];
        this.rootLayout7.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }
}
