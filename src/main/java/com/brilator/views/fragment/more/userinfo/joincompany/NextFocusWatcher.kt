/*
 * Moves focus to the next cell as soon as the watched field holds any text. On the last cell,
 * which has no next field, it reports true to the callback once the text is non-blank.
 */
package com.brilator.views.fragment.more.userinfo.joincompany

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ui.util.ValueCallback

class NextFocusWatcher(nextEditText: EditText?, callback:ValueCallback<Boolean>?): TextWatcher {
    private var nextEditText: EditText?=null
    private var callback:ValueCallback<Boolean>?=null

    init {
        this.nextEditText = nextEditText
        this.callback = callback
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (nextEditText == null && (s != null && !s.isBlank()) && callback != null){
            callback!!.onResult(true)
        }
        if (s != null){
            // Empty text, such as the text left when the focus listener clears a cell, moves
            // nothing.
            if (s.length > 0) nextEditText?.requestFocus()
        }
    }
}
