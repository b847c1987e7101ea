/*
 * Shows an AlertDialog that asks for a name and passes a valid one to the callback. When the text
 * is empty or longer than 20 characters, submit shows a toast and leaves the dialog open;
 * otherwise it calls accept and dismisses.
 */
package com.example.documentmanagerlib.dialog

import android.app.AlertDialog
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.example.commonmodul.utile.Callback2
import com.hjq.toast.Toaster
import app.documents.ui.DialogAddFolderBinding

object NameInputDialog {
    fun show(fragmentActivity: FragmentActivity, iCell: Callback2<String>) {
        // 使用 DataBinding 加载布局
        val binding = DialogAddFolderBinding.inflate(fragmentActivity.layoutInflater)

        // 创建并设置 AlertDialog
        val builder = AlertDialog.Builder(fragmentActivity)
        builder.setView(binding.root)
        val dialog = builder.create()

        // 设置事件监听器
        binding.tvTitle.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvSubmit.setOnClickListener {
            val folderName = binding.etFolderName.text.toString()
            // The text is not trimmed, so a name made only of spaces passes; 20 characters is
            // accepted and 21 is rejected.
            if (TextUtils.isEmpty(folderName)) {
                Toaster.show("文档名字不能为空")
            } else if (folderName.length > 20) {
                Toaster.show("文档名称长度不能超过20个字符")
            } else {
                iCell.accept(folderName)
                dialog.dismiss()
            }
        }

        // 显示对话框
        dialog.show()

        // 设置宽度为屏幕的 85%
        if (dialog.window != null) {
            val params = dialog.window!!.attributes
            // Set after show(); e.g. a screen 1080 px wide gives (1080 * 0.85).toInt() = 918 px.
            params.width = (fragmentActivity.resources.displayMetrics.widthPixels * 0.85f).toInt()
            dialog.window!!.attributes = params
        }
    }
}
