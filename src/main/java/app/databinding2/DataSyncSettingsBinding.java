/*
 * Abstract ViewDataBinding for the data sync settings fragment layout, holding an included
 * CommonTitleBinding toolbar plus text rows and RelativeLayout rows for the sync, Wi-Fi and mobile
 * options. Callers get an instance through the static inflate methods, which inflate
 * fragment_data_sync_settings through ViewDataBinding.inflateInternal and cast the result. The
 * concrete subclass fills the final fields in its constructor. There are no binding variables or
 * setters here, so the class only gives typed access to the views.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DataSyncSettingsBinding extends ViewDataBinding {
  public final TextView headerText;

  /**
   * Binding of an included title layout, not a plain view; the views inside it are reached through
   * this object.
   */
  public final CommonTitleBinding toolbar;

  public final TextView nameText;

  public final TextView phoneText;

  public final TextView emailText;

  public final TextView addressText;

  public final LinearLayout detailsLayout;

  public final TextView statusText;

  public final TextView dateText;

  public final TextView timeText;

  public final RelativeLayout syncLayout;

  public final RelativeLayout autoSyncLayout;

  public final TextView hintText;

  public final RelativeLayout wifiLayout;

  public final RelativeLayout mobileLayout;

  public final TextView wifiText;

  public final TextView mobileText;

  public final TextView lastSyncText;

  public final TextView progressText;

  public final TextView errorText;

  public final TextView cancelText;

  public final TextView confirmText;

  public final TextView warningText;

  public final TextView noticeText;

  public final TextView summaryText;

  public final TextView footerText;

  public final TextView versionText;

  public final TextView sizeText;

  public final TextView countText;

  /**
   * The view arguments are stored as they arrive and are not checked, so a subclass must pass them
   * in this exact order; swapping two TextViews would compile but bind the wrong views.
   */
  protected DataSyncSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, CommonTitleBinding toolbar, TextView nameText, TextView phoneText,
      TextView emailText, TextView addressText, LinearLayout detailsLayout, TextView statusText,
      TextView dateText, TextView timeText, RelativeLayout syncLayout,
      RelativeLayout autoSyncLayout, TextView hintText, RelativeLayout wifiLayout,
      RelativeLayout mobileLayout, TextView wifiText, TextView mobileText, TextView lastSyncText,
      TextView progressText, TextView errorText, TextView cancelText, TextView confirmText,
      TextView warningText, TextView noticeText, TextView summaryText, TextView footerText,
      TextView versionText, TextView sizeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.detailsLayout = detailsLayout;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.syncLayout = syncLayout;
    this.autoSyncLayout = autoSyncLayout;
    this.hintText = hintText;
    this.wifiLayout = wifiLayout;
    this.mobileLayout = mobileLayout;
    this.wifiText = wifiText;
    this.mobileText = mobileText;
    this.lastSyncText = lastSyncText;
    this.progressText = progressText;
    this.errorText = errorText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.warningText = warningText;
    this.noticeText = noticeText;
    this.summaryText = summaryText;
    this.footerText = footerText;
    this.versionText = versionText;
    this.sizeText = sizeText;
    this.countText = countText;
  }

  @NonNull
  @UiThread
  public static DataSyncSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @UiThread
  public static DataSyncSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds only if the binding registered for this layout extends this class; any other
    // binding type throws ClassCastException.
    return (DataSyncSettingsBinding)ViewDataBinding.inflateInternal(inflater, com.brilator.views.sanhu.R.layout.fragment_data_sync_settings, container, attachToParent, component);
  }
}
