package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

/**
 * Abstract class for representing the XML binding abstraction of the layout resource named adapter_select.xml
 */
public abstract class AdapterSelectBinding extends ViewDataBinding  {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    /**
     * @param _bindingComponent is used to attach any listeners with bindable methods to the resultant views.
     * @param _root is the view hierarchy used to bind to.
     * @param _localFieldCount contains the number of bind-able fields in the layout.
     * @param recyclerView is one of the bind-able view-fields.
     * @param emptyText is one of the bind-able view-fields.
     */
    protected AdapterSelectBinding(@Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText) {
        // Both views are final and assigned only here, in the order the subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * Inflates and binds the layout named adapter_select.xml with the default binding component.
     * @param inflater is used to inflate the resource.
     * @param root is the parent of the inflated view.
     * @param attachToRoot determines if inflated view should be added to the root view or left to be added elsewhere.
     * @return an instance of the generated binding abstraction of the layout.
     */
    @NonNull
    public static AdapterSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload only supplies the default component and then delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds the layout named adapter_select.xml with the given binding component.
     * @param inflater is used to inflate the resource.
     * @param root is the parent of the inflated view.
     * @param attachToRoot determines if inflated view should be added to the root view or left to be added elsewhere.
     * @param bindingComponent is the binding component.
     * @return an instance of the generated binding abstraction of the layout.
     */
    @NonNull
    @Deprecated
    public static AdapterSelectBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates adapter_select and builds its binding. The cast assumes that
        // binding is an AdapterSelectBinding.
        return ((AdapterSelectBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.adapter_select,
                root, attachToRoot, bindingComponent));
    }

}
