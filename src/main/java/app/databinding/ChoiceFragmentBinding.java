package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract data binding for the choice screen. It exposes final references to its search field,
 * icons, sort and filter radio groups with their buttons, the RecyclerView, several status
 * TextViews and the root and bottom LinearLayouts. It also holds an ObservableField of the
 * selected count, which a subclass can read. The constructor stores each view it is given in the
 * matching field.
 */
public abstract class ChoiceFragmentBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ImageView backIcon;

  public final EditText searchEdit;

  public final ImageView clearIcon;

  public final ImageView searchIcon;

  public final ImageView moreIcon;

  public final RadioButton radioAll;

  public final RadioButton radioOne;

  public final RadioButton radioTwo;

  public final RadioButton radioThree;

  public final RadioButton radioFour;

  public final RadioButton radioFive;

  public final RadioButton radioSix;

  public final RadioGroup sortGroup;

  public final RadioGroup filterGroup;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView tipText;

  public final TextView countText;

  public final TextView statusText;

  public final TextView emptyText;

  public final LinearLayout bottomLayout;

  /**
   * Observable count of selected entries; its Integer value may be null until it is set.
   */
  protected ObservableField<Integer> mSelectedCount;

  /**
   * Views must be passed in exactly this parameter order, because each one is stored in the field
   * of the same name.
   */
  protected ChoiceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView backIcon, EditText searchEdit, ImageView clearIcon,
      ImageView searchIcon, ImageView moreIcon, RadioButton radioAll, RadioButton radioOne,
      RadioButton radioTwo, RadioButton radioThree, RadioButton radioFour, RadioButton radioFive,
      RadioButton radioSix, RadioGroup sortGroup, RadioGroup filterGroup,
      RecyclerView recyclerView, TextView titleText, TextView tipText, TextView countText,
      TextView statusText, TextView emptyText, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.searchEdit = searchEdit;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.moreIcon = moreIcon;
    this.radioAll = radioAll;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioSix = radioSix;
    this.sortGroup = sortGroup;
    this.filterGroup = filterGroup;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.tipText = tipText;
    this.countText = countText;
    this.statusText = statusText;
    this.emptyText = emptyText;
    this.bottomLayout = bottomLayout;
  }
}
