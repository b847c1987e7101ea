/*
 * Maps the string codes "0" to "6" onto line button states and resolves a code to the mipmap used
 * as the line button's icon. Both lookups treat empty or unknown codes as VISIBLE.
 */
package com.brilator.module.ui.meltano.line.popup;

import android.text.TextUtils;

import com.brilator.views.sanhu.R;

public enum LineButtonState {
    INVISIBLE("0"),
    VISIBLE("1"),
    INACTIVE("2"),
    ACTIVE("3"),
    UNSHARED("4"),
    SHARED("5"),
    BIAS("6");

    private String value;

    LineButtonState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Walks values() in order; null, empty and unmatched codes all yield VISIBLE, so the result is
     * never null. Example: "3" gives ACTIVE, "9" gives VISIBLE.
     */
    public static LineButtonState findEnumByValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return VISIBLE;
        }

        for (LineButtonState lineButtonState : values()) {
            if (lineButtonState.getValue().equals(value)) {
                return lineButtonState;
            }
        }

        return VISIBLE;
    }

    public static Integer getImgRes(String value) {
        Integer resId = R.mipmap.plotting_line_visible;
        // Every constant has a case, so the initial value only matches VISIBLE's; BIAS
        // deliberately shares the visible icon.
        switch (findEnumByValue(value)) {
            case INVISIBLE:
                resId = R.mipmap.plotting_line_invisible;
                break;
            case VISIBLE:
                resId = R.mipmap.plotting_line_visible;
                break;
            case ACTIVE:
                resId = R.mipmap.plotting_line_active;
                break;
            case INACTIVE:
                resId = R.mipmap.plotting_line_inactive;
                break;
            case SHARED:
                resId = R.mipmap.plotting_line_shared;
                break;
            case UNSHARED:
                resId = R.mipmap.plotting_line_unshared;
                break;
            case BIAS:
                resId = R.mipmap.plotting_line_visible;
                break;
        }
        return resId;
    }
}
