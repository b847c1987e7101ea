/*
 * Builds a pop-up choice dialog from a fixed layout. build() inflates the layout, finds its option
 * texts and wraps them in a styled Dialog sized to 85% of the display width. Each
 * set...ClickListener method attaches a caller's listener to one option, and show() displays the
 * dialog. build() must run before any setter or show(), because until then the views and the
 * dialog are null; the setters return this so calls can be chained.
 */
package com.example.documentmanagerlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.documentmanagerlib.R;

/**
 * 照片选择Dialog
 */
public class PhotoSelectDialogBuilder {
    private Context context;
    private Dialog dialog;
    private LinearLayout layout;
    private View view;
    //显示在屏幕上的内容
    private TextView photoText;
    private TextView videoText;
    private TextView fileText;
    private TextView audioText;
    private TextView textText;
    //当前屏幕信息
    private Display display;

    /**
     * The display is looked up once here, and build() reads its width at build time.
     */
    public PhotoSelectDialogBuilder(Context context) {
        this.context = context;
        //获取窗口管理器
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //获取当前屏幕信息
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 初始化布局
     */
    public PhotoSelectDialogBuilder build() {
        //导入布局文件，获取到整个布局的视图对象
        view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_layout, null);
        //根据View对象获取布局对象
        layout = (LinearLayout) view.findViewById(R.id.lLayout_select_bg);
        photoText = (TextView) view.findViewById(R.id.tv_select_photo);
        videoText = (TextView) view.findViewById(R.id.tv_select_video);
        fileText = (TextView) view.findViewById(R.id.tv_select_file);
        audioText = (TextView) view.findViewById(R.id.tv_select_audio);
        textText = (TextView) view.findViewById(R.id.tv_select_text);

        // The dialog uses the CustomDialogStyle theme. After the view is set, the layout's width
        // is fixed at 85% of the display width truncated to int, so 1080 px gives 918 px, and its
        // height wraps its content.
        dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(view);
        //在这里，获取到宽度
        //设置对话框的大小
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 设置音频
     */
    public PhotoSelectDialogBuilder setAudioClickListener(final View.OnClickListener listener) {
        // The wrapper runs the caller's listener first and then dismisses the dialog, so the
        // listener still sees the dialog open; if the listener throws, the dismiss is skipped. The
        // other setters follow the same pattern.
        audioText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置你的操作事项
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * 设置照片
     */
    public PhotoSelectDialogBuilder setPhotoClickListener(final View.OnClickListener listener) {
        photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置你的操作事项
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * 设置文字
     */
    public PhotoSelectDialogBuilder setTextClickListener(final View.OnClickListener listener) {
        textText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置你的操作事项
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }
    /**
     * 设置视频
     */
    public PhotoSelectDialogBuilder setVideoClickListener(final View.OnClickListener listener) {
        videoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置你的操作事项
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * 显示对话框
     */
    public void show() {
        // Shows the same Dialog instance each time, so calling it again after a dismiss keeps the
        // listeners already attached.
        dialog.show();

    }

}
