/*
 * A dropdown popup with edit and delete actions for one route point, built on XPopup's
 * PartShadowPopupView. The point and its list index come in through the constructor. onCreate
 * aligns the content to the end edge and routes both items to onClick. onClick hands the point and
 * index to the OnPointActionListener and then dismisses the popup. Editing is refused, with a
 * toast chosen by itemType, while the point has no id.
 */
package com.brilator.module.ui.routeplan.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.brilator.entities.LinePoint;
import com.brilator.utils.ToastUtil;
import com.brilator.views.sanhu.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class RoutePlanButtonPopup extends PartShadowPopupView implements View.OnClickListener {

    /**
     * Null when the one-argument constructor is used; onClick then ignores every tap.
     */
    private LinePoint linePoint;
    /**
     * Passed back unchanged to the listener so the caller can find the point in its own list.
     */
    private int index;

    private OnPointActionListener listener;

    public interface OnPointActionListener {
        void onDelete(LinePoint linePoint, int index);

        void onEdit(LinePoint linePoint, int index);
    }

    /**
     * Leaves linePoint and listener null, so taps neither call back nor dismiss the popup.
     */
    public RoutePlanButtonPopup(Context context) {
        super(context);
    }


    public RoutePlanButtonPopup(Context context, LinePoint linePoint, int index, OnPointActionListener onPointActionListener) {
        super(context);
        this.linePoint = linePoint;
        this.index = index;
        this.listener = onPointActionListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Casting to FrameLayout.LayoutParams requires the layout's ll view to sit directly in a
        // FrameLayout, or a ClassCastException is thrown here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.ll).getLayoutParams();
        layoutParams.gravity = Gravity.END;
        findViewById(R.id.itemEdit).setOnClickListener(this);
        findViewById(R.id.itemDelete).setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.routeplan_button_popup;
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Returning before the switch also skips dismiss(), so the popup stays open.
        if (linePoint == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.itemEdit:
                // A null or empty id blocks editing. itemType 0 and 2 each get their own message
                // and any other value gets the third. The listener is not told.
                if (TextUtils.isEmpty(linePoint.getId())) {
                    if (linePoint.itemType == 0) {
                        ToastUtil.getDefault().showToast("\u8bf7\u4ece\u641c\u7d22\u5217\u8868\u4e2d\u9009\u62e9\u8d77\u70b9");
                    } else if (linePoint.itemType == 2) {
                        ToastUtil.getDefault().showToast("\u8bf7\u4ece\u641c\u7d22\u5217\u8868\u4e2d\u9009\u62e9\u7ec8\u70b9");
                    } else {
                        ToastUtil.getDefault().showToast("\u8bf7\u4ece\u641c\u7d22\u5217\u8868\u4e2d\u9009\u62e9\u9014\u5f84\u70b9");
                    }

                    dismiss();
                    return;
                }

                if (listener != null) {
                    listener.onEdit(linePoint, index);
                }

                dismiss();
                break;

            // Delete has no id check, so a point that was never picked from search can still be
            // removed.
            case R.id.itemDelete:
                if (listener != null) {
                    listener.onDelete(linePoint, index);
                }

                dismiss();
                break;

            default:
                break;
        }
    }


}
