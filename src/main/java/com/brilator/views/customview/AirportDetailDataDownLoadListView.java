/*
 * Extends ExpandableListView with a smooth scroll to a child given by group and child index, and
 * with a measure pass that makes the list as tall as all its rows.
 */
package com.brilator.views.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class AirportDetailDataDownLoadListView extends ExpandableListView {

    public AirportDetailDataDownLoadListView(Context context) {
        super(context);
    }

    public AirportDetailDataDownLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirportDetailDataDownLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The flat position counts one row for each earlier group plus the children of each expanded
     * one, then the target group row, then the child offset. For example, group 0 expanded with 3
     * children, group 1 collapsed and a target of group 2 child 1 gives 1+3+1+1+1 = 7.
     */
    public void smoothScrollToGroupChild(int groupPosition, int childPosition) {
        //根据组位置groupPosition和子位置childPosition的值，将其转换为在列表中的实际位置
        int pos = 0;
        //根据groupPosition位置前面所有组的展开情况计算groupPosition位置子视图实际在其列表中的位置
        for (int i = 0; i < groupPosition; i++) {
            //自身位置+1
            pos++;
            //判断前面的组是否处于展开状态，如果展开则再加上该组的孩子数
            if (isGroupExpanded(i)) {
                pos += this.getExpandableListAdapter().getChildrenCount(i);
            }
        }
        //自身位置+1
        pos++;
        //再将子视图在整个列表中的位置加在方法中
        pos += childPosition;
        super.smoothScrollToPosition(pos);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, so with AT_MOST
        // every row is measured and the list takes its full height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        getLayoutParams().height = getMeasuredHeight();
    }
}
