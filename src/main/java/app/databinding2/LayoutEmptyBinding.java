/*
 * View binding for a layout holding an image, a progress bar and a text view under a
 * ConstraintLayout root. inflate delegates to inflateWithParent with no parent, which inflates the
 * layout and passes it to bind. bind checks each required child in turn and builds the binding
 * only if all three exist, otherwise it throws.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brilator.views.sanhu.R;

public final class LayoutEmptyBinding implements ViewBinding {

    /**
     * Both root fields hold the same object, the cast view passed to bind; getRoot returns the
     * private one.
     */
    private final ConstraintLayout rootLayout;
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final TextView textView;

    private LayoutEmptyBinding(ConstraintLayout rootLayout,
                               ConstraintLayout rootView,
                               ImageView image,
                               ProgressBar progressBar,
                               TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static LayoutEmptyBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching so layout params come from viewGroup, then adds the view only
     * when attachToParent is true. viewGroup may be null only when attachToParent is
     * false.
     */
    public static LayoutEmptyBinding inflateWithParent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutEmptyBinding bind(View view) {
        // img holds the id of the child currently being looked up, so after a failed lookup it
        // names that child in the exception.
        int img = R.id.img;
        // The root itself must be a ConstraintLayout; any other view type throws
        // ClassCastException here before any child lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(
                view,
                R.id.img
        );
        if (imageView != null) {
            img = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(
                    view,
                    R.id.progress
            );
            if (progressBar != null) {
                img = R.id.tv;
                TextView textView = (TextView) ViewBindings.findChildViewById(
                        view,
                        R.id.tv
                );
                if (textView != null) {
                    return new LayoutEmptyBinding(
                            constraintLayout,
                            constraintLayout,
                            imageView,
                            progressBar,
                            textView
                    );
                }
            }
        }
        // Reached only when a lookup returned null. Example: the image is found but the progress
        // bar is missing, so img holds the progress id and the message names it; the text view is
        // then never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(img)));
    }
}
