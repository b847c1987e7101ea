/*
 * Binds one search result row to a MapSearchPoi, its list position and a MapSearchFragment. Each
 * setter stores its value, sets its dirty bit and requests a rebind. executeBindings then copies
 * and clears the bits under the lock and updates only the views whose inputs changed. These are
 * the name text from the item's colour span, the two containers from its tabType, and distanceText
 * from position + 1. The row container gets a click listener built around this binding, whose
 * onItemClick callback passes the current item to the fragment.
 */
package app.databinding2;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;
import com.brilator.module.ui.search.MapSearchFragment;
import com.brilator.module.ui.search.poi.MapSearchPoi;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.brilator.views.BR;
import bindingadapter.VisibilityBindingAdapter;

public class MapSearchItemBinding2 extends MapSearchItemBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts the itemIVType view in slot 5 of the six-slot array. Slots 0 to 4 have no entry here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.itemIVType, 5);
  }

  private final LinearLayout containerLayout;

  private final FrameLayout iconContainer;

  private final TextView distanceText;

  private final FrameLayout checkContainer;

  /**
   * Created once in the constructor and attached to containerLayout each time a pass runs with bit
   * 3 set.
   */
  private final View.OnClickListener clickListener;

  // bit 0: fragment, bit 1: poiItem, bit 2: position, bit 3: all
  private long mDirtyFlags = -1L;

  /**
   * mapBindings collects six views. Slot 0 is the root LinearLayout, slots 1 to 3 are the icon
   * container, distanceText and check container, and slots 4 and 5 go to the superclass.
   */
  public MapSearchItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MapSearchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 
        (ImageView) bindings[5],
        (TextView) bindings[4]
        );
    this.nameView.setTag(null);
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.iconContainer = (FrameLayout) bindings[1];
    this.iconContainer.setTag(null);
    this.distanceText = (TextView) bindings[2];
    this.distanceText.setTag(null);
    this.checkContainer = (FrameLayout) bindings[3];
    this.checkContainer.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so it already exists when the bit-3 pass attaches it.
    this.clickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true;
        
      } else {
        return false;
        
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags rather than ORing them. Bit 3 alone (value 8) is enough because every
      // mask in executeBindings (0xa, 0xc and 0x8) includes it, so all view updates run.
      mDirtyFlags =  1L << 3L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists whose change could require a rebind.
    return false;
  }

  @Override
  public final void onItemClick(int position, View view) {
    MapSearchFragment fragment = this.fragment;
    MapSearchPoi poiItem = this.poiItem;

    if (fragment != null) {
      fragment.onItemClick(poiItem);
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SpannableStringBuilder poiItemColorSpan = null;
    int poiItemTabType = 0;
    MapSearchPoi poiItem = this.poiItem;
    String positionPositionInt = null;
    int position = this.position;
    boolean tabTypeBooleanX = false;
    boolean tabTypeBooleanXX = false;

    // 0xa is bits 1 and 3, so this branch runs after a new poiItem or after invalidateAll. With a
    // null poiItem the text stays null and tabType stays 0. In that case iconContainer receives
    // false and checkContainer receives true.
    if ((dirtyFlags & 0xaL) != 0) {
      if (poiItem != null) {
        // read poiItem.colorSpan
        poiItemColorSpan = poiItem.getColorSpan();
        // read poiItem.tabType
        poiItemTabType = poiItem.getTabType();
      }

      // read poiItem.tabType == 2
      tabTypeBooleanXX = (poiItemTabType) == (2);
      // read poiItem.tabType == 0
      tabTypeBooleanX = (poiItemTabType) == (0);
    }
    // 0xc is bits 2 and 3. The text is one-based: position 0 shows "1" and position 4 shows "5".
    if ((dirtyFlags & 0xcL) != 0) {
      // read Integer.toString(position + 1)
      positionPositionInt = Integer.toString(position + 1);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.nameView, poiItemColorSpan);
      VisibilityBindingAdapter.applyVisibility(this.iconContainer, tabTypeBooleanXX);
      VisibilityBindingAdapter.applyVisibility(this.checkContainer, tabTypeBooleanX);
    }
    // Only bit 3 reattaches the listener. setFragment's bit 0 matches no mask in this method,
    // because the fragment is read only in onItemClick.
    if ((dirtyFlags & 0x8L) != 0) {
      this.containerLayout.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.distanceText, positionPositionInt);
    }
  }
  @Override
  public void setFragment(MapSearchFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setPoiItem(MapSearchPoi poiItem) {
    this.poiItem = poiItem;
    synchronized(this) {
      mDirtyFlags |= 1L << 1;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setPosition(int position) {
    this.position = position;
    synchronized(this) {
      mDirtyFlags |= 1L << 2;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.fragment == variableId) {
      setFragment((MapSearchFragment) variable);
    } else if (BR.poiItem == variableId) {
      setPoiItem((MapSearchPoi) variable);
    } else if (BR.position == variableId) {
      setPosition((Integer) variable);
    } else {
      return false;
    }
    return true;
  }
}
