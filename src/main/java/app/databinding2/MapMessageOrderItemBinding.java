/*
 * Declares the views of a map message order list item, including a nested RecyclerView, and the
 * order item that a concrete subclass binds into them.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.plot.fragment.bean.ListMapMessageOrderByUserData;

public abstract class MapMessageOrderItemBinding extends ViewDataBinding {


    public final ImageView imageView;

    public final RelativeLayout contentLayout;

    public final TextView titleText;

    public final CheckBox checkBox;

    public final RelativeLayout selectLayout;

    public final RecyclerView recyclerView;

    /**
     * Nothing in this class assigns this field; it is null until a subclass stores an item.
     */
    protected ListMapMessageOrderByUserData item;

    /**
     * Views must be passed in this parameter order. The two RelativeLayout arguments share a type,
     * so swapping them would compile but store the wrong containers.
     */
    protected MapMessageOrderItemBinding(Object bindingComponent, View root, int fieldCount, ImageView imageView, RelativeLayout contentLayout, TextView titleText, CheckBox checkBox, RelativeLayout selectLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, fieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.selectLayout = selectLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(ListMapMessageOrderByUserData item);

}
