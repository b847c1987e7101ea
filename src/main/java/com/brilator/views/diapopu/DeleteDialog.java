/*
 * A dialog built on the application context that inflates the delete layout in onCreate and
 * surrounds super.show() with WindowUtil calls on its window: beforeShow runs first, then
 * afterShow and finish once the dialog is showing.
 */
package com.brilator.views.diapopu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.brilator.app.BaseApplication;
import com.brilator.utils.WindowUtil;
import com.brilator.views.sanhu.R;

public class DeleteDialog extends Dialog {

	Window window;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.dialog_custom_delete, null);
		setContentView(contentView);

	}

	@Override
	public void show() {
		window = getWindow();
		WindowUtil.beforeShow(window);
		super.show();
		WindowUtil.afterShow(window);
		WindowUtil.finish(window);
	}

	/**
	 * The constructor is protected, so instances come from subclasses or from this package.
	 */
	protected DeleteDialog() {
		super(BaseApplication.getAppContext());
	}
}
