/*
 * Shows five switches that turn watermark fields on or off and saves each change to UserPrefs.
 * onCreate inflates the binding first, then initView sets the status bar and loads each switch's
 * saved state, and only after that does lisenter attach this activity as the switches' listener.
 * onCheckedChanged then writes each toggle back under its own preference key.
 */
package com.brilator.views.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.brilator.app.BaseActivity
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import com.gyf.immersionbar.ImmersionBar
import app.databinding2.WatermarkBinding

class WaterMarkSettingsActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned in onCreate before initView and lisenter run; reading it earlier throws.
     */
    private lateinit var binding: WatermarkBinding

    private fun finishActivity(activity: WaterMarkSettingsActivity, view: View) {
        activity.finish()
    }

    fun initView() {
        // nightMode defaults to false. The status bar colour is the same in both branches; only
        // the font changes, light in night mode and dark otherwise.
        if (UserPrefs.getPreferences("nightMode", false) as Boolean) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.common_title_white)
                .statusBarDarkFont(false, 0.2f)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarColor(R.color.common_title_white)
                .statusBarDarkFont(true, 0.2f)
                .init()

        }


        // Every key defaults to true, so an unset preference shows as enabled. Listeners are not
        // attached yet, so these assignments write nothing back.
        binding.switchFirst.isChecked = UserPrefs.getPreferences("accuracy", true) as Boolean
        binding.switchFifth.isChecked = UserPrefs.getPreferences("time", true) as Boolean
        binding.switchSecond.isChecked = UserPrefs.getPreferences("altitude", true) as Boolean

        binding.switchThird.isChecked = UserPrefs.getPreferences("bear", true) as Boolean
        binding.switchFourth.isChecked = UserPrefs.getPreferences("latlng", true) as Boolean

        binding.toolbarBinding.titleText.text = "水印设置"
    }

    fun lisenter() {
        // Tapping back closes the activity; the clicked view is not used.
        binding.toolbarBinding.backContainer.setOnClickListener { view -> finishActivity(this, view) }

        binding.switchFirst.setOnCheckedChangeListener(this)
        binding.switchSecond.setOnCheckedChangeListener(this)
        binding.switchThird.setOnCheckedChangeListener(this)
        binding.switchFifth.setOnCheckedChangeListener(this)
        binding.switchFourth.setOnCheckedChangeListener(this)

    }


    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // buttonView is asserted non-null. An id not listed below matches no branch and saves
        // nothing.
        when (buttonView!!.id) {
            R.id.tipsAccuracy -> UserPrefs.putPref("accuracy", isChecked)
            R.id.tipsAltitude -> UserPrefs.putPref("altitude", isChecked)
            R.id.tipsBear -> UserPrefs.putPref("bear", isChecked)
            R.id.tipsLatLng -> UserPrefs.putPref("latlng", isChecked)
            R.id.tipsTime -> UserPrefs.putPref("time", isChecked)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WatermarkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        lisenter()
    }


}
