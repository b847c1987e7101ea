/*
 * Abstract binding for an obstacle-detail layout, holding a container, an image and thirteen text
 * views in public final fields. It is obtained by calling bind on a view that is already inflated,
 * not by inflating. The concrete type the library returns for the layout fills the fields through
 * the protected constructor. It declares no bindable variables, so callers set the views directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class ObstacleDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final TextView textNinth;
    @NonNull
    public final TextView textTenth;
    @NonNull
    public final TextView textEleventh;
    @NonNull
    public final TextView textTwelfth;
    @NonNull
    public final TextView textThirteenth;

    /**
     * The subclass passes views by position. Because most parameters share the TextView type,
     * reordering them would not fail to compile but would silently swap the fields.
     */
    protected ObstacleDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout containerLayout, ImageView image, TextView textFirst,
        TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth,
        TextView textSixth, TextView textSeventh, TextView textEighth, TextView textNinth,
        TextView textTenth, TextView textEleventh, TextView textTwelfth, TextView textThirteenth) {
        // The subclass passes its observable-field count through to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.image = image;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
    }

    @NonNull
    public static ObstacleDetailBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ObstacleDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds the view against the obstacle_detail layout id. The cast holds only if that
        // layout's binding extends this type.
        return (ObstacleDetailBinding)ViewDataBinding.bind(component, view, R.layout.obstacle_detail);
    }
}
