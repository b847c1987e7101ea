/*
 * Holds the views of one drone row for the opendroneid DroneItem, including ivLine typed as a
 * plain View. It also holds the item and click callback that DroneItemBinding reads when it binds
 * and when a row is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.di.opendroneid.data.DroneItem;

public abstract class AbstractDroneItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final View ivLine;
    public final TextView tvUasId;
    public final TextView tvTips;
    public final TextView tvTime;
    // variables
    protected kotlin.jvm.functions.Function1<DroneItem, kotlin.Unit> itemClickListener;
    /**
     * Uses the opendroneid DroneItem, not the same-named vo type. When null, the subclass leaves
     * all six bound texts null.
     */
    protected DroneItem item;

    protected AbstractDroneItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, View ivLine, TextView tvUasId, TextView tvTips, TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivLine = ivLine;
        this.tvUasId = tvUasId;
        this.tvTips = tvTips;
        this.tvTime = tvTime;
    }
}
