/*
 * Exposes the views of an editing screen as typed final fields, among them an included title bar
 * binding, a seek bar with a value label, two radio groups and two lists, so callers need no view
 * lookups. The only bindable variable is the fragment, held in mFragment for layout expressions.
 * Both inflate overloads accept a parent and an attach flag, so the layout can be inflated
 * straight into a container.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.mivenia.edit.MiveNiaEditFragment;
import com.brilator.module.ui.mivenia.edit.StableHeightRecyclerView;
import com.brilator.views.sanhu.R;

/**
 * Abstract base for the mivenia_edit layout, with the fragment supplied through setFragment.
 */
public abstract class MiveNiaEditBinding extends ViewDataBinding {
  /**
   * Protected so a subclass's binding pass can read it; outside code changes it only through
   * setFragment.
   */
  @Bindable
  protected MiveNiaEditFragment mFragment;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Title bar views live in this nested binding of the included layout, not as fields of this
   * class.
   */
  @NonNull
  public final CommonTitleBinding toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView valueView;

  /**
   * Two separate list views are kept, one of the StableHeightRecyclerView type and one plain
   * RecyclerView.
   */
  @NonNull
  public final StableHeightRecyclerView stableRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioButton option1Radio;

  @NonNull
  public final RadioButton option2Radio;

  @NonNull
  public final RadioButton option3Radio;

  @NonNull
  public final RadioButton option4Radio;

  @NonNull
  public final RadioButton option5Radio;

  @NonNull
  public final RadioGroup secondRadioGroup;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The constructor is the only writer of the view fields, so they stay fixed for the binding's
   * lifetime.
   */
  protected MiveNiaEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, CommonTitleBinding toolbar, TextView titleView, SeekBar seekBar,
      TextView valueView, StableHeightRecyclerView stableRecycler, RecyclerView recyclerView,
      RadioButton option1Radio, RadioButton option2Radio, RadioButton option3Radio,
      RadioButton option4Radio, RadioButton option5Radio, RadioGroup secondRadioGroup,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.seekBar = seekBar;
    this.valueView = valueView;
    this.stableRecycler = stableRecycler;
    this.recyclerView = recyclerView;
    this.option1Radio = option1Radio;
    this.option2Radio = option2Radio;
    this.option3Radio = option3Radio;
    this.option4Radio = option4Radio;
    this.option5Radio = option5Radio;
    this.secondRadioGroup = secondRadioGroup;
    this.rootLayout = rootLayout;
  }

  public abstract void setFragment(@Nullable MiveNiaEditFragment fragment);

  @NonNull
  public static MiveNiaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root, while the returned binding's
    // getRoot() still refers to the inflated layout's own root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiveNiaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.mivenia_edit, root, attachToRoot, component);
  }
}
