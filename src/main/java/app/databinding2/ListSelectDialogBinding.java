/*
 * Binds the inflated list-select dialog view tree to typed fields for its list, its button row,
 * and its cancel and confirm texts. bind casts the root to ConstraintLayout first, then looks up
 * four children by ID and throws a NullPointerException naming the first one that is absent.
 * contentLayout and getRoot() end up as the same view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.views.sanhu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListSelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private ListSelectDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout buttonContainer,
      @NonNull RecyclerView listView, @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.buttonContainer = buttonContainer;
    this.listView = listView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ListSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root before any lookup means a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ll_dialog_listselect_bt;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.recy_dialog_listselect_list;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tc_cancle;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tc_confirm;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // This is reached only when all four lookups found their view. The root is passed twice,
      // once as the private root and once as contentLayout.
      return new ListSelectDialogBinding((ConstraintLayout) rootView, contentLayout, buttonContainer, listView, cancelText, confirmText);
    }
    // id still names the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
