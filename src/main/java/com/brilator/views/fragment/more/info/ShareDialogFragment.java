/*
 * Shows a full-screen dialog with a transparent window that fades in and slides up two panels, and
 * offers to share the app through the system chooser. onCreateDialog inflates the layout, wires
 * click handling and starts the staggered entrance animation on a handler. onStart then stretches
 * the window to the whole screen. Tapping the background dismisses it, tapping the more panel
 * shares and dismisses, and tapping the code panel does nothing.
 */
package com.brilator.views.fragment.more.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.brilator.views.sanhu.R;

public class ShareDialogFragment extends DialogFragment  {

    /**
     * Set in onCreateDialog and used as the context for inflation and animation loading.
     */
    private Activity activity;


    private LinearLayout moreLayout, shareLayout;
    private LinearLayout codeLayout, codeShareLayout;
    private RelativeLayout rootLayout;
    private ImageView qrImage;

    /**
     * Kept so the click listeners can dismiss the dialog.
     */
    private   Dialog dialog;
    private  Handler handler ;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The no-argument Handler binds to the calling thread's looper, here the main thread that
        // runs onCreateDialog.
        handler = new Handler();
        activity = requireActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        dialog = new Dialog(activity);
        //填充对话框的布局
        View layout = inflater.inflate(R.layout.dialog_share, null);
        rootLayout = layout.findViewById(R.id.lLayoutBg);
        moreLayout = layout.findViewById(R.id.layout_more);
        shareLayout = layout.findViewById(R.id.share_ll);
        codeShareLayout = layout.findViewById(R.id.ll_code_share);
        qrImage = layout.findViewById(R.id.iv_url);
        codeLayout = layout.findViewById(R.id.code);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });
        moreLayout.setOnClickListener(new ShareClickListener());
        // Giving the code panel a listener makes it consume taps, so they do not fall through to
        // rootLayout and dismiss the dialog.
        codeLayout.setOnClickListener(new EmptyClickListener());
        //对话框的窗口
        Window window = dialog.getWindow();
        /*
         * 去除黑色圆角背景框
         */
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        // Must come after the findViewById calls because it uses those views.
        startEntranceAnimation(activity);
        return dialog;
    }
    /**
     * 开场动画
     *
     * @param context
     */
    private void startEntranceAnimation(final Context context) {

        // Both panels are hidden first so neither shows before its slide-up starts; the code panel
        // appears at 100 ms and the more panel at 300 ms while the root fades in.
        moreLayout.setVisibility(View.INVISIBLE);
        codeLayout.setVisibility(View.INVISIBLE);
        //加载弹出动画
        Animation dialogEnter = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        rootLayout.startAnimation(dialogEnter);

        //延迟300ms显示从底到顶的动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                moreLayout.setVisibility(View.VISIBLE);
                Animation moreEnter = AnimationUtils.loadAnimation(context, R.anim.anim_translate_up);
                moreLayout.startAnimation(moreEnter);
            }
        }, 300);

        //延迟100ms显示从底到顶的动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                codeLayout.setVisibility(View.VISIBLE);
                Animation codeEnter = AnimationUtils.loadAnimation(context, R.anim.anim_translate_up);
                codeLayout.startAnimation(codeEnter);
            }
        }, 100);

    }
    /**
     * 点击后分享并关闭对话框
     */
    class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The chooser is started before the dialog is dismissed.
            shareApp(v);
             dismissDialog();
        }
    }

    class EmptyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }

    public void shareApp(View view) {
        //创建分享的Intent
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setAction(Intent.ACTION_SEND);
        // The message embeds the app_name string resource.
        intent.putExtra(Intent.EXTRA_TEXT, "我正在使用《" + getResources().getString(R.string.app_name) + "》畅游世界，快来一起探索吧~\n下载地址:");
        intent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions lets the root background cover the screen and catch taps
        // meant to dismiss.
        dialog.getWindow().setLayout(width, height);
    }

    public void dismissDialog(){
        // Guards against a call made before onCreateDialog has created the dialog.
        if (dialog != null){
            dialog.dismiss();
        }
    }
}
