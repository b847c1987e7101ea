/*
 * An edit text whose end compound drawable works as a clear button. The icon comes from the end
 * drawable set in the layout, or else a default drawable. Focus changes and text changes both
 * recompute whether it shows, by swapping the end slot between the icon and null. Releasing a
 * touch over the icon's area empties the text.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.brilator.views.sanhu.R;

/**
 * A search field with a clear icon at its end: the icon shows while the field has focus and text,
 * and a tap on it empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end slot. Reading it here keeps an icon that
        // the layout set.
        clearIcon = getCompoundDrawablesRelative()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, R.drawable.login_clear_edit);
        }
        // setCompoundDrawablesRelative uses the drawable's own bounds, so the bounds must be set
        // once here for the icon to show.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && length() > 0));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text set while the field is unfocused leaves the icon hidden. Clearing through
                // the icon also hides it through this same call, since the length drops to 0.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot is non-null only while the icon shows. The hit zone runs from the icon's
        // left edge to the view's right edge. For example, with a width of 600, paddingEnd of 20
        // and an icon 48 wide, releases at x ≥ 532 clear the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            int iconStart = getWidth() - getPaddingEnd() - clearIcon.getIntrinsicWidth();
            if (event.getX() >= iconStart) {
                setText("");
                // Returning true consumes the release, so the tap doesn't also go to the normal
                // text handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
