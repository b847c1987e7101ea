/*
 * Abstract data-binding base for a resources item, holding an image, a content container, a list
 * and a CustomRemorkView as final non-null fields that are assigned once in the constructor by
 * parameter position; it declares no variables or inflate helpers.
 */
package myevent.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.comm.commonmodul.view.CustomRemorkView;

public abstract class ItemResourcesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRemorkView remarkView;

  protected ItemResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout contentLayout, RecyclerView recyclerView,
      CustomRemorkView remarkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.remarkView = remarkView;
  }
}
