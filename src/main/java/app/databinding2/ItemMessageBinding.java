/*
 * Abstract binding for a message row. It holds an icon, a RelativeLayout root, a title TextView
 * and a CheckBox as public final fields so callers can reach them directly. The Message variable
 * sits in a protected field. A subclass supplies setMessage, and getMessage returns whatever is
 * held, which is null until a message is set.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.plot.fragment.bean.Message;

public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CheckBox checkBox;
    // variables
    @Nullable
    protected Message message;

    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , RelativeLayout itemLayout
            , TextView titleView
            , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.itemLayout = itemLayout;
        this.titleView = titleView;
        this.checkBox = checkBox;
    }

    /**
     * Abstract, so the concrete subclass decides how a message maps onto the four views.
     */
    public abstract void setMessage(@Nullable Message message);

    @Nullable
    public Message getMessage() {
        return this.message;
    }
}
