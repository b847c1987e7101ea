/*
 * Binds a ConstraintLayout screen holding one ImageView and two TextViews, all handed to the
 * superclass. It declares no variables, so setVariable rejects every id and executeBindings only
 * clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public class WelcomeBinding2 extends SplashActivityBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // These ids map to slots 1 to 3; slot 0, the root, is found by its tag.
    viewsWithIds.put(R.id.img_icon_welcom, 1);
    viewsWithIds.put(R.id.tv_name, 2);
    viewsWithIds.put(R.id.tv_1, 3);
  }

  private long dirtyFlags = -1L;

  public WelcomeBinding2(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
  }

  private WelcomeBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The superclass order takes slot 3 (tv_1) before slot 2 (tv_name); swapping these two
    // arguments would hand each TextView to the other's field.
    super(bindingComponent, view, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // clRoot is the superclass field that holds slot 0; its mapping tag is cleared here.
    this.clRoot.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
