/*
 * Holds a wheel's adapter, current index and look settings for code under test; none of the look
 * setters change what the view does.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stands in for com.contrarywind.view.WheelView of Android-PickerView (served by no registry): a
 * plain view that keeps a wheel's items, its current item and its look, and tells the listener
 * when the current item is set. It draws nothing.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private boolean isOptions;
    private String label;
    private float lineSpacingMultiplier;
    private int textColorOut;
    private int textColorCenter;
    private int dividerColor;
    private DividerType dividerType = DividerType.FILL;
    private int textXOffset;
    private float textSize;
    private Typeface typeface;
    private boolean centerLabel = true;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // Clamps into 0..count-1, so 7 on a five-item adapter gives 4, and a missing or empty
        // adapter gives 0; the real wheel reports a selection after a scroll settles, not from
        // this setter.
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this.currentItem);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setIsOptions(boolean options) {
        isOptions = options;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setTypeface(Typeface font) {
        this.typeface = font;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }
}
