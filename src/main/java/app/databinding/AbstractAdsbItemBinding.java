/*
 * Holds the views of one ADS-B list row as final references that the subclass constructor passes
 * in. It also holds the ADSBItem and click callback, which the subclass reads when it binds text
 * and when a row is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dj.remotescanner.vo.ADSBItem;

public abstract class AbstractAdsbItemBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDetail;
    public final TextView tvTime;
    // variables
    protected kotlin.jvm.functions.Function1<ADSBItem, kotlin.Unit> itemClickListener;
    /**
     * Both stay null until assigned. AdsbItemBinding then binds every text as null and skips the
     * click callback.
     */
    protected ADSBItem item;

    protected AbstractAdsbItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, TextView tvTitle, TextView tvDetail, TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDetail = tvDetail;
        this.tvTime = tvTime;
    }
}
