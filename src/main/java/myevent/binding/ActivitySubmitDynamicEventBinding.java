/*
 * Declares the holder for the activity_submit_dynamic_event layout. It keeps four view references,
 * each set once in the constructor, and offers static factories that inflate the layout through
 * the data binding library. A subclass fills the fields from the views it maps and drives the
 * remark view's state.
 */
package myevent.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.comm.commonmodul.view.CustomRemorkView;
import com.example.myeventlibrary.R;

public abstract class ActivitySubmitDynamicEventBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBinding commonTitles;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomRemorkView remarkView;

    /**
     * Parameter order differs from field order: the title text view comes before the common title
     * binding, so subclasses must pass arguments in this order.
     */
    protected ActivitySubmitDynamicEventBinding(Object bindingComponent, View root, int localFieldCount, TextView titleTextView, CommonTitleBinding commonTitleBinding, RecyclerView recyclerView, CustomRemorkView remarkView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleTextView;
        this.commonTitles = commonTitleBinding;
        this.recyclerView = recyclerView;
        this.remarkView = remarkView;
    }

    @NonNull
    public static ActivitySubmitDynamicEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubmitDynamicEventBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent view, so the root is not attached anywhere; the cast assumes the
        // layout maps to this binding type.
        return (ActivitySubmitDynamicEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_submit_dynamic_event, (ViewGroup) null, false, component);
    }
}
