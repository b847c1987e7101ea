/*
 * Holds the views of one wireless drone row, including layoutRoot, a LinearLayout distinct from
 * the binding's root view. It also holds the opendroneid DroneItem and click callback that
 * WifiItemBinding reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.di.opendroneid.data.DroneItem;

public abstract class AbstractWifiItemBinding extends ViewDataBinding {
    public final TextView tvUasId;
    public final TextView tvDistance;
    public final TextView tvLastSeen;
    public final LinearLayout layoutRoot;
    // variables
    protected kotlin.jvm.functions.Function1<DroneItem, kotlin.Unit> itemClickListener;
    /**
     * The same DroneItem type as AbstractDroneItemBinding, so one item can feed either row.
     */
    protected DroneItem item;

    protected AbstractWifiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvUasId, TextView tvDistance, TextView tvLastSeen, LinearLayout layoutRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUasId = tvUasId;
        this.tvDistance = tvDistance;
        this.tvLastSeen = tvLastSeen;
        this.layoutRoot = layoutRoot;
    }
}
