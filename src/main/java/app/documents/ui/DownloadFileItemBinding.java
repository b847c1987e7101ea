/*
 * View binding for a download file list item whose root is a LinearLayout. bind looks up the
 * twelve child views by resource id in a fixed order and returns a binding that holds them. The
 * first lookup that returns null stops the search, and the method throws NullPointerException
 * naming that id's resource. Fields are final and set once in the private constructor, so a
 * binding always reflects the view tree it was built from.
 */
package app.documents.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.documentmanagerlib.R;

public final class DownloadFileItemBinding implements ViewBinding {

  /**
   * Private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  private final LinearLayout root;

  public final ConstraintLayout conTop;

  public final TextView imgDoc;

  public final ConstraintLayout llCompany;

  public final ConstraintLayout llDown;

  public final ConstraintLayout llPublic;

  public final TextView tvCompName;

  public final TextView tvCompSize;

  public final TextView tvFileDownName;

  public final TextView tvFileDownText;

  public final TextView tvName;

  public final TextView tvPublicName;

  public final TextView tvPublicSize;

  private DownloadFileItemBinding(LinearLayout root, ConstraintLayout conTop, TextView imgDoc,
      ConstraintLayout llCompany, ConstraintLayout llDown, ConstraintLayout llPublic,
      TextView tvCompName, TextView tvCompSize, TextView tvFileDownName,
      TextView tvFileDownText, TextView tvName, TextView tvPublicName, TextView tvPublicSize) {
    this.root = root;
    this.conTop = conTop;
    this.imgDoc = imgDoc;
    this.llCompany = llCompany;
    this.llDown = llDown;
    this.llPublic = llPublic;
    this.tvCompName = tvCompName;
    this.tvCompSize = tvCompSize;
    this.tvFileDownName = tvFileDownName;
    this.tvFileDownText = tvFileDownText;
    this.tvName = tvName;
    this.tvPublicName = tvPublicName;
    this.tvPublicSize = tvPublicSize;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DownloadFileItemBinding bind(View rootView) {
    // Holds the id of the latest lookup so that, after a break, the error message names exactly
    // the view that was missing.
    int id;
    // Each null check breaks out of this labeled block, skipping the constructor and falling
    // through to the error path below; only a complete set of views reaches the return.
    missingId: {
      id = R.id.con_top;
      ConstraintLayout conTop = rootView.findViewById(id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.img_doc;
      TextView imgDoc = rootView.findViewById(id);
      if (imgDoc == null) {
        break missingId;
      }

      id = R.id.ll_company;
      ConstraintLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_down;
      ConstraintLayout llDown = rootView.findViewById(id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_public;
      ConstraintLayout llPublic = rootView.findViewById(id);
      if (llPublic == null) {
        break missingId;
      }

      id = R.id.tv_comp_name;
      TextView tvCompName = rootView.findViewById(id);
      if (tvCompName == null) {
        break missingId;
      }

      id = R.id.tv_comp_size;
      TextView tvCompSize = rootView.findViewById(id);
      if (tvCompSize == null) {
        break missingId;
      }

      id = R.id.tv_file_down_name;
      TextView tvFileDownName = rootView.findViewById(id);
      if (tvFileDownName == null) {
        break missingId;
      }

      id = R.id.tv_file_down_text;
      TextView tvFileDownText = rootView.findViewById(id);
      if (tvFileDownText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_public_name;
      TextView tvPublicName = rootView.findViewById(id);
      if (tvPublicName == null) {
        break missingId;
      }

      id = R.id.tv_public_size;
      TextView tvPublicSize = rootView.findViewById(id);
      if (tvPublicSize == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast directly. A root that is not a
      // LinearLayout therefore fails with ClassCastException here, after all lookups have
      // succeeded.
      return new DownloadFileItemBinding((LinearLayout) rootView, conTop, imgDoc, llCompany,
          llDown, llPublic, tvCompName, tvCompSize, tvFileDownName, tvFileDownText, tvName,
          tvPublicName, tvPublicSize);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
