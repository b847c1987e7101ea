/*
 * Opens the container-based detail screen. It builds a FragmentContainerView in code and places a
 * FlightRecordContainerFragment in it. The fragment receives the record from the intent under
 * KEY_DETAILS_ITEM as its arguments. The companion holds that key and the four layout ids the
 * container uses to pick its current screen.
 */
package com.brilator.module.ui.flyrecord.detail

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import com.brilator.app.BaseActivity
import com.brilator.module.di.persistence.flyrecord.FlyRecordBean
import com.brilator.views.sanhu.R

/*
* 飞行记录详情界面；
* 把详情做成容器控件：
* 进入后，弹出layout；按下后退键再次回到start
* */
class FlyRecordDetailNewActivity : BaseActivity() {

    private fun replaceFragment() {
        val item = intent.getParcelableExtra<FlyRecordBean>(KEY_DETAILS_ITEM)
        val bundle = Bundle().apply {
            putParcelable(KEY_DETAILS_ITEM, item)
        }
        val fragment =
            FlightRecordContainerFragment().apply { arguments = bundle }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val container = FragmentContainerView(this)
        // Both the replace transaction and the restore of fragments after recreation find the
        // container by this id.
        container.id = R.id.fragment_container
        setContentView(container)

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            replaceFragment()
        }
    }

    companion object {
        const val KEY_DETAILS_ITEM = "KEY_DETAILS_ITEM"
        const val KEY_DETAILS_ResId = "KEY_DETAILS_ResId"
        const val LAYOUT_ResId_CONTENT = R.layout.flyrecord_content
        const val LAYOUT_ResId_POST = R.layout.flyrecord_post
        const val LAYOUT_ResId_PRE = R.layout.flyrecord_pre
        const val LAYOUT_ResId_START = R.layout.flyrecord_details_start
    }
}
