/*
 * Typed base binding for the adapter_group row layout. It gives direct access to the group name,
 * count and description texts and their three containing rows, and it holds a nullable GroupData
 * binding variable.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.GroupData;
import com.brilator.views.sanhu.R;

public abstract class GroupItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvGroupName;
    @NonNull
    public final LinearLayout llItem1;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final LinearLayout llItem2;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final LinearLayout llItem3;
    // variables
    @Nullable
    protected GroupData groupData;

    /**
     * Called by the generated subclass with the views it found; the text views and their
     * LinearLayout rows alternate in the parameter list.
     */
    protected GroupItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvGroupName, LinearLayout llItem1, TextView tvCount, LinearLayout llItem2, TextView tvDesc, LinearLayout llItem3) {
        super(bindingComponent, root, localFieldCount);
        this.tvGroupName = tvGroupName;
        this.llItem1 = llItem1;
        this.tvCount = tvCount;
        this.llItem2 = llItem2;
        this.tvDesc = tvDesc;
        this.llItem3 = llItem3;
    }

    @NonNull
    public static GroupItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GroupItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Builds a new row on each call; for a RecyclerView item, pass the parent and false so the
        // row gets layout params without being added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_group, root, attachToRoot, bindingComponent);
    }
}
