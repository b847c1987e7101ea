package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small menu over a view (the chat's withdraw menu): a PopupWindow with the given content and
 * size that closes on a touch outside it.
 */
public class CustomPopup {

    private final PopupWindow window;

    private CustomPopup(Builder builder) {
        window = new PopupWindow(builder.contentView, builder.width, builder.height, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Places the popup against the anchor: the offsets count from the anchor's bottom-left corner
     * (a negative y puts it above the anchor), and gravity aligns it to the anchor.
     */
    public void showAtLocation(View anchor, int xOff, int yOff, int gravity) {
        window.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopup build() {
            if (contentView == null) {
                contentView = new View(context);
            }
            return new CustomPopup(this);
        }
    }
}
