package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.brilator.module.ui.plot.fragment.bean.GroupData;
import com.brilator.views.sanhu.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GroupMemberBinding extends GroupItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.aviator_name, 2);
    sViewsWithIds.put(R.id.aviator_user, 3);
    sViewsWithIds.put(R.id.observer_name, 4);
    sViewsWithIds.put(R.id.observer_user, 5);
  }
  private long mDirtyFlags = -1L;

  public GroupMemberBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: slots 2 to 5 come from the id map, while slots 0 and 1 are not listed there.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private GroupMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[5]
    );
    tvCount.setTag(null);
    llItem2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and reset under the lock, so a change marked while this pass runs sets a
    // fresh bit and leads to another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GroupData groupData = this.groupData;
    String groupDataTeamName = null;

    // Mask 0x3 covers bits 0x1 and 0x2. invalidateAll sets 0x2, so 0x2 & 0x3 = 2 is non-zero and a
    // full invalidation always rereads the team name.
    if ((dirtyFlags & 0x3L) != 0) {
        // With null groupData the name stays null, and null is what gets passed to the text
        // adapter.
        if (groupData != null) {
          // read groupData.teamName
          groupDataTeamName = groupData.getTeamName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.tvCount, groupDataTeamName);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
