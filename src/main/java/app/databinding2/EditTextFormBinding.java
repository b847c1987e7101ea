/*
 * Binds six String variables to the texts of three TextViews and the hints of three EditTexts in a
 * form layout. Each setter stores its value in a base class field, sets its own dirty bit,
 * notifies listeners and requests a rebind. executeBindings then updates only the views whose mask
 * contains a set bit. The setters fill these fields: setTitle fills remark, setRemark fills title,
 * setMode fills attachment, setAttachment fills mode, setExecutor fills contact and setContact
 * fills executor. Trace each variable to its view through these fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import com.brilator.views.BR;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditTextFormBinding extends FlyRecordEditBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
// Two plain views get slots 7 and 8 by id. Slots 1 to 6 are the tagged texts and edits, and slot 0
// is the root.
viewsWithIds.put(R.id.view_1, 7);
viewsWithIds.put(R.id.view_3, 8);
    }
    private final LinearLayout rootLayout;

    public EditTextFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private EditTextFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base class constructor's order, and slots 7 and 8 go in as plain
        // Views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        this.titleView.setTag(null);
        this.remarkView.setTag(null);
        this.executorView.setTag(null);
        this.titleEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.contactEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is a bit no setter uses, and every mask in executeBindings includes it, so
                // one call refreshes all six views.
                dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.remark = Title;
        synchronized(this) {
            // Example: setTitle("A") sets 0x20. Only the 0x60 mask matches, so the only change is
            // titleEdit's hint becoming "A".
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so bits set by a setter during this pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All six fields are read on every pass, but each view below is touched only when its mask
        // matches.
        java.lang.String string = this.attachment;
        java.lang.String string1 = this.mode;
        java.lang.String string2 = this.title;
        java.lang.String string3 = this.executor;
        java.lang.String string4 = this.contact;
        java.lang.String string5 = this.remark;

        // Each mask is one setter's bit ORed with 0x40; here 0x4 comes from setRemark, which feeds
        // titleView through the title field.
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, string2);
        }
        // 0x8 comes from setContact: remarkView shows the executor field.
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.remarkView, string3);
        }
        // 0x1 comes from setMode: executorView shows the attachment field.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.executorView, string);
        }
        // 0x20 comes from setTitle: titleEdit's hint is the remark field.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleEdit.setHint(string5);
        }
        // 0x10 comes from setExecutor: remarkEdit's hint is the contact field.
        if ((dirtyFlags & 0x50L) != 0) {
            this.remarkEdit.setHint(string4);
        }
        // 0x2 comes from setAttachment: contactEdit's hint is the mode field.
        if ((dirtyFlags & 0x42L) != 0) {
            this.contactEdit.setHint(string1);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public void setExecutor(java.lang.String Executor) {
        this.contact = Executor;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setAttachment(java.lang.String Attachment) {
        this.mode = Attachment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRemark(java.lang.String Remark) {
        this.title = Remark;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setContact(java.lang.String Contact) {
        this.executor = Contact;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setMode(java.lang.String Mode) {
        this.attachment = Mode;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the setters above. An unknown id returns false, and a value that
        // is neither a String nor null throws ClassCastException.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.executor == variableId) {
            setExecutor((java.lang.String) variable);
        } else if (BR.attachment == variableId) {
            setAttachment((java.lang.String) variable);
        } else if (BR.remark == variableId) {
            setRemark((java.lang.String) variable);
        } else if (BR.contact == variableId) {
            setContact((java.lang.String) variable);
        } else if (BR.mode == variableId) {
            setMode((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }
}
