/*
 * View binding for a ConstraintLayout root that holds an ImageView and two TextViews; bind looks
 * up each child by id in turn and either returns the binding or throws, naming the first id that
 * is missing.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brilator.views.sanhu.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopMessageBinding implements ViewBinding {
  public final ImageView topImage;

  public final TextView messageText;

  public final TextView submitText;

  private final ConstraintLayout rootLayout;

  private TopMessageBinding(ConstraintLayout rootLayout, ImageView topImage, TextView messageText,
      TextView submitText) {
    this.rootLayout = rootLayout;
    this.topImage = topImage;
    this.messageText = messageText;
    this.submitText = submitText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static TopMessageBinding bind(View rootView) {
    int id;
    // id always holds the most recent lookup, so breaking out of the labeled block leaves it on
    // the view that was missing.
    missingId: {
      id = R.id.iv_top;
      ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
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

      // rootView itself must be a ConstraintLayout; any other type fails this cast.
      return new TopMessageBinding((ConstraintLayout) rootView, topImage, messageText,
          submitText);
    }
    // getResourceName turns the int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
