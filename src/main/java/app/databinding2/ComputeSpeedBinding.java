/*
 * Gives typed access to the eight EditText inputs and the result TextView of the
 * fragment_compute_speed1 layout. Callers get an instance through inflate, which inflates that
 * layout and casts the binding it produces. The view references are assigned once in the
 * constructor and are final, so they never point at other views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class ComputeSpeedBinding extends ViewDataBinding {

    public final EditText input1;
    public final EditText input2;
    public final EditText input3;
    public final EditText input4;
    public final EditText input5;
    public final EditText input6;
    public final EditText input7;
    public final EditText input8;
    public final TextView resultText;


    protected ComputeSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText input1
        , EditText input2
        , EditText input3
        , EditText input4
        , EditText input5
        , EditText input6
        , EditText input7
        , EditText input8
        , TextView resultText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.input7 = input7;
        this.input8 = input8;
        this.resultText = resultText;
    }

    /**
     * Uses the process-wide default DataBindingComponent from DataBindingUtil; with attachToRoot
     * true the inflated tree is added to root at once.
     */
    public static ComputeSpeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ComputeSpeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast works only because inflateInternal builds the binding mapped to
        // fragment_compute_speed1; another layout id here would throw ClassCastException.
        return (ComputeSpeedBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.fragment_compute_speed1, root, attachToRoot, bindingComponent);
    }

}
