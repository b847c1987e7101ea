/*
 * Offers a choice between photo and video in a custom dialog whose panel is 85% of the display
 * width. build() must run first: it inflates the layout and creates the dialog that every setter
 * and show() then use. Each click setter wraps the caller's handler so it runs first and the
 * dialog then closes.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilator.views.sanhu.R;

public class MediaSelectDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout layout;
    private Display display;
    private View view;
    private TextView photoButton;
    private TextView videoButton;

    public MediaSelectDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Read once here and reused in build() to size the panel.
        this.display = windowManager.getDefaultDisplay();
    }

    public MediaSelectDialog build() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_media_add, null);
        layout = view.findViewById(R.id.lLayout_media_select_bg);
        photoButton = view.findViewById(R.id.tv_select_photo_media);
        videoButton = view.findViewById(R.id.tv_select_video_media);
        dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(view);
        // The panel width is 85% of the display: a 1080 px display gives 918 px, with height
        // wrapping the content.
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * Does nothing before build() or while hidden.
     */
    public void dismiss2() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Needs build() first, as do the click setters and show(), since dialog and the buttons are
     * assigned there.
     */
    public MediaSelectDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    public MediaSelectDialog setPhotoClickListener(final View.OnClickListener clickListener) {
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's handler runs before dismiss, so any dismiss listener fires after
                // it.
                clickListener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }

    public MediaSelectDialog setVideoClickListener(final View.OnClickListener clickListener) {
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(view);
                dialog.dismiss();
            }
        });
        return this;
    }

    public MediaSelectDialog show() {
        dialog.show();
        return this;
    }
}
