/*
 * Looks up and holds the six views of the dialog_download layout without any data binding. inflate
 * creates the view tree and passes it to bind. bind finds each view by id and either returns a
 * binding holding all of them or throws an exception naming the first missing id. The root is
 * stored privately and exposed as a RelativeLayout through getRoot.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.documentmanagerlib.R;
import androidx.viewbinding.ViewBinding;

public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final ImageView imgToFile;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private DownloadDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCenter,
      @NonNull ImageView imgFrom, @NonNull ImageView imgToFile, @NonNull ProgressBar progress,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCenter = imgCenter;
    this.imgFrom = imgFrom;
    this.imgToFile = imgToFile;
    this.progress = progress;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens separately, so the
    // returned root is the inflated view and not the parent. attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.img_center;
      ImageView imgCenter = rootView.findViewById(id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.img_from;
      ImageView imgFrom = rootView.findViewById(id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.img_tofile;
      ImageView imgToFile = rootView.findViewById(id);
      if (imgToFile == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DownloadDialogBinding((RelativeLayout) rootView, imgCenter, imgFrom, imgToFile,
          progress, tvProgress, tvTitle);
    }
    // Example: if tv_progress is absent, the first four lookups succeed, id holds
    // R.id.tv_progress, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
