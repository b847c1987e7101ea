/*
 * Shows a transparent progress dialog with no title and an optional line of tip text. Callers go
 * through create(), which stores the tip in the companion and attaches the FragmentManager, and
 * then call showDialog(). onCreateView reads the shared tip only when the view is built, so the
 * text shown is whatever the latest create() stored at that moment.
 */
package com.example.comm.commonmodul.retrofit.loading

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.example.myeventlibrary.R

class ProgressDialogFragment : DialogFragment() {

    /**
     * Tips live in the companion, so all instances share them. Each create() call overwrites the
     * tips used by dialogs created earlier.
     */
    companion object {
        private var tips: String? = null

        fun create(
            fragmentManager: FragmentManager?,
            tempTips: String?
        ):  ProgressDialogFragment {
            tips = tempTips
            // Holding the manager on the instance lets showDialog() take no argument.
            return  ProgressDialogFragment().also { it.fragmentManager = fragmentManager }
        }
    }

    private var fragmentManager: FragmentManager? = null

    private var rootView: View? = null


    fun showDialog() {
        // A dialog built without create(), or with a null manager, is never shown and gives no
        // error.
        if (fragmentManager != null) {
            show(fragmentManager!!,
                "ProgressDialogFragment_Document"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.CustomProgressDialog
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background means only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView = inflater.inflate(
            R.layout.anim_progressdialog_myevent,
            container,
            false
        )
        // A null or empty tip hides the TextView instead of leaving a blank line.
        if (tips == null || tips!!.isEmpty()) {
            rootView?.findViewById<TextView>(R.id.itemTVTips)?.visibility = View.GONE
        } else {
            rootView?.findViewById<TextView>(R.id.itemTVTips)?.visibility = View.VISIBLE
            rootView?.findViewById<TextView>(R.id.itemTVTips)?.text = tips
        }
        return rootView
    }

    /**
     * The fragment is added with a plain commit inside try/catch, so a failed transaction, such as
     * one after state is saved, is printed instead of crashing the app.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
