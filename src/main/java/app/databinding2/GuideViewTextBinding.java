/*
 * Typed base binding for the layout_guide_view_text layout, exposing three images, a text block
 * with title and content, and a divider. Unlike the inflate-based bindings, it attaches to a view
 * that already exists, through bind.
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

public abstract class GuideViewTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final LinearLayout layoutText;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    /**
     * Typed as plain View, so any view class used as the divider in the layout fits.
     */
    @NonNull
    public final View divider;

    protected GuideViewTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivFirst, ImageView ivSecond, ImageView ivThird, LinearLayout layoutText, TextView tvTitle, TextView tvContent, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.layoutText = layoutText;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.divider = divider;
    }

    @NonNull
    public static GuideViewTextBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GuideViewTextBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library's mapper which binding class to build for view; the cast
        // relies on that class extending this one.
        return (GuideViewTextBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_guide_view_text);
    }
}
