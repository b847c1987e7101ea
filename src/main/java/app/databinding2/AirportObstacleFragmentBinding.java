/*
 * Typed binding for the fragment_airport_obstacle layout, exposing its scroll root and obstacle
 * list as final fields. Callers get an instance through inflate, which passes the default binding
 * component on to the library's inflateInternal.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class AirportObstacleFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final NestedScrollView nsvRoot;
    @NonNull
    public final RecyclerView rvObstacle;

    /**
     * Called by the generated implementation once it has located both views; localFieldCount sizes
     * the library's tracking of observed fields.
     */
    protected AirportObstacleFragmentBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView nsvRoot, RecyclerView rvObstacle) {
        super(bindingComponent, root, localFieldCount);
        this.nsvRoot = nsvRoot;
        this.rvObstacle = rvObstacle;
    }

    @NonNull
    public static AirportObstacleFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, so any binding adapters registered
        // there apply to this layout.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AirportObstacleFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airport_obstacle, root, attachToRoot, bindingComponent);
    }
}
