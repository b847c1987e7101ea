/*
 * Base data binding for a grid item that adds a TextView to the same ConstraintLayout container
 * and three ImageViews as the plain grid item. All five are final, non-null references that the
 * subclass passes in already cast. No variables are bound.
 */
package myevent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TimedGridItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final ImageView ivDeleteGridItem;
    @NonNull
    public final ImageView ivGridItem;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView tvTime;
    protected TimedGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgPlay, ImageView ivDeleteGridItem, ImageView ivGridItem, ConstraintLayout containerLayout
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPlay = imgPlay;
        this.ivDeleteGridItem = ivDeleteGridItem;
        this.ivGridItem = ivGridItem;
        this.containerLayout = containerLayout;
        this.tvTime = tvTime;
    }
}
