package app.addpoint

import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Checks each edit against the range. Only the upper bound is enforced while typing, and only for
 * entries without a minus sign, because a partial entry such as "1" on the way to "15" may still be
 * below min, and "-1" on the way to "-15" may still be above max. normalize() applies the bounds
 * when focus is lost.
 */
class RangeInputFilter(
    private val min: Double,
    private val max: Double,
    private val isDecimal: Boolean,
    private val maxDecimalPlaces: Int = 2
) : InputFilter {

    // ===========================
    // Interface listener
    // ===========================
    fun interface OnInvalidInputListener {
        fun onInvalidInput(valCurrent: Double, min: Double, max: Double)
    }

    private var listener: OnInvalidInputListener? = null
    fun setOnInvalidInputListener(listener: OnInvalidInputListener) {
        this.listener = listener
    }

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {

        val input = source.subSequence(start, end).toString()
        val text = dest.toString()

        // Builds the text as it would be after the edit, so checks see the whole value. Returning
        // null accepts the edit and "" rejects it.
        val newText = text.substring(0, dstart) + input + text.substring(dend)

        if (newText.isEmpty()) return null
        // A lone minus sign is kept only when negative values are in range.
        if (newText == "-") return if (min < 0) null else ""

        if (!isValid(newText)) return ""

        val valueOrNull = newText.toDoubleOrNull()
        if (valueOrNull != null) {
            if (valueOrNull > max && !newText.startsWith("-")) {
                listener?.onInvalidInput(valueOrNull, min, max)
                return ""
            }
        } else return ""

        return null
    }

    private fun isValid(str: String): Boolean {
        // Solo un punto
        if (str.count { it == '.' } > 1) return false

        // Estructura matemática
        val regex = Regex("^-?\\d*\\.?\\d*$")
        if (!regex.matches(str)) return false

        // No decimal: prohibido punto
        if (!isDecimal && str.contains(".")) return false

        // Máx decimales permitidos
        if (str.contains(".")) {
            val decimals = str.substringAfter(".")
            if (decimals.length > maxDecimalPlaces) return false
        }

        // No permitir ceros iniciales falsos: 00, 0000, -00
        if (Regex("^-?0\\d+.*").matches(str)) return false

        return true
    }

    /**
     * Normaliza el input cuando se sale del EditText (onFocusChange)
     */
    fun normalize(input: String): String {
        if (input.isEmpty() || input == "-") return ""

        val value = input.toDoubleOrNull() ?: return ""

        // Dentro del rango: solo limpiar el formato
        if (!(value < min) && !(value > max)) {
            // A whole-number field turns "4.0" into "4". toInt() truncates rather than rounds.
            if (!isDecimal && input.contains(".")) return value.toInt().toString()
            var cleaned = input
            if (cleaned.endsWith(".")) cleaned = cleaned.dropLast(1)
            return if (cleaned == "-0") "0" else cleaned
        }

        // Ajustar rango
        val clamped = value.coerceIn(min, max)

        // Formato final
        return if (isDecimal) {
            // Example with max 10 and 2 places: 12.5 clamps to 10.0, scales to 10.00 and is
            // stripped to "10". toPlainString avoids the "1E+1" form.
            BigDecimal.valueOf(clamped)
                .setScale(maxDecimalPlaces, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString()
        } else {
            clamped.toInt().toString()
        }
    }

    companion object Binder {
        fun bind(
            editText: EditText,
            filter: RangeInputFilter,
            onFocusChangeListener: (Boolean) -> Unit
        ) {
            // The signed flag is always set so "-" can be typed. The filter decides whether it
            // stays.
            editText.inputType = if (filter.isDecimal) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            editText.filters = arrayOf(filter)
            // This replaces any existing focus listener. The caller's callback runs after
            // normalization.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val current = editText.text.toString()
                    val normalized = filter.normalize(current)
                    if (current != normalized) {
                        editText.setText(normalized)
                    }
                }
                onFocusChangeListener(hasFocus)
            }
        }
    }
}
