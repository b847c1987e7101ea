/*
 * Builds a dialog with photo, video, gallery and cancel choices from a layout resource. Calls must
 * come in order: construct, then create(), then any setters, then show(), because create() is what
 * inflates the views and builds the Dialog that the others use. Each choice runs the caller's
 * listener and then dismisses the dialog.
 */
package com.example.comm.commonmodul.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myeventlibrary.R;

public class BottomSelectDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout bgLayout;
    private LinearLayout photoLayout;
    private LinearLayout videoLayout;
    private LinearLayout galleryLayout;
    private TextView cancelText;
    private Display display;
    private View contentView;

    public BottomSelectDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is captured once here and used by create() to size the panel.
        display = windowManager.getDefaultDisplay();
    }

    public BottomSelectDialog create() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_layout_myevent, null);

        bgLayout = contentView.findViewById(R.id.lLayout_select_bg);
        photoLayout = contentView.findViewById(R.id.ll_select_photo);
        videoLayout = contentView.findViewById(R.id.ll_select_video);
        galleryLayout = contentView.findViewById(R.id.ll_select_gallery);
        cancelText = contentView.findViewById(R.id.tv_cancel);

        // The lambda reads dialog only when clicked, so assigning it on the next line is in time.
        cancelText.setOnClickListener(v -> dialog.dismiss());

        dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(contentView);

        // Panel width is half the display width, so 1080 pixels gives 540; height wraps content.
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.5), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public BottomSelectDialog setPhotoListener(View.OnClickListener listener) {
        // Replaces any earlier listener on this row; the caller's handler runs before the dismiss.
        photoLayout.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public BottomSelectDialog setVideoListener(View.OnClickListener listener) {
        videoLayout.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public BottomSelectDialog setGalleryListener(View.OnClickListener listener) {
        galleryLayout.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
