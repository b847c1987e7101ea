/*
 * Shows a remark input with a hint and a live counter in the form typed/max. XML attributes give
 * the hint, the initial text and the maximum length. setupViews inflates the layout into this
 * view, and the initial text is set afterwards so the watcher updates the counter. The watcher
 * cuts any longer text back to maxCount characters, moves the cursor to the end and refreshes the
 * counter.
 */
package com.example.comm.commonmodul.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.example.myeventlibrary.R
import myevent.binding.ItemRemarkBinding

class CustomRemorkView : RelativeLayout {
    private var binding: ItemRemarkBinding? = null
    /**
     * Read once in setupViews, so a later change does not reach the edit field.
     */
    var hintText: String = ""
    /**
     * Both directions go through the binding, so a set made before setupViews has no effect.
     */
    var remarkText: String
        get() = binding?.remarkEdit?.text.toString()
        set(value) {
            binding?.remarkEdit?.setText(value)
        }
    /**
     * The watcher reads it on each change, so a new value applies from the next edit onward.
     */
    var maxCount: Int = 100

    constructor(context: Context?, attributeSet: AttributeSet):super(context, attributeSet){
        val  typedArray = context?.obtainStyledAttributes(attributeSet,R.styleable.CustomRemork)
        // Falls back to 请输入 when no hint attribute is given. maxCount falls back to 100 when its
        // attribute is missing.
        hintText = typedArray?.getString(R.styleable.CustomRemork_remarkHintText)?:"请输入"
        val initialRemark = typedArray?.getString(R.styleable.CustomRemork_remarkText)?:""
        maxCount = typedArray?.getInt(R.styleable.CustomRemork_remarkMaxCount,maxCount)?:100
        typedArray?.recycle()
        setupViews()
        // 布局创建后再填入初始内容
        remarkText = initialRemark
    }

    private fun setupViews() {
        binding = DataBindingUtil.inflate<ItemRemarkBinding>(
            LayoutInflater.from(this@CustomRemorkView.context),
            R.layout.layout_remorks_myevent, this, true
        )
        // 设置提示文案和输入内容
        binding?.remarkEdit?.hint = hintText
        binding?.remarkEdit?.setText(remarkText)
        // The counter starts at 0/maxCount, for example 0/100, before any text is entered.
        val endStr = 0.toString() + "/" + maxCount

        binding?.tipsText?.text = endStr
        // 监听编辑文字变化
        binding?.remarkEdit?.addTextChangedListener(object : TextWatcher {
            private var previousText: String = ""

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                previousText = s.toString() // 记录变化前的文本
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s:Editable) {
                // For example, with maxCount 100, pasting 120 characters sets the first 100, puts
                // the cursor at 100 and shows 100/100. That setText runs this watcher again with
                // 100 characters, which takes the else branch.
                if (s.length > maxCount) {
                    binding?.remarkEdit?.setText(s.subSequence(0,maxCount))
                    binding?.remarkEdit?.setSelection(s.subSequence(0,maxCount).length)
                    binding?.tipsText?.text = s.subSequence(0,maxCount).length.toString() + "/" + maxCount
                } else {
                    binding?.tipsText?.text = s.length.toString() + "/" + maxCount
                }
            }
        })
    }

    val parentView:LinearLayout
        get() = binding?.remarkLayout!!
    val text:String
        get() = binding?.remarkEdit?.text.toString()

}
