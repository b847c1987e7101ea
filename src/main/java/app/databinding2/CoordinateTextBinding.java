/*
 * Holds typed references to the views of the coordinate-text adapter layout: two text values, a
 * label and two row containers. The inflate overloads build that layout through the data binding
 * library, and the short overload supplies the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class CoordinateTextBinding extends ViewDataBinding {
    public final TextView latitudeText;
    public final TextView longitudeText;
    public final TextView labelText;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;

    protected CoordinateTextBinding(Object obj, View view, int i, TextView latitudeText,TextView longitudeText, TextView labelText, RelativeLayout rowOne, RelativeLayout rowTwo) {
        super(obj, view, i);
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.labelText = labelText;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
    }
    /**
     * With attachToParent true, the inflated root is added to viewGroup. With false, viewGroup
     * only supplies layout params.
     */
    public static CoordinateTextBinding inflate(LayoutInflater layoutInflater,ViewGroup viewGroup,boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CoordinateTextBinding inflate(LayoutInflater layoutInflater,ViewGroup viewGroup,boolean attachToParent,Object obj) {
        // The cast holds only because R.layout.adapter_coordinate_text is the layout this binding
        // type was generated for.
        return (CoordinateTextBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_coordinate_text, viewGroup, attachToParent, obj);
    }
}
