/*
 * Keeps the cursor of an EditText at the end of its text. The constructor moves the cursor there,
 * and every later selection change moves it back, so a tap or drag inside the text still leaves a
 * caret after the last character.
 */
package com.brilator.views.activity.compute;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cl.log.R;

public class LastInputEditText extends AppCompatEditText {
    public LastInputEditText(Context context) {
        this(context, null);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        // Uses the editTextStyle attribute from that R class as the default style, as the
        // two-argument constructor of an EditText does.
        this(context, attrs, R.attr.editTextStyle);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelection(getText().length());
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Both branches set the same selection, so the cursor goes to the end whatever the enabled
        // or focus state is.
        if (this.isEnabled() && this.hasFocus() && this.hasFocusable()) {
            this.setSelection(this.getText().length());
        } else {
            this.setSelection(this.getText().length());
        }
    }
}
