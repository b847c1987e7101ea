/*
 * Abstract binding for a flight-record details layout. It holds the binding of a common title
 * section and a FragmentContainerView, and is created through the inflate factories. It declares
 * no bindable variables.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.brilator.views.sanhu.R;

public abstract class FlyRecordDetailsBinding4 extends ViewDataBinding {

    /**
     * Holds the binding of a title layout, not a view, so its own views are reached through it.
     */
    @NonNull
    public final CommonTitleBinding recordsFragment;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    protected FlyRecordDetailsBinding4(Object _bindingComponent, View _root,
        int _localFieldCount, CommonTitleBinding recordsFragment,
        FragmentContainerView fragmentContainer) {
        // The subclass passes its observable-field count through to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.recordsFragment = recordsFragment;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static FlyRecordDetailsBinding4 inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlyRecordDetailsBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself. The cast holds only if the layout's binding extends this type.
        return (FlyRecordDetailsBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.flyrecord_details, null, false, component);
    }
}
