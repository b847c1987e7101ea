/*
 * Declares the view references and the single tabIndex variable for the scanner_frag layout
 * binding, and provides static factories that inflate that layout through the data binding
 * library. The constructor only stores the views it is given. A subclass locates those views and
 * implements setTabIndex. Callers inflate first, then read the public view fields or pass an
 * ObservableField to setTabIndex.
 */
package app.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.vellerio.remotescanner.R;
import com.vellerio.remotescanner.ui.widget.CustomMaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract so that the layout-specific subclass can supply variable handling and the rebind cycle.
 * Every view field is final and assigned exactly once, in the constructor.
 */
public abstract class ScannerFragBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView countTips;

  @NonNull
  public final TextView orderNameText;

  @NonNull
  public final TextView orderDateText;

  @NonNull
  public final TextView orderDistanceText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final FrameLayout detailsRoot;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout scannerList;

  @NonNull
  public final MaterialCardView listTopCard;

  @NonNull
  public final ViewStubProxy detailStub;

  @NonNull
  public final CustomMaterialButtonToggleGroup filterToggleGroup;

  /**
   * Stays null until setTabIndex runs. It is protected so the implementing subclass can store into
   * it.
   */
  protected ObservableField<Integer> tabIndex;

  /**
   * Receives the views the subclass has already pulled out of its bindings array. No lookup or
   * null check happens here, and each argument is stored exactly as given.
   */
  protected ScannerFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView closeIcon, EditText searchField, ImageView tipsIcon,
      ImageView thirdIcon, RecyclerView itemList, TextView countTips, TextView orderNameText,
      TextView orderDateText, TextView orderDistanceText, TextView tipsText,
      LinearLayout tipsContainer, FrameLayout detailsRoot, FrameLayout listContainer,
      LinearLayout scannerList, MaterialCardView listTopCard, ViewStubProxy detailStub,
      CustomMaterialButtonToggleGroup filterToggleGroup) {
    // _localFieldCount tells the base class how many observable fields this binding may register
    // listeners for. The subclass in this package passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeIcon = closeIcon;
    this.searchField = searchField;
    this.tipsIcon = tipsIcon;
    this.thirdIcon = thirdIcon;
    this.itemList = itemList;
    this.countTips = countTips;
    this.orderNameText = orderNameText;
    this.orderDateText = orderDateText;
    this.orderDistanceText = orderDistanceText;
    this.tipsText = tipsText;
    this.tipsContainer = tipsContainer;
    this.detailsRoot = detailsRoot;
    this.listContainer = listContainer;
    this.scannerList = scannerList;
    this.listTopCard = listTopCard;
    this.detailStub = detailStub;
    this.filterToggleGroup = filterToggleGroup;
  }

  /**
   * Implemented by the subclass, and accepts null.
   */
  public abstract void setTabIndex(@Nullable ObservableField<Integer> tabIndex);

  /**
   * Convenience overload that uses the globally set default DataBindingComponent, which is null if
   * none has been set.
   */
  @NonNull
  public static ScannerFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScannerFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates scanner_frag, adds it to root only when attachToRoot is true, and
    // returns the binding created for that layout cast to this type.
    return (ScannerFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scanner_frag, root, attachToRoot, component);
  }
}
