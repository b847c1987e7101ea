/*
 * Builds a loading dialog from the dialog_loading layout with loadingStyle and puts msg in
 * tipTextView. It shows the dialog before returning it, so the caller only has to dismiss it.
 */
package com.brilator.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilator.views.sanhu.R;

/**
 * 加载中弹框
 */
public class LoadingDialogHelper
{
	/** 创建加载中弹框 */
	public static Dialog createLoadingDialog(Context context, String msg)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.dialog_loading, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText(msg);

		Dialog loadingDialog = new Dialog(context, R.style.loadingStyle);
		// The back key cancels the dialog, but touches outside it don't.
		loadingDialog.setCancelable(true);// 可以用“返回键”取消
		// 点击外部不消失
		loadingDialog.setCanceledOnTouchOutside(false);

		// The dialog_loading_view layout becomes the content, stretched to fill the dialog.
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		loadingDialog.show();

		return loadingDialog;
	}
}
