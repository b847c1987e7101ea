/*
 * Shows one airport's details. initData gets the airport either by loading it through the DAO
 * using the "airid" extra on an IO coroutine, or from the parcelable "thAirport" extra.
 * bindAirport then fills the header with the image, region, level, type, coordinates and today's
 * sunrise and sunset, and builds three tabbed fragments. mFragmentList and mTitle are filled in
 * bindAirport and read by the pager adapter and the tab mediator, so their positions must line up.
 * onCreate must inflate the binding before initData and the click wiring, since both touch binding
 * views.
 */
package com.brilator.views.activity.airport.navigable

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.brilator.app.BaseActivity
import com.brilator.app.BaseApplication
import com.brilator.beans.airport.SceneGraphBean
import com.brilator.beans.airport.ThAirport
import com.brilator.entities.airport.ThAirportDao
import com.brilator.module.di.persistence.AppDatabase
import com.brilator.utils.AppLog
import com.brilator.views.ImagePagerActivity
import com.brilator.views.fragment.airport.navigable.GaapAirportDetailInfoFragment
import com.brilator.views.fragment.airport.navigable.NavigableAirportBaseInfoFragment
import com.brilator.views.fragment.airport.navigable.NavigableAirportObstaclesFragment
import com.brilator.views.fragment.airport.navigable.NavigableAirportRegulationsFragment
import com.brilator.views.sanhu.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.CollapsingTabPageBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigableAirportDetailActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: CollapsingTabPageBinding

    /**
     * Set by loadAirport on the IO thread or taken from the intent, then read by bindAirport and
     * onClick; it stays null if neither gives an airport.
     */
    var thAirport: ThAirport? = null
    var airid: String? = null
    /**
     * Passed unchanged as the first argument to both sun-time computations.
     */
    private val referenceLongitude = 180.0
    /**
     * Hours added to each computed sun time before formatting; a result of 22.5 plus 8 gives 30.5,
     * which formatHours wraps to "6:30:00".
     */
    private val utcOffset = 8

    @SuppressLint("SimpleDateFormat")
    val dateformat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Lazy, so the database is reached only on first DAO use, which happens on the IO dispatcher
     * in loadAirport.
     */
    private val thAirportDaoLazy: ThAirportDao by lazy { createThAirportDao() }

    /**
     * Filled in bindAirport in base-info, regulations, obstacles order; the adapter hands out
     * these same instances rather than creating new ones.
     */
    var mFragmentList = ArrayList<Fragment>()
    /**
     * Tab labels by position, matching the mFragmentList indices.
     */
    var mTitle = ArrayList<String>()
    private fun initData() {
        airid = intent.getStringExtra("airid")
        // The id extra wins over a parcelable airport; the parcelable extra is used only when the
        // id is absent.
        if (airid != null) {
            // lifecycleScope resumes on the main thread and is cancelled when the activity is
            // destroyed, so binding is skipped if the activity dies during the load.
            lifecycleScope.launch {
                // 在IO线程中执行数据库操作
                withContext(Dispatchers.IO) {
                   // Only the IO worker waits here; the value stored in thAirport is visible to
                   // the bindAirport call after withContext returns.
                   loadAirport(airid!!)
                }

                // 在主线程中更新UI
                bindAirport(thAirport)
            }
        } else {
            // Null if the extra is missing, in which case bindAirport shows only defaults.
            thAirport = intent.getParcelableExtra("thAirport") as ThAirport?
            bindAirport(thAirport)
        }
    }

    private fun initView() {
        
    }


    private fun lisenter() {
        binding.firstCard.setOnClickListener(this)
        binding.frameContainer.setOnClickListener(this)
    }

    // 将小时数（含小数）格式化为 时:分:秒
    private fun formatHours(hours: Double): String {
        // Wraps by a single 24-hour step each way, so inputs from -24 up to just under 48 land in
        // 0..24; for example, -1.25 becomes 22.75.
        var parameter = hours
        if (parameter < 0) {
            parameter = 24 + parameter
        }
        if (parameter >= 24) {
            parameter -= 24.0
        }

        var formattedTime = parameter.toInt().toString() + ":"

        // Turns the fractional hour into minutes; for 22.75 that is 45, giving "22:45:".
        val minutes = parameter % 1 * 60
        // Pads to two digits; toInt truncates, so 5.9 minutes shows "05".
        if (minutes < 10) {
            formattedTime += "0" + minutes.toInt() + ":"
        } else {
            formattedTime += minutes.toInt().toString() + ":"
        }

        // Turns the fraction of a minute into seconds; 1.5 hours gives 30 minutes and 0 seconds,
        // so "1:30:00".
        val seconds = minutes % 1 * 60
        if (seconds < 10) {
            formattedTime += "0" + seconds.toInt()
        } else {
            formattedTime += seconds.toInt().toString()
        }

        return formattedTime
    }

    fun loadAirport(airid : String) {
            // Runs on the IO dispatcher from initData and only stores the result, leaving all UI
            // work to bindAirport.
            thAirport = thAirportDao.getItemById(airid)
    }
    /**
     * Routes every DAO access through the lazy delegate.
     */
    private val thAirportDao: ThAirportDao
        get() = thAirportDaoLazy

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun bindAirport( thAirport: ThAirport?){


        AppLog.errorTagged("xiaoming", "thAirport 名称----" + thAirport?.name)
        // Uses the parameter, not the field; with a null airport the title is cleared.
        binding.titleText.setText(thAirport?.name)
        try {
            // Only the first scene image is shown in the header. With no images, the default
            // drawable loads, and Glide failures fall back to the same drawable.
            if (thAirport != null && !thAirport.sceneGraph.isNullOrEmpty()) {
                val downUrl = thAirport.sceneGraph?.get(0)?.downUrl
                Glide.with(this)
                    .load(downUrl)
                    .placeholder(R.drawable.default_airport)
                    .error(R.drawable.default_airport)
                    .into(binding.iconImage)
            } else {
                Glide.with(this)
                    .load(R.drawable.default_airport)
                    .placeholder(R.drawable.default_airport)
                    .error(R.drawable.default_airport)
                    .into(binding.iconImage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (thAirport != null) {
            val longitudeStr = thAirport.lng
            val latitudeStr = thAirport.lat
            if (!longitudeStr.isNullOrEmpty() && !latitudeStr.isNullOrEmpty()) {
                // Coordinates arrive as strings and are parsed here; sun times are shown only when
                // both are non-empty.
                val longitude = longitudeStr.toDouble()
                val latitude = latitudeStr.toDouble()

                try {
                    // Formatting and then parsing strips the time of day, so both computations get
                    // today's midnight in epoch milliseconds.
                    val dateStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
                    val date = dateformat.parse(dateStr) as Date

                    val sunset =
                        GaapAirportDetailInfoFragment.computeSunset(referenceLongitude, longitude, latitude, date.getTime()) + utcOffset
                    val sunrise =
                        GaapAirportDetailInfoFragment.computeSunrise(referenceLongitude, longitude, latitude, date.getTime()) + utcOffset

                    // labelEleven gets sunrise and labelNine gets sunset; any exception above
                    // leaves both labels as they were.
                    binding.labelEleven.setText(formatHours(sunrise))
                    binding.labelNine.setText(formatHours(sunset))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Codes 1 to 7 pick a fixed region label; other values or a null airport leave the
        // subtitle untouched.
        if (thAirport?.area == 1) {
            binding.subtitleText.setText("东北")
        } else if (thAirport?.area == 2) {
            binding.subtitleText.setText("中南")
        } else if (thAirport?.area == 3) {
            binding.subtitleText.setText("华东")
        } else if (thAirport?.area == 4) {
            binding.subtitleText.setText("华北")
        } else if (thAirport?.area == 5) {
            binding.subtitleText.setText("新疆")
        } else if (thAirport?.area == 6) {
            binding.subtitleText.setText("西北")
        } else if (thAirport?.area == 7) {
            binding.subtitleText.setText("西南")
        }
        // Levels 1 to 3 show A1 to A3 and level 4 shows B; other values leave the label unchanged.
        if (thAirport?.level == 1) {
            binding.labelSeven.setText("A1")
        } else if (thAirport?.level == 2) {
            binding.labelSeven.setText("A2")
        } else if (thAirport?.level == 3) {
            binding.labelSeven.setText("A3")
        } else if (thAirport?.level == 4) {
            binding.labelSeven.setText("B")
        }

        // Type codes 1 to 4 pick fixed type labels; any other value leaves labelSix unchanged.
        if (thAirport?.type == 1) {
            binding.labelSix.setText("跑道型机场")
        } else if (thAirport?.type == 2) {
            binding.labelSix.setText("直升机场")
        } else if (thAirport?.type == 3) {
            binding.labelSix.setText("水上机场")
        } else if (thAirport?.type == 4) {
            binding.labelSix.setText("跑道/表面")
        }
        // Shows the latitude and longitude fields as text, separate from the lat and lng fields
        // used for the sun times.
        binding.labelTwo.setText(thAirport?.latitude)
        binding.labelFour.setText(thAirport?.longitude)

        // Each fragment is added only if newInstance returns non-null, so the list may hold fewer
        // than three pages.
        if (thAirport != null) {
            val baseInfoFragment = NavigableAirportBaseInfoFragment.newInstance(thAirport)
            if (baseInfoFragment != null) mFragmentList.add(baseInfoFragment)
        }
        if (thAirport != null) {
            val regulationsFragment= NavigableAirportRegulationsFragment.newInstance(thAirport)
            if( regulationsFragment!= null) mFragmentList.add(regulationsFragment)
        }

        if (thAirport != null) {
            val obstaclesFragment = NavigableAirportObstaclesFragment.newInstance(thAirport)
            if (obstaclesFragment != null) mFragmentList.add(obstaclesFragment)
        }

        // Titles are added unconditionally, in the same order as the fragments above.
        mTitle.add("基础信息")
        mTitle.add("机场细则")
        mTitle.add("障碍物")
        // The adapter uses the activity's fragment manager and lifecycle; its item count follows
        // mFragmentList, not mTitle.
        val pagerAdapter: FragmentStateAdapter = object : FragmentStateAdapter(
            supportFragmentManager, lifecycle
        ) {
            override fun createFragment(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getItemCount(): Int {
                return mFragmentList.size
            }
        }
        binding.viewPager.adapter = pagerAdapter
        // attach links the tabs to the pages, and each tab's text is read from mTitle at its page
        // position.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(mTitle[position])
        }.attach()
    }

    override fun onClick(v: View?) {
        val id = v?.getId()
        if (id == R.id.navigable_card) {
            try {
                // Requires a non-empty scene list before opening the image viewer.
                if (thAirport?.sceneGraph != null && thAirport?.sceneGraph!!.isEmpty() == false
                ) {
                    val intent = Intent(this, ImagePagerActivity::class.java)
                    // Collects every scene image URL in order for the pager; the start index 0 and
                    // imagePath both point at the first image.
                    val stringList = thAirport?.sceneGraph?.stream()
                        ?.map(SceneGraphBean::downUrl)
                        ?.collect(Collectors.toList())
                    intent.putStringArrayListExtra(
                        "image_urls",
                        stringList as ArrayList<String>?
                    )
                    intent.putExtra("image_index", 0)
                    intent.putExtra("imagePath", thAirport?.sceneGraph?.get(0)?.downUrl)
                    startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (id == R.id.commonTitleBackView) {
            // Returns RESULT_OK with result "modifyFinish" to the caller before closing.
            val intent = Intent()
            intent.putExtra("result", "modifyFinish")
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because initData and lisenter dereference binding, a lateinit property
        // that throws if it is still unset.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_navigable_airport
        )
        initView()
        initData()
        lisenter()
    }


    companion object {
        /**
         * Gets the application-wide context from BaseApplication, so the DAO does not depend on
         * this activity's context.
         */
        private fun createThAirportDao(): ThAirportDao {
            val appContext: Context = BaseApplication.getAppContext()

            return AppDatabase.getInstance(appContext)
                .thAirportDao()
        }
    }
}
