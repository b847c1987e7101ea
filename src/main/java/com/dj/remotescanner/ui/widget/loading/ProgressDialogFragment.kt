/*
 * Shows a loading dialog with no title in the playback_loading style that the user cannot cancel.
 * Its view comes from AnimLoadingBinding, and its window background is transparent. The tip text
 * comes from the companion's message, which all instances share, and is hidden when empty. show
 * adds the fragment through its own transaction and prints any exception instead of throwing.
 */
package com.dj.remotescanner.ui.widget.loading

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.AnimLoadingBinding
import com.dj.remotescanner.R

class ProgressDialogFragment : DialogFragment() {

    private var binding: AnimLoadingBinding? = null
    /**
     * Throws when binding is null, so use it only after onCreateView has assigned it.
     */
    private val getBinding get() = binding!!

    companion object {
        /**
         * Kept in the companion, so one value serves every instance and is not saved with the
         * dialog's state.
         */
        private var message: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.playback_loading)
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // ColorDrawable(0) is fully transparent, so only the inflated layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        binding = AnimLoadingBinding.inflate(inflater, container, false)
        val parent = getBinding.root

        if (message.isNullOrEmpty()) {
            getBinding.itemTVTips.visibility = View.GONE
        } else {
            getBinding.itemTVTips.visibility = View.VISIBLE
        }
        getBinding.itemTVTips.text = message
        return parent
    }

    override fun show(fManager: FragmentManager, tag: String?) {
        try {
            val ft = fManager.beginTransaction()
            ft.add(this, tag)
            // commit throws IllegalStateException after the manager has saved its state; the catch
            // only prints it, and the dialog is then not shown.
            ft.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
