/*
 * A bottom sheet that cannot be dragged and opens to four fifths of the screen height. It shows a
 * string resource whose lines are styled one by one. The close icon dismisses it through a
 * throttled click.
 */
package com.brilator.module.ui.mivenia

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.brilator.base.BaseBottomSheetFrag
import com.brilator.utils.ClickUtils
import com.brilator.views.sanhu.R
import app.databinding2.NoticeDialogBinding

class MiveNiaExplainDialog : BaseBottomSheetFrag() {

    companion object {
        private fun closeDialog(dialog: MiveNiaExplainDialog, v: View) {
            dialog.dismiss()
        }
    }

    override fun isDraggable() = false

    override fun getPeekHeight(): Int {
        // Integer math multiplies first: a 2400 px screen gives 2400 * 4 / 5 = 1920 px.
        return ScreenUtils.getScreenHeight() * 4 / 5
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_text_view
    }

    override fun initView() {
        // Throws if the base class has no content view yet.
        val binding = NoticeDialogBinding.bind(getContentView()!!)
        ClickUtils.setThrottleClickListener(binding.iconClose) { closeDialog(this, it) }

        val rawText = getString(R.string.mivenia_dialog_sm)
        val styledText = buildStyledText(rawText)
        binding.root.findViewById<TextView>(R.id.tv_content)?.text = styledText
    }

    // Numbered lines are bold, other non-blank lines are indented
    private fun buildStyledText(text: String): SpannableString {
        val spannableString = SpannableString(text)
        // 25.5 sp in pixels; at a scaled density of 2.0 this gives 51 px.
        val indentPx = (25.5f * resources.displayMetrics.scaledDensity).toInt()
        var currentIndex = 0

        for (line in text.split("\n")) {
            val start = currentIndex
            // Offsets refer to the full text: for "1. A\nB" the first line spans 0..4 and "B"
            // spans 5..6.
            val end = currentIndex + line.length

            if (line.isNotEmpty()) {
                // Trimming lets " 2. x" count as numbered, while the bold span still covers the
                // whole untrimmed line.
                if (line.trim().matches("^\\d+\\..*".toRegex())) {
                    spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if (line.trimStart().isNotEmpty()) {
                    spannableString.setSpan(LeadingMarginSpan.Standard(indentPx, 0), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // The extra 1 skips the "\n" that split removed.
            currentIndex += line.length + 1
        }

        return spannableString
    }
}
