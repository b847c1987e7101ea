package bindingadapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image adapters: resources, images loaded from a URL, tint-free background colours and the
 * selected state that image selectors read.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /** A resource id of 0 clears the image. */
    public static void setImageResource(ImageView view, int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    /** Loads url into the view; the placeholder (0 for none) shows while loading and on error. */
    public static void loadImage(ImageView view, String url, int placeholder) {
        if (url == null || url.isEmpty()) {
            setImageResource(view, placeholder);
            return;
        }
        if (placeholder == 0) {
            Glide.with(view).load(url).into(view);
        } else {
            Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
        }
    }

    /** A null colour leaves the background as it is. */
    public static void setBackgroundColor(View view, Integer color) {
        if (color != null) {
            view.setBackgroundColor(color);
        }
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
