package filter

import android.text.InputFilter
import android.text.Spanned
import com.brilator.utils.ToastUtil

/**
 * Lets a whole number be typed only while it stays within [min, max]; a keystroke that would leave
 * the range is dropped and the tips, when given, are shown.
 */
class InputFilterMinMax(
    private val min: Int,
    private val max: Int,
    private val tips: String?
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        // An emptied field is allowed, so the value can be retyped.
        if (result.isEmpty()) return null
        val value = result.toIntOrNull()
        if (value != null && value in min..max) return null
        if (!tips.isNullOrEmpty()) ToastUtil.getDefault().showToast(tips)
        return ""
    }
}
