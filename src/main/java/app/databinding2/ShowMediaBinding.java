/*
 * Abstract ViewDataBinding for fragment_show_media, with an included title bar, a title TextView,
 * an ImageView, a LinearLayout and a RecyclerView list. The static inflate methods create it, by
 * default with DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 查看图片
 */
public abstract class ShowMediaBinding extends ViewDataBinding {


    /**
     * The binding of an included layout, not a View; its own fields give access to the title bar's
     * views.
     */
    public final CommonTitleBinding toolbar;

    public final TextView title;

    public final ImageView image;

    public final LinearLayout container;

    public final RecyclerView list;
    /**
     * Views are stored as given, so the subclass must pass them in this order.
     */
    protected ShowMediaBinding(Object component, View rootView, int localFieldCount, CommonTitleBinding toolbar,
                               TextView title, ImageView image, LinearLayout container, RecyclerView list) {
        super(component, rootView, localFieldCount);
        this.toolbar = toolbar;
        this.title = title;
        this.image = image;
        this.container = container;
        this.list = list;

    }

   @NonNull
   public static ShowMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
         return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
   }
 
  /**
    * Inflates the view hierarchy from the fragment_show_media layout.
    */
   @Deprecated
   @NonNull
   public static ShowMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, 
       
      @Nullable Object bindingComponent) {
           // When attachToParent is true, root must be non-null and receives the inflated view;
           // the cast assumes the layout's binding extends this class.
           return (ShowMediaBinding)inflateInternal(
               inflater, com.brilator.views.sanhu.R.layout.fragment_show_media, root, attachToParent, bindingComponent
           );
   }
}
