/*
 * Holds the list view of a dynamic-entry layout and the DynamicList it displays; setDynamicList is
 * left to a subclass, which must store the value and request a rebind.
 */
package myevent.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myeventlibrary.myevent.beans.DynamicList;

public abstract class DynamicListBinding extends ViewDataBinding {
    @Bindable
    protected DynamicList dynamicList;
    @NonNull
    public final RecyclerView recyclerView;

    protected DynamicListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setDynamicList(@Nullable DynamicList dynamicList);
}
