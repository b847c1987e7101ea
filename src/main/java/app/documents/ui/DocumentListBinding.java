/*
 * Declares the views and four bindable boolean modes of the fragment_document_list layout. The
 * title bar is held as a nested TitleBarBinding. The other fields are the root, path card,
 * toolbar, empty view, content area, list, refresh container, and the text and check views.
 * Callers create an instance with inflate, and the concrete class that inflateInternal returns
 * applies selectMode, editMode, showEmpty and loading to the views through the abstract setters.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.documentmanagerlib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DocumentListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TitleBarBinding layoutTitlebar;

  @NonNull
  public final CardView cardPath;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Primitive booleans default to false until a setter runs, so all four modes start off.
   */
  @Bindable
  protected boolean selectMode;

  @Bindable
  protected boolean editMode;

  @Bindable
  protected boolean showEmpty;

  @Bindable
  protected boolean loading;

  /**
   * The views arrive already looked up. This constructor only stores them, in the same order as
   * the fields.
   */
  protected DocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout layoutRoot, @NonNull TitleBarBinding layoutTitlebar,
      @NonNull CardView cardPath, @NonNull LinearLayout llToolbar,
      @NonNull LinearLayout llEmptyView, @NonNull ConstraintLayout clContent,
      @NonNull RecyclerView rvDocuments, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvPath, @NonNull TextView tvCount, @NonNull TextView tvHint,
      @NonNull CheckBox checkAll, @NonNull TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutTitlebar = layoutTitlebar;
    this.cardPath = cardPath;
    this.llToolbar = llToolbar;
    this.llEmptyView = llEmptyView;
    this.clContent = clContent;
    this.rvDocuments = rvDocuments;
    this.refreshLayout = refreshLayout;
    this.tvPath = tvPath;
    this.tvCount = tvCount;
    this.tvHint = tvHint;
    this.checkAll = checkAll;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setSelectMode(boolean selectMode);

  public abstract void setEditMode(boolean editMode);

  /**
   * Only editMode has a getter here; outside this class and its subclasses the other modes can
   * only be set.
   */
  public boolean getEditMode() {
    return editMode;
  }

  public abstract void setShowEmpty(boolean showEmpty);

  public abstract void setLoading(boolean loading);

  @NonNull
  public static DocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the root into its
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_document_list, null, false, component);
  }
}
