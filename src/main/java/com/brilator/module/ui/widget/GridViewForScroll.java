/*
 * A GridView that sizes itself to its whole content height, for use inside a scrolling parent.
 */
package com.brilator.module.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class GridViewForScroll extends GridView {

    public GridViewForScroll(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public GridViewForScroll(Context context){
        super(context);
    }

    public GridViewForScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge bound makes GridView measure every row and report their total height
        // instead of scrolling internally. Shifting right by 2 keeps the size inside the 30 bits a
        // MeasureSpec leaves beside its two mode bits.
        int mExpandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);

    }

}
