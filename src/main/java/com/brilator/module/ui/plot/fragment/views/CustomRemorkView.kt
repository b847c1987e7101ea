/*
 * A text input view with a live character counter. It inflates layout_remorks into itself and
 * reads the hint, maximum length and starting remark from XML attributes. A text watcher on
 * searchInput keeps the counter and the length limit in step. Reading and setting the remark both
 * go through the binding, so they depend on bindView having run in init.
 */
package com.brilator.module.ui.plot.fragment.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.brilator.views.R.styleable
import com.brilator.views.sanhu.R

import app.databinding2.SearchInputBinding

class CustomRemorkView(context: Context?, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {
    var hintText = ""
    var maxCount = 100
    private var binding: SearchInputBinding? = null

    init {
        background
        // Styleable indices 0, 1 and 2 are read as hint, maximum count and starting remark. A null
        // context or a missing attribute falls back to the fixed hint, an empty remark and 100.
        val modelArr = context?.obtainStyledAttributes(attributeSet, styleable.CustomRemork)
        hintText = modelArr?.getString(0) ?: "请输入"
        val remark = modelArr?.getString(2) ?: ""
        // The current maxCount is passed as the default, so a missing attribute keeps 100.
        maxCount = modelArr?.getInt(1, maxCount) ?:maxCount
        modelArr?.recycle()
        bindView()
        // The binding only exists after bindView, so the remark is applied here
        setRemarkText(remark)
    }

    private fun bindView() {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_remorks, this, true)
        binding?.searchInput?.hint = hintText
        binding?.searchInput?.setText(getRemarkText())
        // The counter starts at zero. Setting the remark afterwards in init fires the watcher,
        // which rewrites the counter to the real length.
        binding?.titleView?.text = "0/$maxCount"
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            private var previousText = ""
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                previousText = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Cut the input down to maxCount characters and update the counter
                if (s.length > maxCount) {
                    // This setText fires afterTextChanged again with the cut text, which then
                    // takes the else branch. Example: with maxCount 100, a paste reaching 105
                    // characters keeps the first 100, puts the cursor at 100 and shows 100/100.
                    binding?.searchInput?.setText(s.subSequence(0, maxCount))
                    binding?.searchInput?.setSelection(s.subSequence(0, maxCount).length)
                    binding?.titleView?.text = "${s.subSequence(0, maxCount).length}/$maxCount"
                } else {
                    binding?.titleView?.text = "${s.length}/$maxCount"
                }
            }
        })
    }

    val parentView: LinearLayout
        get() = binding?.listLayout!!

    fun getText(): String {
        return binding?.searchInput?.text.toString()
    }

    fun getRemarkText():String{
        // When the binding or the input is null, the safe-call chain yields null, and toString
        // turns it into the string "null".
        return binding?.searchInput?.text.toString()
    }

    fun setRemarkText(value: String) {
        // The watcher runs on this too, so a value longer than maxCount is cut and the counter is
        // refreshed.
        binding?.searchInput?.setText(value)
    }
}
