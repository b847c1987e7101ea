/*
 * Base data binding for a row that keeps two TextView references and one bound MyEventDataItem,
 * which subclasses receive through setItem.
 */
package myevent.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.myeventlibrary.myevent.beans.MyEventDataItem;

public abstract class MyEventItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDongtai;
    @NonNull
    public final TextView tvName;
    /**
     * The item last passed to setItem; it may be null.
     */
    protected MyEventDataItem item;
    protected MyEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvDongtai, TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDongtai = tvDongtai;
        this.tvName = tvName;
    }
    public abstract void setItem(@Nullable MyEventDataItem item);
}
