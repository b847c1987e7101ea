/*
 * Abstract binding for a distance-ring settings layout. Final fields expose the included title
 * bar, the min and max distance inputs, a seek bar, a distance label, a ring container and the
 * unit radio buttons. Four @Bindable fields hold the data the layout uses. Callers create an
 * instance through inflate, which inflates R.layout.distanceringsetting_frag and returns the
 * generated subclass. They then supply data through the abstract setters, which that subclass
 * implements.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableParcelable;
import androidx.databinding.ViewDataBinding;

import com.brilator.module.ui.meltano.distance.DistanceRingSetting;
import com.brilator.module.ui.meltano.distance.DistanceRingSettingFragment;
import com.brilator.views.sanhu.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;

public abstract class DistanceRingSettingBinding extends ViewDataBinding {
  /**
   * The binding of an included layout rather than a plain view; the title's own views are reached
   * through this object.
   */
  @NonNull
  public final CommonTitleBinding titleBar;

  @NonNull
  public final EditText minDistanceEdit;

  @NonNull
  public final EditText maxDistanceEdit;

  @NonNull
  public final SeekBar distanceSeekBar;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout ringContainer;

  @NonNull
  public final MaterialRadioButton metricRadio;

  @NonNull
  public final MaterialRadioButton imperialRadio;

  @NonNull
  public final RadioGroup unitGroup;

  /**
   * An observable wrapper, so the setting can change inside it without this field being replaced.
   */
  @Bindable
  protected ObservableParcelable<DistanceRingSetting> ringSetting;

  @Bindable
  protected DistanceRingSettingFragment fragment;

  /**
   * Both ring lists are plain ArrayLists. Changing their contents by itself notifies nothing,
   * because ArrayList is not observable; only passing a list through its setter reaches the
   * subclass.
   */
  @Bindable
  protected ArrayList<Integer> availableRings;

  @Bindable
  protected ArrayList<Integer> selectedRings;

  protected DistanceRingSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBinding titleBar, EditText minDistanceEdit, EditText maxDistanceEdit,
      SeekBar distanceSeekBar, TextView distanceText, LinearLayout ringContainer,
      MaterialRadioButton metricRadio, MaterialRadioButton imperialRadio, RadioGroup unitGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.minDistanceEdit = minDistanceEdit;
    this.maxDistanceEdit = maxDistanceEdit;
    this.distanceSeekBar = distanceSeekBar;
    this.distanceText = distanceText;
    this.ringContainer = ringContainer;
    this.metricRadio = metricRadio;
    this.imperialRadio = imperialRadio;
    this.unitGroup = unitGroup;
  }

  /**
   * Implemented by the generated subclass. Each of the four setters accepts null.
   */
  public abstract void setRingSetting(@Nullable ObservableParcelable<DistanceRingSetting> ringSetting);

  public abstract void setFragment(@Nullable DistanceRingSettingFragment fragment);

  public abstract void setAvailableRings(@Nullable ArrayList<Integer> availableRings);

  public abstract void setSelectedRings(@Nullable ArrayList<Integer> selectedRings);

  @NonNull
  public static DistanceRingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistanceRingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout, attaching it to root only when attachToRoot is
    // true, and returns its binding cast to this type.
    return ViewDataBinding.<DistanceRingSettingBinding>inflateInternal(inflater, R.layout.distanceringsetting_frag, root, attachToRoot, component);
  }
}
