/*
 * Declares the public shape of the binding for the deviate_frag layout. It exposes a title
 * TextView and four variables: a BiasItem wrapped in ObservableParcelable, two Integer lists and
 * the owning fragment. A concrete subclass must implement their setters. Both inflate methods end
 * in ViewDataBinding.inflateInternal, which builds the concrete binding for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.bias.BiasItem;
import com.brilator.module.ui.meltano.line.bias.BiasFragment;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;

public abstract class BiasFragmentBinding extends ViewDataBinding {
    public final TextView titleView;
    protected ArrayList<Integer> valueList;
    protected ObservableParcelable<BiasItem> biasItem;
    protected ArrayList<Integer> labelList;
    protected BiasFragment fragment;

    protected BiasFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here; the view reference never changes for the life of the binding.
        this.titleView = titleView;
    }

    public abstract void setValueList(ArrayList<Integer> valueList);

    public abstract void setBiasItem(ObservableParcelable<BiasItem> biasItem);

    public abstract void setLabelList(ArrayList<Integer> labelList);

    public abstract void setFragment(BiasFragment fragment);
    public static BiasFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BiasFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // BiasFragmentBinding.
        return (BiasFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deviate_frag, root, attachToRoot, bindingComponent);
    }
}
