/*
 * Base data binding holding final, non-null references to a ConstraintLayout container and three
 * ImageViews of a grid item layout. It declares no bound variables, so a subclass only has to map
 * and pass in the views.
 */
package myevent.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class GridItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final ImageView ivDeleteGridItem;
    @NonNull
    public final ImageView ivGridItem;
    @NonNull
    public final ConstraintLayout containerLayout;
    protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgPlay, ImageView ivDeleteGridItem, ImageView ivGridItem, ConstraintLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPlay = imgPlay;
        this.ivDeleteGridItem = ivDeleteGridItem;
        this.ivGridItem = ivGridItem;
        this.containerLayout = containerLayout;
    }
}
