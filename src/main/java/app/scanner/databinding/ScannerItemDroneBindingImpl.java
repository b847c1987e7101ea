/*
 * Concrete binding for the drone row that fills six text views from a DroneTrackPoint's format
 * methods and routes two clicks, on the card and on the icon, to the same handler with different
 * event types. Setters mark bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock and refreshes only the views they cover. Both listeners are
 * IndexedClickListener instances whose ids, 1 and 2, match the cases onItemClick switches on.
 */
package app.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellerio.remotescanner.di.persistence.drone.DroneTrackPoint;
import com.vellerio.remotescanner.vo.ScannerClickEvent;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.vellerio.remotescanner.BR;
import app.listener.IndexedClickListener;

public class ScannerItemDroneBindingImpl extends ScannerItemDroneBinding implements IndexedClickListener.ClickCallback {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final MaterialCardView cardView;
  @NonNull
  private final ImageView iconView;
  // listeners
  @Nullable
  private final View.OnClickListener shareClickListener;
  @Nullable
  private final View.OnClickListener clickListener;

  // status bit
  private long mDirtyFlags = -1L;

  public ScannerItemDroneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 is the card, 1 to 5 and 7 the text views, 6 the icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ScannerItemDroneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.droneDistanceView.setTag(null);
    this.heightSpeedView.setTag(null);
    this.manufacturerModelView.setTag(null);
    this.operatorDistanceView.setTag(null);
    this.operatorLocationView.setTag(null);
    this.uavNumView.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.iconView = (ImageView) bindings[6];
    this.iconView.setTag(null);
    setRootTag(root);
    // listeners
    this.shareClickListener = new IndexedClickListener(this, 2);
    this.clickListener = new IndexedClickListener(this, 1);
    // Replaces the initial -1 with only the invalidateAll bit and schedules the first pass, which
    // attaches both listeners.
    invalidateAll();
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setTrackPoint(@Nullable DroneTrackPoint trackPoint) {
    this.mTrackPoint = trackPoint;
    synchronized(this) {
      // Only the track-point bit is set; the six texts are recomputed on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.trackPoint);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(
      @Nullable Function2<ScannerClickEvent, DroneTrackPoint, Unit> clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // No binding pass tests this bit, since onItemClick reads mClickHandler at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // clickHandler
    Function2<ScannerClickEvent, DroneTrackPoint, Unit> clickHandler = mClickHandler;
    // data
    DroneTrackPoint data = mTrackPoint;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;
    // Example: a tap on the icon reaches case 2 and calls the handler with TYPE_LIST_SHARE and the
    // current track point; any other sourceId does nothing.
    switch (sourceId) {
      case 1: {
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler the click is dropped; the track point passed on may be null.
        if (clickHandlerJavaLangObjectNull) {
          Unit helperVariable = clickHandler.invoke(ScannerClickEvent.TYPE_LIST , data);
        }
        break;
      }
      case 2: {
        // clickHandler != null
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
          Unit helperVariable = clickHandler.invoke(ScannerClickEvent.TYPE_LIST_SHARE , data);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing the flags inside the lock means bits set by a concurrent setter
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // data.formatListManufacturerModel()
    String dataFormatManufacturerModel = null;
    // data.formatOperatorDistance()
    String dataFormatOperatorDistance = null;
    // data.formatListUavNum()
    String dataFormatUavNum = null;
    // data.formatListHeightSpeed()
    String dataFormatHeightSpeed = null;
    // data
    DroneTrackPoint data = mTrackPoint;
    // data.formatDroneDistance()
    String dataFormatDroneDistance = null;
    // data.formatOperatorLocation()
    String dataFormatOperatorLocation = null;
    // data != null
    boolean dataJavaLangObjectNull = false;



    // Masks the track-point bit (0x1) together with the invalidateAll bit (0x4). After
    // setTrackPoint(p) the flags are 0x1, 0x1 & 0x5 is nonzero and all six format calls run; after
    // only setClickHandler the flags are 0x2 and nothing here runs.
    if ((dirtyFlags & 0x5L) != 0) {
      dataJavaLangObjectNull = (data) != (null);
      // A null track point leaves all six strings null, so the views receive null text.
      if (dataJavaLangObjectNull) {


        dataFormatHeightSpeed = data.formatListHeightSpeed();
        dataFormatDroneDistance = data.formatDroneDistance();
        dataFormatManufacturerModel = data.formatListManufacturerModel();
        dataFormatOperatorLocation = data.formatOperatorLocation();
        dataFormatUavNum = data.formatListUavNum();
        dataFormatOperatorDistance = data.formatOperatorDistance();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Same mask as above, so the views are written exactly when their strings were recomputed.
      TextViewBindingAdapter.setText(this.droneDistanceView, dataFormatDroneDistance);
      TextViewBindingAdapter.setText(this.heightSpeedView, dataFormatHeightSpeed);
      TextViewBindingAdapter.setText(this.manufacturerModelView, dataFormatManufacturerModel);
      TextViewBindingAdapter.setText(this.operatorDistanceView, dataFormatOperatorDistance);
      TextViewBindingAdapter.setText(this.operatorLocationView, dataFormatOperatorLocation);
      TextViewBindingAdapter.setText(this.uavNumView, dataFormatUavNum);
    }
    // Both listeners stay the same for the binding's life, so only a full rebind attaches them and
    // data-only passes skip this.
    if ((dirtyFlags & 0x4L) != 0) {

      this.cardView.setOnClickListener(clickListener);
      this.iconView.setOnClickListener(shareClickListener);
    }
  }
  /* flag mapping
        flag 0 (0x1L): trackPoint
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for ids this layout does not declare; a value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.trackPoint == variableId) {
      setTrackPoint((DroneTrackPoint) variable);
    } else if (BR.clickHandler == variableId) {
      setClickHandler((Function2<ScannerClickEvent, DroneTrackPoint, Unit>) variable);
    } else {
      return false;
    }
    return true;
  }
}
