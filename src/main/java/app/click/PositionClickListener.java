/*
 * Adapts View.OnClickListener to a callback that also gets a fixed position: the constructor
 * stores both, and each click forwards the position and the clicked view to
 * PositionCallback.onPositionClick.
 */
package app.click;

import android.view.View;

/**
 *
 * @Description:
 *      带位置的点击事件监听器{@link android.view.View.OnClickListener}
 */
public final class PositionClickListener implements View.OnClickListener {

	final PositionCallback callback;
	final int position;

	public PositionClickListener(PositionCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	@Override public void onClick(View v) {
		callback.onPositionClick(position, v);
	}

	/** 点击事件回调*/
	public interface PositionCallback {
		void onPositionClick(int position, View view);
	}
}
