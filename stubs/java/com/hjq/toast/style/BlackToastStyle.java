package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

/**
 * Stands in for com.hjq.toast.style.BlackToastStyle of the Toaster library (served by no
 * registry): white text on a dark rounded background.
 */
public class BlackToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        TextView view = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(getTextColor());
        view.setTextSize(14);
        GradientDrawable background = new GradientDrawable();
        background.setColor(getBackgroundColor());
        background.setCornerRadius(10 * density);
        view.setBackground(background);
        return view;
    }

    protected int getTextColor() {
        return Color.WHITE;
    }

    protected int getBackgroundColor() {
        return 0xB3000000;
    }
}
