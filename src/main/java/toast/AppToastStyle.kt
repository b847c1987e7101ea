package toast

import android.graphics.Color
import com.hjq.toast.style.BlackToastStyle

/** The app's toasts: white text on the dark rounded background, a little more opaque. */
class AppToastStyle : BlackToastStyle() {
    override fun getTextColor(): Int = Color.WHITE

    override fun getBackgroundColor(): Int = 0xCC000000.toInt()
}
