/*
 * Shows one obstacle's fields as text in a bottom sheet, writing "--" for any field that is null
 * or empty. The sheet opens at two thirds of the screen height and cannot be hidden by dragging.
 * initView binds to the already inflated content view and wires the close image to dismiss.
 */
package com.brilator.views.fragment.airport.navigable

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import app.databinding2.ObstacleDetailBinding
import com.blankj.utilcode.util.ScreenUtils
import com.brilator.base.BaseBottomSheetFrag
import com.brilator.beans.airport.ThBarriersBean
import com.brilator.utils.setThrottleClickListener
import com.brilator.views.sanhu.R

class NavigableObstaclesPop( private val thBarriersBean: ThBarriersBean?) : BaseBottomSheetFrag() {
    private var binding: ObstacleDetailBinding? = null

    override fun getPeekHeight(): Int {
        // Multiplies before the integer division, so a 2400 px screen gives a peek height of 1600
        // px.
        return ScreenUtils.getScreenHeight() * 2 / 3
    }

    override fun getLayoutRes(): Int {
        return R.layout.obstacle_detail
    }

    override fun isHideable(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // getContentView must be non-null when initView runs, or this assertion throws.
        binding = ObstacleDetailBinding.bind(getContentView()!!)


        binding!!.image!!.setThrottleClickListener(::onCloseClicked)


        // The coordinates are joined as longitude, then a slash, then latitude, for example
        // "116.4/39.9". Whether "--" is shown depends on the longitude value alone.
        binding!!.textSixth!!.text =
            if (TextUtils.isEmpty(thBarriersBean?.longitude)) "--" else thBarriersBean?.longitude + "/" + thBarriersBean?.latitude
        binding!!.textTenth!!.text =
            if (TextUtils.isEmpty(thBarriersBean?.remark)) "--" else thBarriersBean?.remark
        binding!!.textSecond!!.text =
            if (TextUtils.isEmpty(thBarriersBean?.distance)) "--" else thBarriersBean?.distance
        binding!!.textFourth!!.text =
            if (TextUtils.isEmpty(thBarriersBean?.elevation)) "--" else thBarriersBean?.elevation

        binding!!.textTwelfth!!.text =
            if (TextUtils.isEmpty(thBarriersBean?.signLed)) "--" else thBarriersBean?.signLed

        binding!!.textEighth!!.text =
            if (TextUtils.isEmpty(thBarriersBean?.magneticAzimuth)) "--" else thBarriersBean?.magneticAzimuth
        binding!!.textFirst!!.text =
            if (TextUtils.isEmpty(thBarriersBean?.barName)) "--" else thBarriersBean?.barName

    }

    /**
     * Closes this sheet in response to a tap on the close image.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

}
