/*
 * Abstract ViewDataBinding for layout_directive_run, with an included CommonTitleBinding toolbar,
 * a CustomRemorkView, a RecyclerView and an empty-state TextView. Both inflate methods build the
 * tree without a parent, so the caller must attach the returned root view itself.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.plot.fragment.views.CustomRemorkView;

public abstract class DirectiveRunBinding extends ViewDataBinding {



    public final CommonTitleBinding toolbar;

    public final CustomRemorkView remarkView;

    public final RecyclerView recyclerView;

    public final TextView emptyText;
    protected DirectiveRunBinding(Object component, View rootView, int localFieldCount, CommonTitleBinding toolbar,
                                  CustomRemorkView remarkView, RecyclerView recyclerView, TextView emptyText) {
        super(component, rootView, localFieldCount);
        this.toolbar = toolbar;
        this.remarkView = remarkView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

   @NonNull
   public static DirectiveRunBinding inflate(@NonNull LayoutInflater inflater) {
         // Uses DataBindingUtil's default component, which stays null unless the app installed
         // one.
         return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
 
  /**
    * Inflates the view hierarchy from the layout_directive_run layout.
    */
   @Deprecated
   @NonNull
   public static DirectiveRunBinding inflate(@NonNull LayoutInflater inflater, 
       
      @Nullable Object bindingComponent) {
           // With a null parent and attach set to false, no parent generates LayoutParams, so the
           // root's layout attributes from the XML are dropped until the view is added to a
           // container.
           return (DirectiveRunBinding)inflateInternal(
               inflater, com.brilator.views.sanhu.R.layout.layout_directive_run, null, false, bindingComponent
           );
   }
}
