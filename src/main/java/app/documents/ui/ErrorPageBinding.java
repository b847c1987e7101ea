/*
 * View binding for an error page. bind finds a top image, a message text and a submit text under a
 * ConstraintLayout root, in that order, and throws NullPointerException naming the first id it
 * cannot find.
 */
package app.documents.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.documentmanagerlib.R;

public final class ErrorPageBinding implements ViewBinding {

  private final ConstraintLayout root;

  public final ImageView ivTop;

  public final TextView tvMsg;

  public final TextView tvSubmit;

  private ErrorPageBinding(ConstraintLayout root, ImageView ivTop, TextView tvMsg,
      TextView tvSubmit) {
    this.root = root;
    this.ivTop = ivTop;
    this.tvMsg = tvMsg;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ErrorPageBinding bind(View rootView) {
    // Tracks the id being looked up so that the error after the labeled block can report which
    // view was absent.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found; a root of another type
      // fails with ClassCastException.
      return new ErrorPageBinding((ConstraintLayout) rootView, ivTop, tvMsg, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
