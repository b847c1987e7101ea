/*
 * Binds the drone detail layout by locating its 40 views once and handing them to
 * DroneInfoBaseBinding. The static block maps 39 view ids to slots 1 to 39 of the array that
 * mapBindings fills, slot 0 holds the LinearLayout root, and the private constructor casts each
 * slot to its field. With no variables or observed fields, the rebind cycle only sets and clears a
 * dirty bit: invalidateAll marks work as pending and executeBindings clears it.
 */
package app.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.vellerio.remotescanner.R;
import com.google.android.material.card.MaterialCardView;

public class DroneInfoBinding extends DroneInfoBaseBinding {
  /**
   * Set to null in the static block, so no included layouts are mapped.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x2 and
   * executeBindings drops it to 0. Every read and write of it synchronizes on this.
   */
  private long mDirtyFlags = -1;

  public DroneInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 40 is the array size: one slot for the root plus the 39 ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }

  private DroneInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[32], (TextView) bindings[28], (LinearLayout) bindings[5], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[27], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[33], (TextView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[39], (TextView) bindings[22], (TextView) bindings[38], (MaterialCardView) bindings[17], (TextView) bindings[21], (Switch) bindings[3], (TextView) bindings[20], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[29], (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[36], (TextView) bindings[35], (TextView) bindings[37], (MaterialCardView) bindings[10], (MaterialCardView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (Space) bindings[19], (TextView) bindings[26], (Space) bindings[18], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[34]);
    // Slot 0 is the root LinearLayout, which has no entry in sViewsWithIds.
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag; setRootTag then ties this binding to the root view, and invalidateAll
    // queues the first rebind.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemIVBlack, 1);
    sViewsWithIds.put(R.id.itemShareOperator, 2);
    sViewsWithIds.put(R.id.itemTrackSwitch, 3);
    sViewsWithIds.put(R.id.itemDroneID, 4);
    sViewsWithIds.put(R.id.droneInfo, 5);
    sViewsWithIds.put(R.id.macAddressTitle, 6);
    sViewsWithIds.put(R.id.scanType, 7);
    sViewsWithIds.put(R.id.scanTypeCH, 8);
    sViewsWithIds.put(R.id.scanTypeEN, 9);
    sViewsWithIds.put(R.id.scanInfoCV, 10);
    sViewsWithIds.put(R.id.firstScanTitle, 11);
    sViewsWithIds.put(R.id.firstScanIntro, 12);
    sViewsWithIds.put(R.id.lastScanTitle, 13);
    sViewsWithIds.put(R.id.lastScanIntro, 14);
    sViewsWithIds.put(R.id.msgCountTitle, 15);
    sViewsWithIds.put(R.id.msgCountIntro, 16);
    sViewsWithIds.put(R.id.itemTrackFollow, 17);
    sViewsWithIds.put(R.id.topSpace, 18);
    sViewsWithIds.put(R.id.startSpace, 19);
    sViewsWithIds.put(R.id.itemTrackTitle, 20);
    sViewsWithIds.put(R.id.itemTrackIntro, 21);
    sViewsWithIds.put(R.id.itemTVNext, 22);
    sViewsWithIds.put(R.id.uaIDTypeTitle, 23);
    sViewsWithIds.put(R.id.uaTypeTitle, 24);
    sViewsWithIds.put(R.id.uasIDTitle, 25);
    sViewsWithIds.put(R.id.takeOffStatus, 26);
    sViewsWithIds.put(R.id.headingTrack, 27);
    sViewsWithIds.put(R.id.currentDistance, 28);
    sViewsWithIds.put(R.id.latLng, 29);
    sViewsWithIds.put(R.id.height, 30);
    sViewsWithIds.put(R.id.heightType, 31);
    sViewsWithIds.put(R.id.altitude, 32);
    sViewsWithIds.put(R.id.horizontalSpeed, 33);
    sViewsWithIds.put(R.id.verticalSpeed, 34);
    sViewsWithIds.put(R.id.operatorID, 35);
    sViewsWithIds.put(R.id.operatorDistance, 36);
    sViewsWithIds.put(R.id.operatorLatLng, 37);
    sViewsWithIds.put(R.id.itemTVOperatorLatLng, 38);
    sViewsWithIds.put(R.id.itemShareOperator2, 39);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, counts as pending.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the only flag this class sets; it just has to be nonzero for hasPendingBindings to
      // report work.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, so no field change can trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to write to the views because no variables exist, so clearing the flags
      // is the whole binding pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id, which tells the caller the layout declares none.
    return false;
  }
}
