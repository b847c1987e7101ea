// Stand-in for XPopup's BasePopupView (XPopup is not served on Maven Central): inflates the
// subclass's layout once, shows it over the activity's content beside its anchor, and tells the
// callback when it shows and when it is dismissed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private View atView;
    private PopupPosition position;
    private XPopupCallback callback;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    public void setup(View atView, PopupPosition position, XPopupCallback callback) {
        this.atView = atView;
        this.position = position;
        this.callback = callback;
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        Activity activity = findActivity(getContext());
        if (activity == null || getParent() != null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (atView != null) {
            int[] anchor = new int[2];
            int[] origin = new int[2];
            atView.getLocationInWindow(anchor);
            content.getLocationInWindow(origin);
            // Only Top is taken into account: Left, Right, Bottom and no position all place the
            // popup full width below the anchor, whereas XPopup lays an attached popup out on the
            // side that is asked for.
            params.topMargin = position == PopupPosition.Top
                    ? Math.max(0, anchor[1] - origin[1] - atView.getHeight())
                    : anchor[1] - origin[1] + atView.getHeight();
        }
        content.addView(this, params);
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (callback != null) callback.onDismiss(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
