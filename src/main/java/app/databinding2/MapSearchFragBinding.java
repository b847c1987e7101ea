package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.module.ui.loading.ProgressView;
import com.brilator.module.ui.search.MapSearchFragment;
import com.brilator.views.sanhu.R;

/**
 * Abstract view holder for mapsearch_frag. A subclass supplies the two variable setters, and the
 * views are reached through the final fields.
 */
public abstract class MapSearchFragBinding extends ViewDataBinding {
  public final RelativeLayout searchLayout;

  public final ConstraintLayout contentLayout;

  public final EditText keywordInput;

  public final EditText cityInput;

  public final EditText fromInput;

  public final EditText toInput;

  public final EditText dateInput;

  public final EditText timeInput;

  public final EditText numberInput;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final EditText emailInput;

  public final EditText noteInput;

  public final EditText queryInput;

  public final EditText hintInput;

  public final ImageView clearImage;

  public final RecyclerView resultList;

  public final TextView emptyText;

  public final LinearLayout progressContainer;

  public final FrameLayout mapContainer;

  public final ProgressView loadingView;

  public final RadioGroup typeGroup;

  public final RadioButton typeOneButton;

  public final RadioButton typeTwoButton;

  public final RadioButton typeThreeButton;

  public final TextView summaryText;

  public final LinearLayout bottomBar;

  /**
   * These back the two layout variables. They are protected and have abstract setters, so only the
   * implementing subclass assigns them.
   */
  protected ObservableInt selectedIndex;

  protected MapSearchFragment fragment;

  /**
   * Each view argument goes into the field of the same name. _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected MapSearchFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout searchLayout, ConstraintLayout contentLayout, EditText keywordInput,
      EditText cityInput, EditText fromInput, EditText toInput, EditText dateInput,
      EditText timeInput, EditText numberInput, EditText nameInput, EditText phoneInput,
      EditText emailInput, EditText noteInput, EditText queryInput, EditText hintInput,
      ImageView clearImage, RecyclerView resultList, TextView emptyText,
      LinearLayout progressContainer, FrameLayout mapContainer, ProgressView loadingView,
      RadioGroup typeGroup, RadioButton typeOneButton, RadioButton typeTwoButton,
      RadioButton typeThreeButton, TextView summaryText, LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.contentLayout = contentLayout;
    this.keywordInput = keywordInput;
    this.cityInput = cityInput;
    this.fromInput = fromInput;
    this.toInput = toInput;
    this.dateInput = dateInput;
    this.timeInput = timeInput;
    this.numberInput = numberInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.noteInput = noteInput;
    this.queryInput = queryInput;
    this.hintInput = hintInput;
    this.clearImage = clearImage;
    this.resultList = resultList;
    this.emptyText = emptyText;
    this.progressContainer = progressContainer;
    this.mapContainer = mapContainer;
    this.loadingView = loadingView;
    this.typeGroup = typeGroup;
    this.typeOneButton = typeOneButton;
    this.typeTwoButton = typeTwoButton;
    this.typeThreeButton = typeThreeButton;
    this.summaryText = summaryText;
    this.bottomBar = bottomBar;
  }

  public abstract void setSelectedIndex(ObservableInt selectedIndex);

  public abstract void setFragment(MapSearchFragment fragment);

  /**
   * Inflates with the default component. attachToRoot works as in LayoutInflater: when true, the
   * new view is added to root.
   */
  public static MapSearchFragBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapSearchFragBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Always inflates R.layout.mapsearch_frag. The binding type is taken from this method's return
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.mapsearch_frag, root, attachToRoot, component);
  }
}
