/*
 * Chains a row of EditText cells into one code entry and sends that code to the join-company
 * endpoint. bindEditTexts gives each cell a NextFocusWatcher to move forward, a focus listener
 * that clears the cell and raises the keyboard, and a delete-key listener to step back.
 * joinCompany2 sends the saved token with yzm off the main thread. JoinCompanyObserver then clears
 * the token and offers logout on code 200, or toasts the server message for any other code.
 */
package com.brilator.views.fragment.more.userinfo.joincompany

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.brilator.app.BaseApplication
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.networks.RetrofitClient
import com.brilator.utils.PreferenceUtils
import com.brilator.utils.ToastUtil
import com.brilator.views.diapopu.Img_MessageDialog
import com.brilator.views.sanhu.R
import app.ui.util.ValueCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class JoinCompanyViewModel : ViewModel() {
    // 获得焦点时清空内容，并在软键盘未显示时弹出软键盘
    private fun onEditFocusChange(activity: FragmentActivity, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (view is EditText) {
                // The cleared text reaches NextFocusWatcher with length 0, so clearing a cell
                // never moves focus forward by itself.
                view.setText("")
            }
            if (!KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.showSoftInput(view)
            }
        }
    }

    // 当前输入框为空时按删除键，焦点回到上一个输入框
    private fun onDelKey(
        current: EditText,
        previous: EditText?,
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (current.text.isBlank() && previous != null) {
                previous.requestFocus()
            }
        }
        // Returning false leaves DEL to normal handling. If the cell was already blank, the focus
        // move also clears the previous cell through onEditFocusChange, so delete in an empty
        // third cell empties and focuses the second.
        return false
    }

    fun joinCompany2(
        context: FragmentActivity,
        yzm: String
    ) {
        val token = PreferenceUtils.getPref("token", "")

        // Results arrive on the main thread, which the observer's toasts and dialog rely on.
        RetrofitClient.getInstance().createService(HttpService::class.java)
            .joinCompany(token, yzm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(JoinCompanyViewModel.JoinCompanyObserver(context))
    }

    class JoinCompanyObserver(private val activity: FragmentActivity) :
        ProgressObserver<ObjectResponse<String>>(activity, true, true, true) {
        override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
            ToastUtil.getDefault().showToast(responeThrowable!!.message)
        }

        override fun onComplete() {
        }

        override fun onSuccess(t: ObjectResponse<String>) {
            if (t != null) {
                if (t.code == 200){
                    // The token is cleared before the dialog shows, so it is already empty when
                    // the dialog's click calls BaseApplication.logout.
                    PreferenceUtils.putPref("token", "")
                    Img_MessageDialog()
                        .withImageResId(R.drawable.ic_duigou)
                        .withMessage("加入成功")
                        .withClickListener { onLogoutClick(activity, it) }.show(activity.supportFragmentManager, "")
                }else{
                    ToastUtil.getDefault().showToast(t.msg)
                }
            } else {
                ToastUtil.getDefault().showToast(null)
            }
        }

        private fun onLogoutClick(activity: FragmentActivity, view: View) {
            BaseApplication.logout(activity)
        }
    }

    /**
     * Pass null as lastEdittext for the first cell and as nextEdittext for the last. iCell fires
     * only from the last cell, once that cell holds non-blank text.
     */
    fun bindEditTexts(
        fragmentActivity: FragmentActivity,
        lastEdittext: EditText?,
        currentEdittext: EditText,
        nextEdittext: EditText?,
        iCell: ValueCallback<Boolean>? = null
    ) {
        currentEdittext.addTextChangedListener(NextFocusWatcher(nextEdittext, iCell))

        currentEdittext.setOnFocusChangeListener { view, hasFocus ->
            onEditFocusChange(fragmentActivity, view, hasFocus)
        }

        currentEdittext.setOnKeyListener { view, keyCode, event ->
            onDelKey(currentEdittext, lastEdittext, view, keyCode, event)
        }
    }

}
