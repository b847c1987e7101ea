/*
 * View binding for a layout whose LinearLayout root contains a single title text view; bind looks
 * the text view up by id and returns the pair.
 */
package app.documents.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.documentmanagerlib.R;

public final class TitleContentBinding implements ViewBinding {

  private final LinearLayout root;

  public final TextView tvTitleContent;

  private TitleContentBinding(LinearLayout root, TextView tvTitleContent) {
    this.root = root;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TitleContentBinding bind(View rootView) {
    // If the text view is missing, the break skips the constructor and the NullPointerException
    // names that id's resource.
    int id;
    missingId: {
      id = R.id.tv_titlecontent;
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new TitleContentBinding((LinearLayout) rootView, tvTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
