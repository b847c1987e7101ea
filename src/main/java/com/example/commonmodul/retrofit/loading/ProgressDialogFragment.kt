/*
 * Loading dialog shown as a DialogFragment with optional tip text. newInstance stores the tip in
 * the shared companion field and the FragmentManager on the instance. showProgress then adds the
 * fragment through the overridden show, and onCreateView reads the tip to show or hide the text
 * view. The style is set in onCreate, before the view is built.
 */
package com.example.commonmodul.retrofit.loading

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.documentmanagerlib.R

class ProgressDialogFragment : DialogFragment() {
    companion object {
        /**
         * The tips live in the companion, so every instance shares them and the latest newInstance
         * call decides them.
         */
        private var tips : String? = null

        //使用newInstance为了保存传递参数.
        fun newInstance(manager: FragmentManager?, tempTips: String? = null):ProgressDialogFragment{
            tips = tempTips
            return ProgressDialogFragment().also { it.manager = manager }
        }

    }
    private var contentView: View? = null
    private var manager : FragmentManager? = null

    fun showProgress(){
        // Without a manager from newInstance, nothing is shown.
        val target = manager ?: return
        // show中包含了commit()
        show(target, "ProgressDialogFragment_Document")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomProgressDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = inflater.inflate(R.layout.anim_progressdialog, container, false)

        // Null or empty tips hide the text view instead of showing a blank line.
        if(!tips.isNullOrEmpty()){
            contentView?.findViewById<TextView>(R.id.itemTVTips)?.visibility = (View.VISIBLE)
            contentView?.findViewById<TextView>(R.id.itemTVTips)?.text = tips
        }else{
            contentView?.findViewById<TextView>(R.id.itemTVTips)?.visibility = (View.GONE)
        }

        return contentView
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment and commits directly instead of using DialogFragment's own show; any
        // failure of the transaction is printed, not thrown.
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
