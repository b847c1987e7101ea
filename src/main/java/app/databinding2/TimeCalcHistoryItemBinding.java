/*
 * Typed base binding for one row of the time-calculation history list, exposing a time text and
 * two icon-and-value pairs; rows are created through inflate with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class TimeCalcHistoryItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    public final ImageView ivIcon2;
    @NonNull
    public final TextView tvValue1;
    @NonNull
    public final TextView tvValue2;

    /**
     * Called by the generated subclass; the two ImageViews and the two value TextViews share
     * types, so swapping either pair still compiles but binds the wrong view.
     */
    protected TimeCalcHistoryItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTime, ImageView ivIcon1, ImageView ivIcon2, TextView tvValue1, TextView tvValue2) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
    }

    @NonNull
    public static TimeCalcHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For adapter rows, pass the RecyclerView as root with attachToRoot false; the row then
        // gets the parent's layout params and the RecyclerView adds it itself.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TimeCalcHistoryItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.time_calculation_history_item, root, attachToRoot, bindingComponent);
    }
}
