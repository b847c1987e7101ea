package bindingadapter;

import android.view.View;

/**
 * Visibility adapters that keep a hidden view's space (INVISIBLE) where applyVisibility is used.
 */
public final class VisibilityBindingAdapter {

    private VisibilityBindingAdapter() {
    }

    /** VISIBLE when visible is true, else GONE. */
    public static void setVisible(View view, boolean visible) {
        ViewBindingAdapter.setVisible(view, visible);
    }

    /** VISIBLE when visible is true, else INVISIBLE, so the row keeps its layout. */
    public static void applyVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
