/*
 * Concrete binding for the BeiDou row that copies a SourceBeiDou's formatted strings into four
 * text views and forwards card clicks to the click handler. Setters store a variable, set its bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views those bits cover. Clicks reach onItemClick through an
 * IndexedClickListener on the card, and onItemClick reads the current fields at click time.
 */
package app.scanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vellerio.remotescanner.R;
import com.vellerio.remotescanner.vo.BaseScannerData;
import com.vellerio.remotescanner.vo.ScannerClickEvent;
import com.vellerio.remotescanner.vo.SourceBeiDou;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.vellerio.remotescanner.BR;
import app.listener.IndexedClickListener;

public class ScannerItemBeidouBindingImpl extends ScannerItemBeidouBinding implements IndexedClickListener.ClickCallback {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views found by id fill the last two of the seven bindings slots, 5 and 6, which the
    // constructor passes to the base class as the two LinearLayouts.
    sViewsWithIds.put(R.id.itemSecondIntro, 5);
    sViewsWithIds.put(R.id.itemIconRootView, 6);
  }
  // views
  @NonNull
  private final MaterialCardView cardView;
  @NonNull
  private final TextView firstLineView;
  // listeners
  @Nullable
  private final View.OnClickListener clickListener;

  // status bit
  private long mDirtyFlags = -1L;

  public ScannerItemBeidouBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ScannerItemBeidouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // Clears the tags that mapBindings read to locate these views.
    this.heightSpeedView.setTag(null);
    this.fourthLineView.setTag(null);
    this.secondLineView.setTag(null);
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.firstLineView = (TextView) bindings[4];
    this.firstLineView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new IndexedClickListener(this, 1);
    // Replaces the initial -1 with only the invalidateAll bit and schedules the first pass, which
    // attaches the click listener and binds any data already set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1 before the constructor's invalidateAll, means a
      // binding pass is still owed.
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
  public void setData(@Nullable SourceBeiDou data) {
    this.mData = data;
    synchronized(this) {
      // Only the data bit is set; the texts are recomputed on the next pass, not here.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(
      @Nullable Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      // executeBindings never tests this bit, because onItemClick reads mClickHandler when the
      // click happens, so a new handler takes effect without rebinding views.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickHandler);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // data
    SourceBeiDou data = mData;
    // clickHandler
    Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler = mClickHandler;
    // clickHandler != null
    boolean clickHandlerJavaLangObjectNull = false;



    clickHandlerJavaLangObjectNull = (clickHandler) != (null);
    // A click with no handler set is ignored; the row passed on may be null if setData was never
    // called.
    if (clickHandlerJavaLangObjectNull) {
      Unit helperVariable = clickHandler.invoke(ScannerClickEvent.TYPE_LIST , data);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the flags are read and cleared under the lock, a setter running during this pass
      // sets fresh bits for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // data.formatListHeightSpeed()
    String dataFormatHeightSpeed = null;
    // data.formatListKH()
    String dataFormatFirstLine = null;
    // data.formatListFourthLine()
    String dataFormatFourthLine = null;
    // data.formatListJH()
    String dataFormatSecondLine = null;
    // data
    SourceBeiDou data = mData;
    // data != null
    boolean dataJavaLangObjectNull = false;



    // 0x5 combines the data bit (0x1) and the invalidateAll bit (0x4), so texts refresh after
    // setData or a full rebind; with null data all four strings stay null and the views receive
    // null text.
    if ((dirtyFlags & 0x5L) != 0) {
      dataJavaLangObjectNull = (data) != (null);
      if (dataJavaLangObjectNull) {


        dataFormatFirstLine = data.formatListKH();
        dataFormatSecondLine = data.formatListJH();
        dataFormatFourthLine = data.formatListFourthLine();
        dataFormatHeightSpeed = data.formatListHeightSpeed();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.heightSpeedView, dataFormatHeightSpeed);
      TextViewBindingAdapter.setText(this.fourthLineView, dataFormatFourthLine);
      TextViewBindingAdapter.setText(this.secondLineView, dataFormatSecondLine);
      TextViewBindingAdapter.setText(this.firstLineView, dataFormatFirstLine);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached only on full rebinds, since clickListener stays the same for the binding's whole
      // life.
      this.cardView.setOnClickListener(clickListener);
    }
  }
  /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for ids this layout does not declare; a value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.data == variableId) {
      setData((SourceBeiDou) variable);
    } else if (BR.clickHandler == variableId) {
      setClickHandler((Function2<ScannerClickEvent, BaseScannerData, Unit>) variable);
    } else {
      return false;
    }
    return true;
  }
}
