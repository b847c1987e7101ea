/*
 * Shows a dialog for editing the left and right bias of one line. showDialog stores the line id in
 * the companion before building the fragment, because the biasItem initializer reads it. setupView
 * then binds any stored item for that id. Edits from the layout go through the public methods, and
 * each one replaces the observable value. confirmItem passes the result to BiasManager's view
 * model to be saved.
 */
package com.brilator.module.ui.meltano.line.bias

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableParcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding2.BiasFragmentBinding
import com.blankj.utilcode.util.ScreenUtils
import com.brilator.module.di.persistence.bias.BiasItem
import com.brilator.utils.AppLog
import com.brilator.views.sanhu.R

class BiasFragment : DialogFragment() {

    /**
     * Starts as a default with a red left and a blue right color. setupView replaces it if
     * BiasManager already holds an item with the same lineID.
     */
    private val biasItem = ObservableParcelable(
        BiasItem(lineID = lineId, leftBiasColor = Color.RED, rightBiasColor = Color.BLUE)
    )
    private var binding: BiasFragmentBinding? = null

    private val mBinding get() = binding!!

    companion object {
        fun getColorList(): ArrayList<Int> = colorList

        fun getBoardIconIds(): ArrayList<Int> = boardIconIds

        private var lineId: String? = null

        /**
         * The color at each index matches the icon at the same index in boardIconIds, so board_red
         * at index 7 gives Color.RED. Indexes 0 and 3 both give Color.GREEN.
         */
        private val colorList: ArrayList<Int> = arrayListOf(
            Color.GREEN,
            Color.WHITE,
            Color.BLACK,
            Color.GREEN,
            Color.BLUE,
            Color.YELLOW,
            Color.parseColor("#FFA500"),
            Color.RED
        )

        private val boardIconIds: ArrayList<Int> = arrayListOf(
            R.mipmap.board_green_one,
            R.mipmap.board_two,
            R.mipmap.board_black,
            R.mipmap.board_green_two,
            R.mipmap.board_blue,
            R.mipmap.board_yellow,
            R.mipmap.board_seven,
            R.mipmap.board_red
        )

        fun showDialog(fragmentManager: FragmentManager, lineId: String) {
            // The new instance reads this id while it initializes biasItem, so it must be set
            // before the constructor runs.
            this.lineId = lineId
            BiasFragment().show(fragmentManager, "BiasFragment")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置无标题
        setStyle(STYLE_NO_TITLE, R.style.airport_dialog_style);
    }

    override fun onStart() {
        super.onStart()
        // Width is 80% of ScreenUtils.getScreenWidth(), truncated: 1333 gives 1066.
        val width = ScreenUtils.getScreenWidth() * 0.8f
        dialog?.window?.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BiasFragmentBinding.inflate(inflater, container, false)
        setupView()
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupView() {
        AppLog.errorTagged("BiasFragment", "setupView lineId:$lineId")
        // Only the first item with a matching lineID is used, and a copy of it is set instead of
        // the stored object.
        BiasManager.obtain().items.find { it.lineID == lineId }?.let { biasItem.set(it.copy()) }
        mBinding.setFragment(this)
        mBinding.setBiasItem(biasItem)
        mBinding.setLabelList(boardIconIds)
        mBinding.setValueList(colorList)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.executePendingBindings()
    }

    fun updateBiasDistance(edit: Editable?, left: Boolean) {
        AppLog.errorTagged("BiasFragment", "afterTextChanged left:$left text:$edit")
        val item = biasItem.get() ?: return
        // An empty field becomes "0". Input such as "05" loses one leading zero and becomes "5". A
        // lone "0" is left unchanged.
        if (edit.isNullOrEmpty()) {
            if (left) item.leftBiasDistance = "0"
            else item.rightBiasDistance = "0"
            // ObservableField only notifies when the new value is a different reference. The
            // fields were changed in place, so a fresh copy is set to make the bindings refresh.
            biasItem.set(item.copy())
        } else if (edit.length > 1 && edit.startsWith("0")) {
            // strip the leading zero
            if (left) item.leftBiasDistance = edit.toString().removeRange(0, 1)
            else item.rightBiasDistance = edit.toString().removeRange(0, 1)
            biasItem.set(item.copy())
        }
    }

    fun setBiasColor(whichLeft: Int, drawItem: Int) {
        val item = biasItem.get() ?: return
        // The clicked icon's position picks the color at the same index. A whichLeft of 0 sets the
        // left color, and any other value sets the right.
        val find = boardIconIds.indexOf(drawItem)
        if (whichLeft == 0) item.leftBiasColor = colorList[find] else item.rightBiasColor =
            colorList[find]
        biasItem.set(item.copy())
    }

    fun confirmItem() {
        val item = biasItem.get() ?: return

        BiasManager.obtain().getViewModel().saveItem(item)
        // The dialog closes without waiting for the save, which runs in the view model's
        // coroutine.
        dismissAllowingStateLoss()
    }
}
