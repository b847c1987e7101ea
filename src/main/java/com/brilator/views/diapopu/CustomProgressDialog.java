/*
 * Shows one shared loading dialog through static methods. showProgressDialog dismisses any dialog
 * still showing, builds a new one for an Activity context, and shows it unless that activity is
 * finishing. dismissProgress hides the dialog and drops the reference. A null or non-Activity
 * context creates nothing. All three static methods synchronize on the class, so show and dismiss
 * calls do not interleave.
 */
package com.brilator.views.diapopu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilator.views.sanhu.R;

import java.lang.ref.WeakReference;

/**
 * 自定义progressdialog loading框
 */
public class CustomProgressDialog extends Dialog implements DialogInterface.OnCancelListener {

	private static volatile CustomProgressDialog instance;
	private WeakReference<Context> contextRef;

	public static synchronized void showProgress(Context context) {
		showProgressDialog(context, true);
	}

	public static synchronized void showProgressDialog(Context context,
			boolean b) {
		if (instance != null && instance.isShowing()) {
			instance.dismiss();
		}
		if (context != null) {

			if (context instanceof Activity) {
				instance = new CustomProgressDialog(context);
				// The flag decides whether the back key can cancel the dialog; a tap outside never
				// does.
				instance.setCancelable(b);
				instance.setCanceledOnTouchOutside(false);
				if (instance != null && !instance.isShowing()
						&& (!((Activity) context).isFinishing())) {
					instance.show();
				}
			}
		}
	}

	public static synchronized void dismissProgress() {
		if (instance != null && instance.isShowing()) {
			instance.dismiss();
		}
		instance = null;
	}

	private CustomProgressDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		contextRef = new WeakReference<Context>(context);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_custom_progress, null);
		addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		setOnCancelListener(this);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}
}
