/*
 * Declares the five views of the fragment_docadd_text layout as public final fields and has no
 * bindable values. Callers attach it to an already inflated view through bind, which passes the
 * view and the layout id to ViewDataBinding.bind and casts the result.
 */
package app.documents.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.documentmanagerlib.R;
import com.example.documentmanagerlib.commen.utils.StatusBarView;

public abstract class DocAddTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores the views; the subclass looks them up and passes them in.
   */
  protected DocAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText etText, @NonNull ImageView imgBack, @NonNull ImageView imgSave,
      @NonNull StatusBarView statusBar, @NonNull TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.imgBack = imgBack;
    this.imgSave = imgSave;
    this.statusBar = statusBar;
    this.tvName = tvName;
  }

  @NonNull
  public static DocAddTextBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocAddTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (DocAddTextBinding)ViewDataBinding.bind(component, view, R.layout.fragment_docadd_text);
  }
}
