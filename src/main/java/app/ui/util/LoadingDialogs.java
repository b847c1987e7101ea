/*
 * Builds a loading dialog and shows it before returning it. The layout is inflated and the message
 * goes into its tip text. The inner layout then becomes the content of a Dialog with the loading
 * style, which the back key can cancel but a touch outside cannot.
 */
package app.ui.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myeventlibrary.R;

public class LoadingDialogs {
    /** 创建一个加载对话框
     * @param context 上下文
     * @param msg 加载对话框显示的文本
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with a null root, so the root's XML layout params are ignored;
        // its size comes from the MATCH_PARENT params given at setContentView.
        View v = inflater.inflate(R.layout.dialog_loading_myevent, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);// 加载布局
        // 主要地方，找到TextView显示提示
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        tipTextView.setText(msg);// 设置加载信息
        Dialog loadingDialog = new Dialog(context, R.style.loadingStyle);// 创建自定义样式dialog
        loadingDialog.setCancelable(true);// 按返回键是否取消
        loadingDialog.setCanceledOnTouchOutside(false);// 点击loading以外不取消loading对话框。
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        // The dialog is already on screen when returned, so callers only keep it to dismiss it.
        loadingDialog.show();
        return loadingDialog;
    }
}
