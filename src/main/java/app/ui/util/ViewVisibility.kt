package app.ui.util

import android.view.View

/**
 * 根据判断设置当前view的显示隐藏
 * @param view View
 * @param isVisible Boolean?
 */
fun View.setVisibleIf(isVisible:Boolean?){
    // Null counts as false, so the view becomes GONE and frees its space.
    visibility = if (isVisible == true)  View.VISIBLE else View.GONE
}
