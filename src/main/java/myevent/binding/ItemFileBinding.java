/*
 * Binds a file list item made of an icon, a file name text and a separator view under a
 * ConstraintLayout root. inflate loads the item layout and may add it to a parent. bind finds the
 * three children and fails with the first id not found.
 */
package myevent.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.myeventlibrary.R;

public final class ItemFileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView fileNameText;
    @NonNull
    public final View separator;

    /**
     * Parameter v1 becomes the separator field, imgFile becomes imageView and tvFileName becomes
     * fileNameText.
     */
    private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFile, @NonNull TextView tvFileName, @NonNull View v1) {
        this.rootLayout = rootView;
        this.imageView = imgFile;
        this.fileNameText = tvFileName;
        this.separator = v1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the view is added manually, so the returned binding
        // wraps the item root. Passing attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_file_liner_my_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemFileBinding bind(@NonNull View rootView) {
        int id = R.id.img_file;
        ImageView imgFile = ViewBindings.findChildViewById(rootView, id);
        if (imgFile != null) {
            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName != null) {
                // Searches for v1 only after the icon and the name are found, so id ends on the
                // first failure.
                id = R.id.v1;
                View v1 = ViewBindings.findChildViewById(rootView, id);
                if (v1 != null) {
                    // The cast throws ClassCastException if the item root is not a
                    // ConstraintLayout.
                    return new ItemFileBinding((ConstraintLayout)rootView, imgFile, tvFileName, v1);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
