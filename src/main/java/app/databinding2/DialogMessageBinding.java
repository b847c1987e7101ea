/*
 * Binds the inflated message dialog view tree to typed fields for its top image, message text, and
 * cancel and submit texts. bind checks each of the four children by ID in turn and throws a
 * NullPointerException naming the first missing one. The root must be a ConstraintLayout, since it
 * is cast to one when the binding is built.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brilator.views.sanhu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView submitText;

  private DialogMessageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView topImage,
      @NonNull TextView cancelText, @NonNull TextView messageText, @NonNull TextView submitText) {
    this.rootLayout = rootLayout;
    this.topImage = topImage;
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass, so a root of the wrong type shows up as
      // a ClassCastException rather than the missing-view error.
      return new DialogMessageBinding((ConstraintLayout) rootView, topImage, cancelText, messageText, submitText);
    }
    // id still holds the ID whose lookup returned null, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
