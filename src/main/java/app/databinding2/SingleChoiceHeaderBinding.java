/*
 * Binds singlechoice_item_header, a single title TextView, with one SingleChoice variable set
 * through the abstract setChoice. inflate accepts a parent, so the header can take layout params
 * from a list container without being attached to it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.common.dialog.SingleChoice;
import com.brilator.views.sanhu.R;

public abstract class SingleChoiceHeaderBinding extends ViewDataBinding {

    public final TextView title;
    /**
     * Null until setChoice runs on a concrete subclass.
     */
    protected SingleChoice mChoice;


    protected SingleChoiceHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    public abstract void setChoice(SingleChoice Choice);


    public static SingleChoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SingleChoiceHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only for the singlechoice_item_header layout id; with attachToRoot false
        // root supplies layout params only.
        return (SingleChoiceHeaderBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.singlechoice_item_header, root, attachToRoot, bindingComponent);
    }
}
