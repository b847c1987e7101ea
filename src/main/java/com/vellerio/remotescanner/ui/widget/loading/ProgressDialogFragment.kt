/*
 * Shows a loading animation as a dialog that has no title and cannot be cancelled, with an
 * optional tip line. onCreate sets the style and blocks dismissal. onCreateView inflates the
 * binding, clears the window background and hides the tip when the shared companion message is
 * null or empty. show adds the fragment through its own transaction so that it works after the
 * host has saved state, and any failure is printed instead of thrown.
 */
package com.vellerio.remotescanner.ui.widget.loading

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.vellerio.remotescanner.R
import app.scanner.databinding.AnimLoadingBinding

class ProgressDialogFragment: DialogFragment() {
    private var binding: AnimLoadingBinding? = null
    /**
     * Throws if read before onCreateView has assigned binding.
     */
    private val getBinding get() = binding!!

    companion object {
        private var message: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.playback_loading)
        // Back presses and taps outside the dialog do not dismiss it, so it stays until code
        // dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With a transparent window only the inflated layout is drawn, not the default dialog
        // frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = AnimLoadingBinding.inflate(inflater, container, false)
        val rootView = getBinding.root
        if (message.isNullOrEmpty()) {
            getBinding.itemTvTips.visibility = View.GONE
        } else {
            getBinding.itemTvTips.visibility = View.VISIBLE
        }
        getBinding.itemTvTips.text = message

        return rootView
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Allowing state loss lets this run after onSaveInstanceState, but the dialog may then
            // be absent after the host is restored.
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
