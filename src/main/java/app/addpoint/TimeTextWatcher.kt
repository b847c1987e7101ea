/*
 * Keeps an EditText shaped as HH:MM:SS while typing: afterTextChanged keeps the first six digits,
 * rebuilds the text through formatDigits and moves the cursor to the end. beforeTextChanged flags
 * a deleted colon so that the digit before it goes too, and the updating flag stops the watcher's
 * own replace from re-entering.
 */
package app.addpoint

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TimeTextWatcher(private val editText: EditText) : TextWatcher {

    private var updating = false
    private var deleting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Detectar si se está borrando un ':'
        deleting = count == 1 && after == 0 && s?.get(start) == ':'
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (updating || s == null) return
        updating = true
        try {
            if (deleting) {
                val pos = editText.selectionStart
                if (pos > 0) {
                    // Deleting only the colon would be undone by reformatting, so the digit before
                    // the cursor is removed as well.
                    s.delete(pos - 1, pos)
                }
                deleting = false
            }

            val raw = s.toString().replace("[^0-9]".toRegex(), "").take(6)
            val formatted = formatDigits(raw)

            if (formatted != s.toString()) {
                s.replace(0, s.length, formatted)
                editText.setSelection(formatted.length) // cursor al final
            }
        } finally {
            updating = false
        }
    }


    private fun formatDigits(digits: String): String {
        val b = StringBuilder()
        // A leading digit above 2 cannot start an hour, so it becomes the units digit, and "930"
        // is shaped as "09:30".
        val padded = if (digits.isNotEmpty() && digits[0] > '2') ("0" + digits).take(6) else digits
        padded.forEachIndexed { i, d ->
            val n = d.toString().toInt()
            when (i) {
                0 -> if (n <= 2) b.append(d) else b.append("0$d") // HH
                1 -> {
                    val h0 = b.getOrNull(0)?.toString()?.toInt() ?: 0
                    // Caps hours at 23: after a first digit 2, any second digit above 3 becomes 3,
                    // so "2459" becomes "23:59".
                    val ch = if (h0 == 2 && n > 3) '3' else d
                    b.append(ch)
                }
                2 -> if (n <= 5) b.append(d) else b.append('5') // MM<60
                3 -> b.append(d) // unidad MM
                4 -> if (n <= 5) b.append(d) else b.append('5') // SS
                5 -> b.append(d) // SS
            }
            if ((i == 1 && padded.length > 2) || (i == 3 && padded.length > 4)) {
                if (b.last() != ':') b.append(":")
            }
        }
        return b.toString()
    }
    fun format(input: String): String {
        if (input.isEmpty()) return ""

        // Rellenar con ceros a la izquierda hasta llegar a 6 dígitos (HHMMSS)
        val normalized = input.replace(":", "").padStart(6, '0')

        // Left-padding makes a short value such as "930" read as "00:09:30", while live typing
        // gives "09:30".
        return formatDigits(normalized)
    }
}
