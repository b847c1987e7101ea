package app.keyboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The keyboard listeners watch the layout of the activity's content root.
 */
object KeyboardVisibility {
    fun rootView(activity: Activity): View {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return content.getChildAt(0) ?: content
    }
}
