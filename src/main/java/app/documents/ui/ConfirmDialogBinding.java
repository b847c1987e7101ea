/*
 * View binding for a confirm dialog layout with a top image, a message, and cancel and submit
 * texts. It has no inflate method, so callers inflate the layout themselves and pass its root to
 * bind; that root must be a ConstraintLayout.
 */
package app.documents.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.example.documentmanagerlib.R;

public final class ConfirmDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView ivTop;

  public final TextView tvCancel;

  public final TextView tvMsg;

  public final TextView tvSubmit;

  private  ConfirmDialogBinding(ConstraintLayout root, ImageView ivTop,
      TextView tvCancel, TextView tvMsg, TextView tvSubmit) {
    this.root = root;
    this.ivTop = ivTop;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up the four ids in order and stops at the first one that is not found. That id's
   * resource name then goes into a NullPointerException, so no partly filled binding is ever
   * returned. The id variable always holds the id currently being checked, which is why the
   * message names exactly the missing view.
   */
  public static ConfirmDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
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

      return new ConfirmDialogBinding((ConstraintLayout) rootView, ivTop, tvCancel, tvMsg,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
