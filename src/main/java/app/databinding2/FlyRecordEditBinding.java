/*
 * Abstract binding for an edit form: three labels, three edit fields and two divider views are
 * fixed at construction. Six string values live in protected fields that subclasses assign through
 * the abstract setters and bind to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class FlyRecordEditBinding extends ViewDataBinding {
    /**
     * Argument order matters: three text views, then two plain edit fields, then the AppCompat
     * contact field, then the divider and bottom divider views.
     */
    protected FlyRecordEditBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, EditText editText, EditText editText2, AppCompatEditText appCompatEditText, View view2, View view3) {
        super(obj, view, i);
        this.titleView = textView;
        this.remarkView = textView2;
        this.executorView = textView3;
        this.titleEdit = editText;
        this.remarkEdit = editText2;
        this.contactEdit = appCompatEditText;
        this.divider = view2;
        this.bottomDivider = view3;
    }
    public abstract void setMode(String mode);

    public final TextView titleView;
    public final TextView remarkView;
    public final TextView executorView;
    public final EditText titleEdit;
    public final EditText remarkEdit;
    public final AppCompatEditText contactEdit;
    public final View divider;
    public final View bottomDivider;

    public abstract void setContact(String contact);

    public abstract void setRemark(String remark);

    protected String title;
    public abstract void setExecutor(String executor);
    protected String executor;
    /**
     * The attachment value has a field and setter but no view reference in this class.
     */
    protected String attachment;
    protected String remark;
    protected String contact;
    protected String mode;
    public abstract void setTitle(String title);
    public abstract void setAttachment(String attachment);
}
