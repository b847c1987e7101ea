/*
 * Declares the views of the routepointedit_frag layout: fifteen edit texts, two buttons, an image
 * and several containers. It also declares two bindable variables, a route point editor and an
 * observable point. bind attaches to a view that is already inflated, and the constructor stores
 * each view exactly as passed. A concrete subclass implements the two setters, and the protected
 * fields hold the current values for its binding expressions.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.addpoint.RoutePointEditor;
import com.brilator.views.sanhu.R;

/**
 * Data binding interface for Layout/routepointedit_frag.xml
 */
public abstract class RoutePointEditBinding extends ViewDataBinding {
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
    public final EditText editText12;
    public final EditText editText13;
    public final EditText editText14;
    public final FrameLayout frameLayout;
    public final Button button1;
    public final Button button2;
    public final LinearLayout linearLayout1;
    public final ImageView imageView;
    public final LinearLayout linearLayout2;
    public final NestedScrollView nestedScrollView;
    /**
     * Declared last, after the scroll view, rather than next to editText14.
     */
    public final EditText editText15;

    /**
     * Nothing in this class assigns this field; it stays null until a subclass stores an editor.
     */
    protected RoutePointEditor pointEditor;
    /**
     * Holds the ObservableField itself rather than a point, so binding code can follow changes to
     * the contained value.
     */
    protected androidx.databinding.ObservableField<com.brilator.beans.PointBean> pointField;

    /**
     * With fifteen EditText parameters of one type, the argument order is the only thing tying
     * each view to its field. editText15 comes last, after nestedScrollView, and not after
     * editText14.
     */
    protected RoutePointEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText1, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, EditText editText7, EditText editText8, EditText editText9, EditText editText10, EditText editText11, EditText editText12, EditText editText13, EditText editText14, FrameLayout frameLayout, Button button1, Button button2, LinearLayout linearLayout1, ImageView imageView, LinearLayout linearLayout2, NestedScrollView nestedScrollView, EditText editText15) {
        super(_bindingComponent, _root, _localFieldCount);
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
        this.editText12 = editText12;
        this.editText13 = editText13;
        this.editText14 = editText14;
        this.frameLayout = frameLayout;
        this.button1 = button1;
        this.button2 = button2;
        this.linearLayout1 = linearLayout1;
        this.imageView = imageView;
        this.linearLayout2 = linearLayout2;
        this.nestedScrollView = nestedScrollView;
        this.editText15 = editText15;
    }

    public abstract void setPointEditor(RoutePointEditor pointEditor);

    public abstract void setPointField(androidx.databinding.ObservableField<com.brilator.beans.PointBean> pointField);

    /**
     * Delegates with the default binding component.
     */
    public static RoutePointEditBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RoutePointEditBinding bind(View view, Object bindingComponent) {
        // Casts the binding that the library creates for the routepointedit_frag resource id from
        // the given view.
        return (RoutePointEditBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.routepointedit_frag);
    }
}
