/*
 * Holds seven views of a search panel as public final fields, each assigned once in the
 * constructor. The views are three FrameLayouts, a search EditText, a results RecyclerView and two
 * ImageViews. This class declares no variables and no inflate methods; the views are supplied by a
 * subclass through the protected constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchPanelBinding extends ViewDataBinding {
    public final android.widget.FrameLayout layoutContainer;
    public final android.widget.EditText searchInput;
    public final android.widget.ImageView clearButton;
    public final androidx.recyclerview.widget.RecyclerView resultList;
    public final android.widget.ImageView backButton;
    public final android.widget.FrameLayout emptyContainer;
    public final android.widget.FrameLayout loadingContainer;

  protected SearchPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout layoutContainer, android.widget.EditText searchInput,
      android.widget.ImageView clearButton, androidx.recyclerview.widget.RecyclerView resultList,
      android.widget.ImageView backButton, android.widget.FrameLayout emptyContainer,
      android.widget.FrameLayout loadingContainer) {
    // ViewDataBinding uses the local field count to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are final, so the same view objects are exposed for the binding's whole life.
    this.layoutContainer = layoutContainer;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.resultList = resultList;
    this.backButton = backButton;
    this.emptyContainer = emptyContainer;
    this.loadingContainer = loadingContainer;
  }

}
