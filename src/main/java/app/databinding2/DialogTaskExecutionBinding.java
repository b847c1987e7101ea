/*
 * Abstract binding for the dialog_task_execution layout that exposes its views, including two
 * input fields, a title and a message, as final public fields. Both inflate overloads call
 * inflateInternal with no parent and attachToRoot false, so the caller receives a detached view
 * tree and must place getRoot() itself, for example as dialog content.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brilator.views.sanhu.R;

public abstract class DialogTaskExecutionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * Fields are assigned only in this constructor, called by the concrete subclass with the views
   * it found.
   */
  protected DialogTaskExecutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ConstraintLayout rootLayout, LinearLayout contentLayout,
      EditText editText1, EditText editText2, CardView cardView, AppCompatTextView titleView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.cardView = cardView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @NonNull
  public static DialogTaskExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTaskExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout parameters on the layout's root element are not applied until the
    // view is added somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_task_execution, null, false, component);
  }
}
