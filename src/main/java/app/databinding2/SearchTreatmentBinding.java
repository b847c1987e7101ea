/*
 * View binding for a search screen layout. bind looks up seven child views of a ConstraintLayout
 * root by id and builds an instance only when all of them are found; the instance exposes them as
 * final fields and returns the root from getRoot. The lookups run in a fixed order inside a
 * labelled block, and the first missing view breaks out of it. The id still held in id is then
 * turned into its resource name for a NullPointerException. There are no dirty flags, variables or
 * rebinds: the references are set once and never change.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.customview.ClearEditText;
import com.brilator.views.sanhu.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchTreatmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Never null once built, because the private constructor is called only from bind, after all
   * seven lookups succeed.
   */
  public final ImageView searchButton;

  public final ClearEditText filterEdit;

  public final ImageView closeButton;

  public final TextView noDataText;

  public final LinearLayout searchLayout;

  public final RecyclerView moveList;

  public final TextView nameText;

  private SearchTreatmentBinding(ConstraintLayout rootLayout, ImageView searchButton,
      ClearEditText filterEdit, ImageView closeButton, TextView noDataText,
      LinearLayout searchLayout, RecyclerView moveList, TextView nameText) {
    this.rootLayout = rootLayout;
    this.searchButton = searchButton;
    this.filterEdit = filterEdit;
    this.closeButton = closeButton;
    this.noDataText = noDataText;
    this.searchLayout = searchLayout;
    this.moveList = moveList;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException even
   * after every lookup succeeds.
   */
  @NonNull
  public static SearchTreatmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a failed lookup can name it
    int id;
    // Every null check leaves the block early, and normal completion always returns, so reaching
    // the code after the block means a view was missing.
    missingId: {
      id = R.id.btn_search_treatment;
      // Each cast assumes the view found under that id has the expected type; a view of a
      // different class throws ClassCastException here.
      ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.filter_edit;
      ClearEditText filterEdit = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (filterEdit == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.itemNoData;
      TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.recy_move;
      RecyclerView moveList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (moveList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new SearchTreatmentBinding((ConstraintLayout) rootView, searchButton, filterEdit,
          closeButton, noDataText, searchLayout, moveList, nameText);
    }
    // For example, if filter_edit is absent, id still holds R.id.filter_edit here, and the message
    // ends with that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
