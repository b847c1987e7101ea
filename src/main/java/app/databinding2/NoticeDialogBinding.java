/*
 * View binding for a notice dialog layout. bind looks up the close icon and content text under the
 * given root and wraps them, failing on the first id it cannot find. getRoot returns the
 * LinearLayout the binding was built from.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilator.views.sanhu.R;

public final class NoticeDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView iconClose;

  public final TextView contentText;

  private NoticeDialogBinding(LinearLayout rootView, ImageView iconClose,
      TextView contentText) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.contentText = contentText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NoticeDialogBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was missing.
    missingId: {
      id = R.id.iv_close;
      ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only when both views were found; throws ClassCastException if rootView is not a
      // LinearLayout.
      return new NoticeDialogBinding((LinearLayout) rootView, iconClose, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, for example the close icon's
    // when that lookup fails first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
