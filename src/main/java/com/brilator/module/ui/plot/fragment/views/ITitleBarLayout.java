/*
 * Declares click listeners for a title bar's left and right sides, plus three position constants.
 */
package com.brilator.module.ui.plot.fragment.views;

import android.view.View;

public interface ITitleBarLayout {


    enum POSITION{
        LEFT, MIDDLE, RIGHT
    }
    void setOnLeftClickListener(View.OnClickListener listener);
    void setOnRightClickListener(View.OnClickListener listener);

}
