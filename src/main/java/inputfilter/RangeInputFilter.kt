package inputfilter

import android.text.InputFilter
import android.text.Spanned
import com.brilator.utils.ToastUtil

/**
 * Accepts an edit only when the resulting text is a whole number within min..max (a lone "-" is
 * let through while min is negative, as the start of a negative number); otherwise the edit is
 * dropped and tips is shown as a toast.
 */
class RangeInputFilter(
    private val min: Int,
    private val max: Int,
    private val tips: String
) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val newText = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (newText.isEmpty()) return null
        if (newText == "-") return if (min < 0) null else ""
        val value = newText.toIntOrNull()
        if (value != null && value in min..max) return null
        ToastUtil.getInstance().showToast(tips)
        return ""
    }
}
