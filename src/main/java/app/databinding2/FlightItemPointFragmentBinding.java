/*
 * Abstract binding for the flightitem_point_frag layout. It holds the layout's seven views as
 * public final fields and four protected variables: a fragment, a view model, a MapItemAdapter
 * item and a title string. Callers get an instance through the static inflate overloads, which
 * inflate the layout and cast the result to this type. A concrete subclass supplies the views and
 * implements the four abstract setters.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class FlightItemPointFragmentBinding extends ViewDataBinding {
    // variables
    protected com.brilator.module.ui.meltano.point.FlightItemPointFragment fragment;
    protected com.brilator.module.ui.meltano.FlightItemViewModel viewModel;
    protected app.meltano.MapItemAdapter item;
    protected String title;

    public final android.widget.Button button;
    public final android.widget.EditText editText;
    public final android.widget.FrameLayout frameLayout1;
    public final android.widget.ImageView imageView;
    public final android.widget.FrameLayout frameLayout2;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView textView;

    /**
     * This constructor should be used by subclasses.
     *
     * @param _bindingComponent The binding components.
     * @param _root             The root view of this layout.
     */
    protected FlightItemPointFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button button, android.widget.EditText editText, android.widget.FrameLayout frameLayout1, android.widget.ImageView imageView, android.widget.FrameLayout frameLayout2, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textView
    ) {
        // The parent ViewDataBinding keeps the component, root and field count. The views are
        // stored as passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
        this.frameLayout1 = frameLayout1;
        this.imageView = imageView;
        this.frameLayout2 = frameLayout2;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * All four setters are abstract, so this class holds no logic for storing or binding the
     * variables. What happens on a null argument depends on the subclass.
     */
    public abstract void setFragment(com.brilator.module.ui.meltano.point.FlightItemPointFragment fragment);

    public abstract void setViewModel(com.brilator.module.ui.meltano.FlightItemViewModel viewModel);

    public abstract void setItem(app.meltano.MapItemAdapter item);

    public abstract void setTitle(String title);


    /**
     * parent and attachToParent are passed on unchanged, together with the component from
     * DataBindingUtil.getDefaultComponent().
     */
    public static FlightItemPointFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, yet the three-argument overload delegates here, so it is still the path
     * every inflate call takes.
     */
    @Deprecated
    public static FlightItemPointFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast assumes the binding created for this layout is a subclass of this type; if it
        // is not, a ClassCastException is thrown.
        return (FlightItemPointFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.flightitem_point_frag, parent, attachToParent, component);
    }

}
