/*
 * View binding for the add-folder dialog layout dialog_custom_add_folders. inflate creates the
 * view tree and passes the root to bind. bind resolves five child ids into fields and casts the
 * root to LinearLayout. A missing id stops bind at that lookup and raises a NullPointerException
 * that names the id.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.documentmanagerlib.R;

public final class DialogAddFolderBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView tvTitle;

  public final EditText etFolderName;

  public final ImageView imgDelete;

  public final TextView tvSubmit;

  public final TextView tvName;

  private  DialogAddFolderBinding(LinearLayout root, TextView tvTitle,
      EditText etFolderName, ImageView imgDelete, TextView tvSubmit,
      TextView tvName) {
    this.root = root;
    this.tvTitle = tvTitle;
    this.etFolderName = etFolderName;
    this.imgDelete = imgDelete;
    this.tvSubmit = tvSubmit;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root is returned unattached.
   */
  public static DialogAddFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAddFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation; parent must not be null when it is true.
    View root = inflater.inflate(R.layout.dialog_custom_add_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the error message: id is overwritten before each lookup, so after a break it
   * still holds the id that failed. For example, when et_folder_name is missing, only the first
   * lookup has succeeded and the message names et_folder_name.
   */
  public static DialogAddFolderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_add_folder;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_folder_name;
      EditText etFolderName = rootView.findViewById(id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.submit_add_folder;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogAddFolderBinding((LinearLayout) rootView, tvTitle, etFolderName, imgDelete,
          tvSubmit, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
