/*
 * Shows one airport's basic details through a data-bound layout and lets the user dial the number
 * shown in the timeZoneText view. newInstance stores the airport as a parcelable argument under
 * "thAirport", and onCreate reads it back. onCreateView then inflates the binding, binds the
 * airport and attaches the click handler, so the airport must already be read by then; a missing
 * argument leaves it null.
 */
package com.brilator.views.fragment.airport.navigable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.AirportBaseInfoBinding
import com.brilator.beans.airport.ThAirport
import com.brilator.module.common.BaseFragment
import com.brilator.module.common.CommonUiHelper
import com.brilator.utils.ToastUtil

/**
 * 机场基本信息页面
 */
class NavigableAirportBaseInfoFragment: BaseFragment() {

    private lateinit var binding: AirportBaseInfoBinding
    //机场
    private var airport: ThAirport? = null

    companion object {

        /**
         * The key "thAirport" must match the key read back in onCreate.
         */
        fun newInstance(thAirport: ThAirport) = NavigableAirportBaseInfoFragment().apply {
            arguments = Bundle().apply {
                putParcelable("thAirport", thAirport)
            }
        }

        private fun dialPhoneNumber(fragment: NavigableAirportBaseInfoFragment, view: View) {//电话按钮
            // Empty text or the "--" placeholder counts as no number, so a toast is shown instead
            // of dialing.
            if (fragment.binding.timeZoneText.text.isNullOrEmpty() || fragment.binding.timeZoneText.text == "--") {
                ToastUtil.getDefault().showToast("联系电话为空")
            } else {
                // Any exception from starting the call is caught and reported with a toast, so the
                // tap does not crash the screen.
                try {
                    CommonUiHelper.callPhoneFragment(
                        fragment.requireActivity(), fragment.binding.timeZoneText.text.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.getDefault().showToast("拨打电话失败，请手动拨打客服电话")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            airport = requireArguments().getParcelable("thAirport")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AirportBaseInfoBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.setAirport(airport)
        // Applies the bound values at once, so the views already show the airport when the root is
        // returned.
        binding.executePendingBindings()

        binding.timeZoneText.setOnClickListener { view -> dialPhoneNumber(this@NavigableAirportBaseInfoFragment, view) }
    }

}
