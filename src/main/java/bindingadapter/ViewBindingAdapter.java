package bindingadapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's own binding adapters for any view: visibility, clicks, images, backgrounds and the
 * landing report list.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** Shows the view when visible is true, else removes it from the layout (GONE). */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void visible(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** A resource id of 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        ImageBindingAdapter.setImageResource(view, resId);
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        ImageBindingAdapter.loadImage(view, url, placeholder);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setLandingReport(RecyclerView view, RecyclerView.Adapter<?> adapter) {
        view.setAdapter(adapter);
    }
}
