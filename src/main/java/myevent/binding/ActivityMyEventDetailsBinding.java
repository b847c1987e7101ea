/*
 * Abstract data-binding class for the activity_my_event_details layout. It exposes the header, app
 * bar, resource lists, bottom buttons and detail text views as final non-null fields, and it holds
 * one bound variable, a MyEventDetailBean. The generated subclass implements setEventDetail, which
 * stores the bean in mEventDetail and schedules a rebind that fills the texts and sets
 * visibilities. getEventDetail returns the last value set, which can be null.
 */
package myevent.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myeventlibrary.R;
import com.example.myeventlibrary.myevent.beans.MyEventDetailBean;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

@SuppressLint("RestrictedApi")
public abstract class ActivityMyEventDetailsBinding extends ViewDataBinding {
  /**
   * Receives the bean's address, or "--" when it is null.
   */
  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btDynamic;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView eventTypeTitle;

  /**
   * Receives the bean's name, or "--" when it is null.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Its visibility is set from whether the bean's rescue plan file list is non-empty.
   */
  @NonNull
  public final RecyclerView planRecyclerView;

  /**
   * Its visibility is set from whether the bean's file list is non-empty.
   */
  @NonNull
  public final RecyclerView resourceList;

  /**
   * Receives the bean's alarm time, or "--" when it is null.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout titleLayout1;

  @NonNull
  public final ConstraintLayout titleLayout3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives a label derived from the bean's numeric type.
   */
  @NonNull
  public final TextView typeText;

  /**
   * Parameter order follows the subclass's bindings array, not the field order, so views must be
   * passed in exactly this sequence.
   */
  protected ActivityMyEventDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, RecyclerView resourceList,
      LinearLayout bottomLayout, TextView btDynamic, TextView btSubmit,
      CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentLayout,
      ConstraintLayout titleLayout1, ConstraintLayout titleLayout3, RecyclerView planRecyclerView,
      Toolbar toolbar, TextView addressTitle, TextView addressText, TextView typeText,
      TextView eventTypeTitle, TextView timeText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.appBar = appBar;
    this.btDynamic = btDynamic;
    this.btSubmit = btSubmit;
    this.bottomLayout = bottomLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.eventTypeTitle = eventTypeTitle;
    this.nameText = nameText;
    this.planRecyclerView = planRecyclerView;
    this.resourceList = resourceList;
    this.timeText = timeText;
    this.titleLayout1 = titleLayout1;
    this.titleLayout3 = titleLayout3;
    this.toolbar = toolbar;
    this.typeText = typeText;
  }

  @NonNull
  public static ActivityMyEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent and attachToRoot false: the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityMyEventDetailsBinding>inflateInternal(inflater, R.layout.activity_my_event_details, null, false, component);
  }

  /**
   * Implementations must store the bean in mEventDetail and request a rebind; the views change
   * only when the bindings next execute.
   */
  public abstract void setEventDetail(@Nullable MyEventDetailBean eventDetail);

  @Nullable
  public MyEventDetailBean getEventDetail() {
    return mEventDetail;
  }

  /**
   * Protected so the subclass can write it; executeBindings reads it each time it runs.
   */
  protected @Nullable MyEventDetailBean mEventDetail;
}
