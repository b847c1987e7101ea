/*
 * Abstract data-binding class for a show-more fragment layout, exposing its views as public final
 * fields. These are eleven ImageView fields and one CircleImageView, a content LinearLayout, a
 * name text, eleven RelativeLayout rows, a RecyclerView and seven label texts. The constructor
 * passes component, root and local field count to ViewDataBinding, then stores what it is handed,
 * positionally. The three-argument inflate supplies DataBindingUtil's default component and defers
 * to the four-argument form, which inflates the fragment layout through inflateInternal and casts
 * the result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.customview.CircleImageView;
import com.brilator.views.sanhu.R;

public abstract class ShowMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconA;

  @NonNull
  public final ImageView iconB;

  @NonNull
  public final ImageView iconC;

  @NonNull
  public final ImageView iconD;

  @NonNull
  public final ImageView iconE;

  @NonNull
  public final ImageView iconF;

  /**
   * Custom circular image view, placed between the sixth and seventh ImageView arguments in
   * constructor order.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView iconG;

  @NonNull
  public final ImageView iconH;

  @NonNull
  public final ImageView iconI;

  @NonNull
  public final ImageView iconJ;

  @NonNull
  public final ImageView iconK;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout itemA;

  @NonNull
  public final RelativeLayout itemB;

  @NonNull
  public final RelativeLayout itemC;

  @NonNull
  public final RelativeLayout itemD;

  @NonNull
  public final RelativeLayout itemE;

  @NonNull
  public final RelativeLayout itemF;

  @NonNull
  public final RelativeLayout itemG;

  @NonNull
  public final RelativeLayout itemH;

  @NonNull
  public final RelativeLayout itemI;

  @NonNull
  public final RelativeLayout itemJ;

  @NonNull
  public final RelativeLayout itemK;

  /**
   * The only RecyclerView here; this binding never sets an adapter or layout manager on it, so the
   * caller has to.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  @NonNull
  public final TextView labelD;

  @NonNull
  public final TextView labelE;

  @NonNull
  public final TextView labelF;

  @NonNull
  public final TextView labelG;

  /**
   * Thirty-three views arrive positionally. Because many neighbours share a type, swapping two
   * ImageView or RelativeLayout arguments would compile yet bind the wrong views.
   */
  protected ShowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconA, ImageView iconB, ImageView iconC, ImageView iconD, ImageView iconE,
      ImageView iconF, CircleImageView avatarView, ImageView iconG, ImageView iconH, ImageView iconI,
      ImageView iconJ, ImageView iconK, LinearLayout contentLayout, TextView nameText,
      RelativeLayout itemA, RelativeLayout itemB, RelativeLayout itemC, RelativeLayout itemD,
      RelativeLayout itemE, RelativeLayout itemF, RelativeLayout itemG, RelativeLayout itemH,
      RelativeLayout itemI, RelativeLayout itemJ, RelativeLayout itemK, RecyclerView listView,
      TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView labelE,
      TextView labelF, TextView labelG) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.iconD = iconD;
    this.iconE = iconE;
    this.iconF = iconF;
    this.avatarView = avatarView;
    this.iconG = iconG;
    this.iconH = iconH;
    this.iconI = iconI;
    this.iconJ = iconJ;
    this.iconK = iconK;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.itemA = itemA;
    this.itemB = itemB;
    this.itemC = itemC;
    this.itemD = itemD;
    this.itemE = itemE;
    this.itemF = itemF;
    this.itemG = itemG;
    this.itemH = itemH;
    this.itemI = itemI;
    this.itemJ = itemJ;
    this.itemK = itemK;
    this.listView = listView;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.labelE = labelE;
    this.labelF = labelF;
    this.labelG = labelG;
  }

  public static ShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is null if none was registered with DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast fails if inflateInternal returns a binding for this layout that is not a
    // ShowMoreBinding.
    return (ShowMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_show_more, parent, attachToParent, component);
  }
}
