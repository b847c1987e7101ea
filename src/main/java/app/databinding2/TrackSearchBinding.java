/*
 * Binds a search screen with a title, a search field, two ImageViews, two LinearLayouts, a
 * SwipeRefreshLayout and a RecyclerView, all passed to the superclass. It has no variables, so
 * executeBindings only clears the flag and setVariable rejects every id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brilator.views.sanhu.R;

public class TrackSearchBinding extends TrackReplayBinding {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // Each id maps to the slot mapBindings fills, 1 through 8; slot 0 is the root LinearLayout,
    // located by its tag.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.commonTitle, 1);
    viewsWithIds.put(R.id.ll_search, 2);
    viewsWithIds.put(R.id.et_search_track, 3);
    viewsWithIds.put(R.id.btn_clear, 4);
    viewsWithIds.put(R.id.iv_delete, 5);
    viewsWithIds.put(R.id.swipeRefresh, 6);
    viewsWithIds.put(R.id.rv_track_replay, 7);
    viewsWithIds.put(R.id.ll_track_data, 8);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public TrackSearchBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
  }

  private TrackSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 4 (btn_clear) comes
    // first, then the title at slot 1, then slots 3, 5, 2, 8, 7 and 6.
    super(bindingComponent, view, 0
        , (ImageView) bindings[4]
        , bindings[1] != null ? CommonTitleBinding.bind((View) bindings[1]) : null
        , (EditText) bindings[3]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[8]
        , (RecyclerView) bindings[7]
        , (SwipeRefreshLayout) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
        // A single bit is enough, because no variable exists and only full invalidation is
        // tracked.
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
