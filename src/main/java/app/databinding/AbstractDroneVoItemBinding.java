/*
 * Holds the views of one drone row for the vo DroneItem, which is a different class from the
 * opendroneid DroneItem despite the shared simple name. It also holds the item and callback that
 * DroneVoItemBinding reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.vo.DroneItem;

public abstract class AbstractDroneVoItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDetail;
    public final TextView tvTime;
    // variables
    protected kotlin.jvm.functions.Function1<DroneItem, kotlin.Unit> itemClickListener;
    /**
     * Null until assigned. A null item leaves every bound text null, and a null listener makes
     * clicks do nothing.
     */
    protected DroneItem item;

    protected AbstractDroneVoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, TextView tvTitle, TextView tvDetail, TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDetail = tvDetail;
        this.tvTime = tvTime;
    }
}
