/*
 * Shows the details of one civil-aviation airport. onCreate passes the "naipId" extra to the view
 * model and observes its state. A Success state fills the header, fires a separate image request
 * and sets up four tabs whose fragments get the record's ad_hp_id or code_id. The header also
 * shows today's sunrise and sunset, computed from the record's coordinates. naipUrl is shared
 * state: the image request sets it, and the picture click reads it to open a full-screen viewer.
 */
package com.brilator.views.activity.airport.civilAviation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding2.CollapsingTabsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brilator.app.BaseActivity
import com.brilator.entities.NaipAdHp
import com.brilator.networks.RetrofitClient
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.HttpService
import com.brilator.networks.ObjectResponse
import com.brilator.networks.ProgressObserver
import com.brilator.utils.AppLog
import com.brilator.utils.DmsCoordUtil
import com.brilator.utils.StringUtils
import com.brilator.utils.ToastUtil
import com.brilator.viewmodel.airport.civiaviation.AirportDetailState
import com.brilator.viewmodel.airport.civiaviation.AirportDetailViewModelFactory
import com.brilator.viewmodel.airport.civiaviation.AirportRepository
import com.brilator.viewmodel.airport.civiaviation.CivilAviationAirportDetailViewModel
import com.brilator.views.ImagePagerActivity
import com.brilator.views.fragment.airport.AirportDetailDataFragment
import com.brilator.views.fragment.airport.civilAviation.AirportDetailNavigationConsoleFragment
import com.brilator.views.fragment.airport.civilAviation.AirportDetailPinlvFragment
import com.brilator.views.fragment.airport.civilAviation.AirportDetailRunwayFragment
import com.brilator.views.fragment.airport.navigable.GaapAirportDetailInfoFragment
import com.brilator.views.sanhu.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Date
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class CivilAviationAirportDetailActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: CollapsingTabsBinding
    /**
     * Stays null until the picture request returns a non-empty URL, and onClick treats null or
     * empty as "no picture found".
     */
    private var naipUrl: String? = null

    /**
     * The lazy delegate runs the factory lambda only on first access, in observeViewModel. By then
     * viewModelFactory, declared below, is already set.
     */
    private val viewModel by viewModels<CivilAviationAirportDetailViewModel> { viewModelFactory }
    private val viewModelFactory = AirportDetailViewModelFactory(AirportRepository())
    private val tag = "CivilAviationAirportDetailActivity"
    private val maxLongitude = 180.0
    private val timeZoneOffset = 8
    @SuppressLint("SimpleDateFormat")
    val dateformat = SimpleDateFormat("yyyy-MM-dd")
    private val imageUrls = ArrayList<String>()
    /**
     * Kept in step with tabTitles by index, so the fragment and the title at each position belong
     * together.
     */
    var mFragmentList = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String>() // 单独存储标题

    private fun initView() {
    }

    private fun lisenter() {
        binding.cardOne.setOnClickListener(this)
        binding.contentFrame.setOnClickListener(this)
    }

    // 将小时数转换为 时:分:秒
    private fun formatTime(time: Double): String {
        var t = time
        var h = 0
        var m = 0.0
        var s = 0.0
        var ret = ""
        if (t < 0) t = 24 + t
        if (t >= 24) t -= 24
        h = t.toInt()
        ret = h.toString() + ":"
        // The fractional hour times 60 gives minutes, and the fraction of that gives seconds, so
        // each step keeps the remainder of the one before.
        m = (t % 1) * 60
        ret += if (m < 10) "0${m.toInt()}:" else "${m.toInt()}:"
        s = (m % 1) * 60
        ret += if (s < 10) "0${s.toInt()}" else s.toInt().toString()
        return ret
    }

    private fun observeViewModel() {
        viewModel.state.observe(this) { state ->
            handleViewState(state)
        }
    }

    /**
     * Loading changes nothing on screen. Error shows the message and closes the screen, so no
     * partial details stay visible.
     */
    private fun handleViewState(state: AirportDetailState) {
        when (state) {
            is AirportDetailState.Loading -> {
            }
            is AirportDetailState.Success -> {
                // 数据绑定
                val airport = state.airportData
                // Both ids come from the same loaded record. The first two tabs get ad_hp_id and
                // the last two get code_id.
                bindAirportInfo(airport)
                setupTabs(airport.ad_hp_id, airport.code_id)
            }
            is AirportDetailState.Error -> {
                // 显示错误信息
                ToastUtil.getDefault().showToast(state.message)
                finish()
            }
        }
    }

    // 设置 Tabs
    private fun setupTabs(naipId: String, codeId: String) {
        // Both lists are cleared before refilling, so a repeated Success does not add the same
        // tabs twice.
        mFragmentList.clear()
        tabTitles.clear()
        // 1. 资料 Tab
        mFragmentList.add(AirportDetailDataFragment.newInstance(naipId))
        tabTitles.add("资料")
        // 2. 跑道 Tab
        mFragmentList.add(AirportDetailRunwayFragment.newInstance(naipId))
        tabTitles.add("跑道")
        // 3. 导航台、频率 Tab
        mFragmentList.add(AirportDetailNavigationConsoleFragment.newInstance(codeId))
        // This tab group adds two fragments and two titles, so the lists reach four entries each
        // in matching order.
        mFragmentList.add(AirportDetailPinlvFragment.newInstance(codeId))
        tabTitles.add("导航台")
        tabTitles.add("频率")
        // 设置适配器
        binding.pager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            // Hands out the stored instance at each position rather than building a new one.
            override fun createFragment(position: Int): Fragment = mFragmentList[position]
            override fun getItemCount(): Int = mFragmentList.size
        }
        // 关联 TabLayout 和 ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // 添加 Tab 切换监听
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    // region 数据绑定逻辑
    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun bindAirportInfo(naipAirport: NaipAdHp) {
        // 1. 基础信息绑定
        if (naipAirport.txt_name.contains("机场")) {
            binding.captionThree.text = naipAirport.txt_name
        } else {
            binding.captionThree.text = naipAirport.txt_name + "机场"
        }
        binding.subtitleText.text = "${if(TextUtils.isEmpty(naipAirport.code_id)) "无" else naipAirport.code_id}" +
                "/" +
                "${if(TextUtils.isEmpty(naipAirport.code_iata)) "无" else naipAirport.code_iata}"
        binding.captionTwo.text = if(TextUtils.isEmpty(naipAirport.code_fir)) "无" else naipAirport.code_fir
        binding.toolbarSubtitle.text = if(TextUtils.isEmpty(naipAirport.bureau_name)) "无" else naipAirport.bureau_name
        binding.labelSix.text = if(TextUtils.isEmpty(naipAirport.code_type_mil_ops)) "无" else naipAirport.code_type_mil_ops
        // The number and its unit are joined with no space, taken straight from the record.
        binding.valueTwo.text = naipAirport.val_long_rwy.toString()+naipAirport.uom_long_rwy
        binding.tabTextFour.text = if(!TextUtils.isEmpty(naipAirport.flight_rule)) naipAirport.flight_rule else "无"
        binding.tabTextTwo.text = naipAirport.val_elev.toString()+naipAirport.uom_dist_ver
        binding.valueFour.text = naipAirport.val_mag_var.toString()

        // 图片
        RetrofitClient.getInstance().createService(HttpService::class.java).getNaipPic(naipAirport.ad_hp_id).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : ProgressObserver<ObjectResponse<String>>(this@CivilAviationAirportDetailActivity, false, false, true) {
            override fun onFailed(responeThrowable: ExceptionHandle.ResponeThrowable?) {
                AppLog.errorTagged("mingyu", "onMyError = ${responeThrowable?.message}")
                // Any failure shows the default airport picture, and naipUrl is left as it was.
                Glide.with(this@CivilAviationAirportDetailActivity).load(R.drawable.default_airport).placeholder(R.drawable.default_airport)
                    .error(R.drawable.default_airport).into(binding.iconOne)
            }
            override fun onSuccess(data: ObjectResponse<String>) {
                AppLog.errorTagged("mingyu", "naipUrl = $naipUrl")
                try {
                    // An empty URL leaves naipUrl unset and the image view untouched, so a later
                    // tap shows the "no picture" toast.
                    if (StringUtils.isNotEmpty(data?.data)) {
                        naipUrl = data?.data
                        Glide.with(this@CivilAviationAirportDetailActivity).load(data?.data).placeholder(R.drawable.default_airport)
                            .error(R.drawable.default_airport)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.iconOne)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLog.errorTagged("mingyu", "onSuccess = ${e.message}")
                }
            }
            override fun onComplete() {
            }
        })

        // 3. 天文数据计算
        try {
            // The second argument differs for longitude and latitude and is passed as given.
            val longitude = GaapAirportDetailInfoFragment.parseCoordinate(naipAirport.geo_long, 3) // 经度
            val latitude = GaapAirportDetailInfoFragment.parseCoordinate(naipAirport.geo_lat, 2)  // 纬度

            // Formatting today and parsing it back removes the time of day, so the sun
            // calculations get the millisecond value of local midnight.
            val format = SimpleDateFormat("yyyy-MM-dd").format(Date())
            val today = dateformat.parse(format)!!

            // The fixed offset of 8 is added to the hour value returned, and formatTime then wraps
            // the sum into one day.
            val sunset = timeZoneOffset + GaapAirportDetailInfoFragment.computeSunset(maxLongitude, longitude, latitude, today.time)
            val sunrise = timeZoneOffset + GaapAirportDetailInfoFragment.computeSunrise(maxLongitude, longitude, latitude, today.time)

            binding.labelTen.text = formatTime(sunrise) // 日出时间
            binding.labelEight.text = formatTime(sunset) // 日落时间

            binding.labelTwo.text = DmsCoordUtil.formatDms(latitude)
            binding.labelFour.text = DmsCoordUtil.formatDms(longitude)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.navigable_card -> {
                // Without a loaded URL there is nothing to show, so only a toast appears.
                if(TextUtils.isEmpty(naipUrl)){
                    ToastUtil.getDefault().showToast("没有查询到该机场图片")
                }else{
                    try {
                        // The list is reused on every tap, so it is cleared and holds just the one
                        // URL, which is opened at index 0.
                        imageUrls.clear()
                        imageUrls.add(naipUrl!!)
                        val intent = Intent(this@CivilAviationAirportDetailActivity, ImagePagerActivity::class.java)
                        intent.putStringArrayListExtra("image_urls", imageUrls)
                        intent.putExtra("image_index", 0)
                        intent.putExtra("imagePath", naipUrl)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.commonTitleBackView -> {
                val intent = Intent()
                intent.putExtra("result", "modifyFinish")
                // Returns RESULT_OK with "result" = "modifyFinish" to whoever started this screen
                // for a result.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_civilaviation_airport)
        // The observer is registered before the load starts, so it is in place when the load
        // begins.
        observeViewModel() // 初始化观察者
        // The id may be null if the extra is missing, and it is passed on unchecked.
        val naipId = intent.getStringExtra("naipId") // 传递机场Id
        viewModel.startLoadingAirportData(naipId)   // 执行数据加载逻辑
        initView()
        lisenter()
    }
}
