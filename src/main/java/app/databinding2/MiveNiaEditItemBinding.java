/*
 * Declares the binding for an editable card item with two variables, a CardEditItem and a
 * MiveNiaEditVM, set through abstract setters. Unlike the inflate-based bindings here, it attaches
 * to a view that is already inflated, via bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.di.persistence.mivenia.CardEditItem;
import com.brilator.module.ui.mivenia.edit.MiveNiaEditVM;
import com.brilator.views.sanhu.R;

public abstract class MiveNiaEditItemBinding extends ViewDataBinding {

    protected CardEditItem mItem;
    protected MiveNiaEditVM mViewModel;


    protected MiveNiaEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(CardEditItem Item);
    public abstract void setViewModel(MiveNiaEditVM ViewModel);


    /**
     * Uses the default component; the view must come from mivenia_edit_item or the cast fails.
     */
    public static MiveNiaEditItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MiveNiaEditItemBinding bind(View view, Object bindingComponent) {
        // A non-null bindingComponent routes binding adapters through that component instead of
        // the default one.
        return (MiveNiaEditItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.mivenia_edit_item);
    }
}
