/*
 * Abstract data-binding class for the scanner_item_beidou list row. It holds the five views the
 * layout exposes and two bindable variables: a SourceBeiDou row and a click handler that takes a
 * ScannerClickEvent plus the row. The concrete subclass passes the views in through the
 * constructor and implements the setters, which mark state dirty and schedule a rebind. inflate
 * hands the layout to ViewDataBinding.inflateInternal to build that concrete binding.
 */
package app.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellerio.remotescanner.R;
import com.vellerio.remotescanner.vo.BaseScannerData;
import com.vellerio.remotescanner.vo.ScannerClickEvent;
import com.vellerio.remotescanner.vo.SourceBeiDou;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ScannerItemBeidouBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout iconRootLayout;

  @NonNull
  public final LinearLayout secondIntroLayout;

  @NonNull
  public final TextView heightSpeedView;

  @NonNull
  public final TextView fourthLineView;

  @NonNull
  public final TextView secondLineView;

  /**
   * Last row passed to setData; may be null, in which case the subclass binds the row's texts as
   * null.
   */
  protected SourceBeiDou mData;

  protected Function2<ScannerClickEvent, BaseScannerData, Unit> mClickHandler;

  protected ScannerItemBeidouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout iconRootLayout, LinearLayout secondIntroLayout, TextView heightSpeedView,
      TextView fourthLineView, TextView secondLineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconRootLayout = iconRootLayout;
    this.secondIntroLayout = secondIntroLayout;
    this.heightSpeedView = heightSpeedView;
    this.fourthLineView = fourthLineView;
    this.secondLineView = secondLineView;
  }

  public abstract void setData(@Nullable SourceBeiDou data);

  public abstract void setClickHandler(
      @Nullable Function2<ScannerClickEvent, BaseScannerData, Unit> clickHandler);

  @NonNull
  public static ScannerItemBeidouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannerItemBeidouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScannerItemBeidouBinding>inflateInternal(inflater, R.layout.scanner_item_beidou, root, attachToRoot, component);
  }
}
