/*
 * Screen for entering a six-character company invite code in six separate boxes. initData sets the
 * title from the "data" extra and indexes the boxes 0 to 5 in editTexts. initListener, which runs
 * after it, passes each box with its previous and next box to bindEditTexts, using null at the
 * ends, and gives the last box a submit callback. submitCode runs from that callback or the
 * throttled button. It checks that all six boxes are filled and hands the joined code to
 * joinCompany2.
 */
package com.brilator.views.fragment.more.userinfo.joincompany

import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.brilator.app.BaseActivity
import com.brilator.utils.ToastUtil
import com.brilator.utils.setThrottleClickListener
import app.databinding2.JoinCompanyBinding

/**
 * 加入公司
 */
class JoinCompanyActivity : BaseActivity() {
    private lateinit var binding: JoinCompanyBinding

    private val viewModel by viewModels<JoinCompanyViewModel>()

    /**
     * Keys 0 to 5 follow box order, and submitCode relies on that order to build the code.
     */
    private var editTexts: MutableMap<Int, EditText> = mutableMapOf()

    private fun initData() {
        val title = intent.getStringExtra("data")

        binding.apply {
            commonTitleBinding.apply {
                titleText.text = title
                backView.setOnClickListener { finish() }
            }
            edtJoin1.also { editTexts[0] = it }
            edtJoin2.also { editTexts[1] = it }
            edtJoin3.also { editTexts[2] = it }
            edtJoin4.also { editTexts[3] = it }
            edtJoin5.also { editTexts[4] = it }
            edtJoin6.also { editTexts[5] = it }
        }
    }

    private fun initListener() {
        // 六个输入框依次联动，最后一格输入完成后直接提交
        viewModel.bindEditTexts(this, null, binding.edtJoin1, binding.edtJoin2)
        viewModel.bindEditTexts(this, binding.edtJoin1, binding.edtJoin2, binding.edtJoin3)
        viewModel.bindEditTexts(this, binding.edtJoin2, binding.edtJoin3, binding.edtJoin4)
        viewModel.bindEditTexts(this, binding.edtJoin3, binding.edtJoin4, binding.edtJoin5)
        viewModel.bindEditTexts(this, binding.edtJoin4, binding.edtJoin5, binding.edtJoin6)
        viewModel.bindEditTexts(this, binding.edtJoin5, binding.edtJoin6, null) {
            submitCode()
        }
        binding.submitButton.setThrottleClickListener {
            submitCode()
        }

        KeyboardUtils.showSoftInput(binding.edtJoin1)
    }

    private fun submitCode() {
        KeyboardUtils.hideSoftInput(binding.submitButton)
        // Collects the boxes that are empty or hold only whitespace. The first of them gets focus
        // and the keyboard below.
        val undoEditText = editTexts.values.filter {
            it.text.isBlank()
        }
        if (undoEditText.isEmpty()) {
            var code = ""
            // Appends the boxes by index, so boxes holding 1, 2, 3, 4, 5 and 6 give "123456".
            // Index equals key because the keys were added as 0 to 5.
            editTexts.keys.forEachIndexed { index, i ->
                code += editTexts[index]?.text
            }
            // Also rejects boxes holding more than one character, since a total of 7 characters
            // fails this check even with all boxes filled.
            if (code.length != 6) {
                ToastUtil.getDefault().showToast("请输入完整的6位邀请码")
            } else {
                viewModel.joinCompany2(this, code)
            }
        } else {
            ToastUtil.getDefault().showToast("请输入完整的6位邀请码")
            undoEditText.first().apply {
                requestFocus()
                KeyboardUtils.showSoftInput(this)
            }
        }
    }

    /**
     * The binding is inflated before initData and initListener because both read its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JoinCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initListener()
    }
}
