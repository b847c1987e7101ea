/*
 * Shows a five-page swipeable introduction in full screen and opens LoginActivity when the user
 * taps the last page. onCreate binds the layout first, then initView inflates every page into
 * pageViews, records the current version name, wires the last-page tap and attaches the adapter.
 * GuidePagerAdapter never creates views; it adds and removes the same inflated instances by
 * position. The tap subscription is kept in disposables, which onDestroy disposes.
 */
package com.brilator.views.activity.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.brilator.app.BaseActivity
import com.brilator.utils.AppUtils
import com.brilator.utils.AppVersionUtils
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import com.jakewharton.rxbinding4.view.clicks
import app.databinding2.ViewPagerBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class GuideActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView runs; initView reads viewPager from it.
     */
    private lateinit var bingding: ViewPagerBinding
    /**
     * List order is page order; the adapter indexes it by position, so it must be filled before
     * the adapter is set.
     */
    private val pageViews = mutableListOf<View>()
    private val disposables = CompositeDisposable()
    private fun Disposable.track() {
        disposables.add(this)
    }

    //获取页面信息
    fun getView(resId: Int): View {
        // With a null parent, the root's layout_* attributes in each page XML are not applied.
        return LayoutInflater.from(this).inflate(resId, null)
    }

    //初始化页面content内容
    fun initView() {
        pageViews.add(getView(R.layout.pager_item_one))
        pageViews.add(getView(R.layout.pager_item_two))
        pageViews.add(getView(R.layout.pager_item_three))
        pageViews.add(getView(R.layout.pager_item_four))
        pageViews.add(getView(R.layout.pager_item_five))

        // Written on entry rather than on completion, so SplashActivity skips the guide next
        // launch even if the user leaves before the last page.
        UserPrefs.putPref("versionNameGuide", AppVersionUtils.getVersionName(this))
        // Index size - 1 is 4 for the five pages. throttleFirst passes the first tap and drops
        // further taps within one second, so a double tap cannot start LoginActivity twice.
        pageViews[pageViews.size - 1].clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this@GuideActivity, LoginActivity::class.java)
                // Clears the task so Back from login cannot return to the guide.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }.track()

        bingding.viewPager.adapter = GuidePagerAdapter()
        bingding.viewPager.addOnPageChangeListener(PageChangeListener())
    }

    //viewPager适配器
    inner class GuidePagerAdapter : PagerAdapter() {
        /**
         * Detaches the cached view only; it stays in pageViews and is added again when the page
         * comes back.
         */
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            (container as ViewPager).removeView(pageViews[position])
        }

        override fun getCount(): Int {
            return pageViews.size
        }

        /**
         * The view itself is the key object, which isViewFromObject matches by equality.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            (container as ViewPager).addView(pageViews[position])
            return pageViews[position]
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view == item
        }
    }

    //page切换监听
    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {}
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the content view is set.
        AppUtils.setFullScreen(this)
        bingding = DataBindingUtil.setContentView(this, R.layout.activity_guide)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
