/*
 * Shows a partial-shadow popup from the XPopup library with two text buttons. It pins the inner
 * container to the end edge and passes a click on either button, along with the popup, to the one
 * listener given at construction.
 */
package com.brilator.module.ui.meltano.line.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brilator.views.sanhu.R;
import com.lxj.xpopup.impl.PartShadowPopupView;

public class ButtonListPopup extends PartShadowPopupView implements View.OnClickListener {
    /**
     * The handler gets the popup and the clicked view; the view's id tells which of the two
     * buttons was pressed.
     */
    public interface OnButtonClickListener {
        void onButtonClick(ButtonListPopup popup, View view);
    }

    private final OnButtonClickListener onButtonClickListener;

    public ButtonListPopup(@NonNull Context context, OnButtonClickListener onButtonClickListener) {
        super(context);
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Runs after super.onCreate() has inflated the layout, and edits the existing params in
        // place; the cast requires R.id.ll's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.ll).getLayoutParams();
        layoutParams.gravity = Gravity.END;
        TextView itemEditTV = findViewById(R.id.itemEditTV);
        TextView itemBiasTV = findViewById(R.id.itemBiasTV);
        itemEditTV.setOnClickListener(this);
        itemBiasTV.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.flightitem_line_popup_button;
    }

    @Override
    public void onClick(View v) {
        // With a null listener, clicks do nothing.
        if (this.onButtonClickListener != null) {
            this.onButtonClickListener.onButtonClick(this, v);
        }
    }
}
