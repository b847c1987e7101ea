/*
 * Minimal abstract binding that adds nothing to ViewDataBinding beyond forwarding its constructor
 * arguments, for subclasses with no typed view fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 基类模板 Binding
 */
public abstract class SimpleBindingBase extends ViewDataBinding {


    protected SimpleBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
