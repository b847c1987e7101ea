/*
 * Holds typed references to the views of the addnewpoint_based_previouspoint_frag layout, along
 * with two bindable variables: an editor dialog and an observable point. A concrete subclass turns
 * these into view updates. Callers get an instance through bind, which gives an already inflated
 * view to the data binding library and casts the binding it returns. The constructor receives each
 * view in a fixed order and stores it. The abstract setters let the dialog and the point be
 * supplied after binding, and the protected fields keep them for the subclass's binding code.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.addpoint.AddNewPointBasedPreviousPointDialog;
import com.brilator.views.sanhu.R;

/**
 * Data binding interface for Layout/addnewpoint_based_previouspoint_frag.xml
 */
public abstract class AddNewPointBinding extends androidx.databinding.ViewDataBinding {
    public final Button button;
    public final EditText editText1;
    public final EditText editText2;
    public final EditText editText3;
    public final EditText editText4;
    public final EditText editText5;
    public final EditText editText6;
    public final EditText editText7;
    public final EditText editText8;
    public final EditText editText9;
    public final EditText editText10;
    public final EditText editText11;
    public final LinearLayout linearLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final NestedScrollView nestedScrollView;

    /**
     * Nothing in this class assigns this field, so it stays null until a subclass stores a value.
     */
    protected AddNewPointBasedPreviousPointDialog pointEditor;
    /**
     * Holds the ObservableField itself rather than a point, so binding code can follow later
     * changes to the contained value.
     */
    protected androidx.databinding.ObservableField<com.brilator.beans.PointBean> pointField;

    /**
     * Views must be passed in exactly this parameter order. The eleven EditText arguments share
     * one type, so swapping two of them would compile but store each view in the wrong field.
     */
    protected AddNewPointBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button button,
            EditText editText1,
            EditText editText2,
            EditText editText3,
            EditText editText4,
            EditText editText5,
            EditText editText6,
            EditText editText7,
            EditText editText8,
            EditText editText9,
            EditText editText10,
            EditText editText11,
            LinearLayout linearLayout,
            TextView textView1,
            TextView textView2,
            NestedScrollView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.editText9 = editText9;
        this.editText10 = editText10;
        this.editText11 = editText11;
        this.linearLayout = linearLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.nestedScrollView = nestedScrollView;
    }

    public abstract void setPointEditor(AddNewPointBasedPreviousPointDialog pointEditor);

    public abstract void setPointField(
            androidx.databinding.ObservableField<com.brilator.beans.PointBean> pointField);

    /**
     * Delegates to the two-argument overload with the library's default binding component.
     */
    public static AddNewPointBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddNewPointBinding bind(View view, Object bindingComponent) {
        // The library builds the binding for this layout resource id from a view that is already
        // inflated. The cast relies on that binding being a subclass of this type.
        return (AddNewPointBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.addnewpoint_based_previouspoint_frag);
    }
}
