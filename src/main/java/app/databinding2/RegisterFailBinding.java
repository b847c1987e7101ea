/*
 * Binds activity_register_fail, exposing the shared title bar binding and a LinearLayout
 * container, and carries one variable, an EnterpriseDetailsBean, set through the abstract
 * setEnterprise. inflate builds the view with no parent.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.beans.EnterpriseDetailsBean;
import com.brilator.views.sanhu.R;

public abstract class RegisterFailBinding extends ViewDataBinding {

    public final CommonTitleBinding toolbar;
    public final LinearLayout container;
    /**
     * Null until setEnterprise is called through a concrete subclass.
     */
    protected EnterpriseDetailsBean mEnterprise;


    protected RegisterFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonTitleBinding toolbar
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }
    public abstract void setEnterprise(EnterpriseDetailsBean Enterprise);


    public static RegisterFailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegisterFailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The caller must place the returned root view itself, for example as an activity's
        // content view, since nothing is attached here.
        return (RegisterFailBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_register_fail, null, false, bindingComponent);
    }
}
