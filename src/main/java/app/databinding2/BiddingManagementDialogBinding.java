/*
 * Exposes the image, list, title and root views of a bidding-management dialog as public final
 * fields. The inflate factories build instances, and the concrete type returned by inflateInternal
 * fills the fields through the protected constructor. The class declares no bindable variables.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

public abstract class BiddingManagementDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView biddingList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected BiddingManagementDialogBinding(Object _bindingComponent,
        View _root, int _localFieldCount, ImageView image, RecyclerView biddingList,
        TextView titleText, ConstraintLayout rootLayout) {
        // The local field count tells the base class how many observable fields a subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.biddingList = biddingList;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static BiddingManagementDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BiddingManagementDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout params from the XML
        // are not applied and the caller must add the view to a container. The cast holds only if
        // this layout's binding extends this type.
        return (BiddingManagementDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bidding_management_dialog, null, false, component);
    }
}
