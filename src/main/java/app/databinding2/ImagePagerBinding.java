package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brilator.views.customview.ShowImageViewPager;
import com.brilator.views.sanhu.R;

/**
 * Binding for activity_show_imageview: the root and each view of ShowImagesBinding, found by id. The layout binds no
 * expression, so executeBindings has no view work.
 */
public class ImagePagerBinding extends ShowImagesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.includedHeader, 1);
    sViewsWithIds.put(R.id.imagePager, 2);
    sViewsWithIds.put(R.id.closeImage, 3);
    sViewsWithIds.put(R.id.thumbnailList, 4);
  }

  private long mDirtyFlags = -1;

  public ImagePagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ImagePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (bindings[1] != null) ? ShowImagesHeaderBinding.bind((View) bindings[1]) : null,
        (ShowImageViewPager) bindings[2],
        (ImageView) bindings[3],
        (RecyclerView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
