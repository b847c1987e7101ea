/*
 * Hosts a two-page document list in a ViewPager2 linked to a TabLayout, with each page expected to
 * be a DocumentListFragment supplied by DocumentFragmentAdapter. onCreate reads a launch mode from
 * the intent and then builds the views. A page-change callback tracks the list on screen so the
 * search button can hand it back to the adapter. A positive launch mode locks the screen to one
 * tab by hiding the tabs and disabling swipes. Each onResume makes sure the download and cache
 * directories exist, working on an IO thread.
 */
package com.example.documentmanagerlib.fragment.downloadfile

import app.documents.DocumentFragmentAdapter
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.FileUtils
import com.example.commonmodul.base.BaseActivity
import com.example.commonmodul.utile.setDebouncedClickListener
import com.example.commonmodul.utile.setInvisible
import com.example.documentmanagerlib.fragment.downloadfile.list.DocumentListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import document.config.StoragePaths
import app.constants.Constants
import app.documents.ui.ActivityDocumentDownloadBinding

@Suppress("DEPRECATION")
class DocumentDownLoadActivity : BaseActivity() {
    private lateinit var binding: ActivityDocumentDownloadBinding
    private var idx = 0
    private var launchMode = -1
    private val pagerAdapter = DocumentFragmentAdapter(this)
    private var currentFragment: DocumentListFragment? = null
    private val tabTitles = arrayOf("公司资料", "公共资料")

    override fun getLayoutView(): ViewBinding {
        return ActivityDocumentDownloadBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1, which keeps both tabs usable; only a null intent falls back to
        // 1, which locks the screen to the first tab.
        launchMode = intent?.getIntExtra(Constants.getDataKey(), -1) ?: 1
        setupViews()

    }

    private fun setupViews() {
        binding.imgSearch.setDebouncedClickListener(::onSearchClick)
        binding.imgBack.setDebouncedClickListener(::onBackClick)

        // 配置 TabLayout
        binding.apply {
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            viewPager.adapter = pagerAdapter

            // 页面切换时记录当前列表
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    try {
                        // A failed cast or an out-of-range index is swallowed, so currentFragment
                        // keeps its previous value, which stays null until a page has been
                        // selected.
                        currentFragment = pagerAdapter.getFragments()[position] as DocumentListFragment
                    } catch (e: Exception) {
                    }
                }
            })

            // 正确绑定 TabLayout 和 ViewPager2
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(tabTitles[position])
            }.attach()
        }

        // Runs after attach(), so the mediator has already created the tabs; before that, getTabAt
        // would return null and no tab would be selected.
        if (launchMode > 0) {
            binding.tvTitle.text = "资料下载"
            binding.tabLayout.setInvisible(true)
            binding.viewPager.isUserInputEnabled = false
            when (launchMode) {
                // Mode 1 shows the first page and mode 2 the second; any other positive mode keeps
                // the default page with the tabs hidden.
                1 -> binding.tabLayout.getTabAt(0)?.select()
                2 -> binding.tabLayout.getTabAt(1)?.select()
            }
        }
    }

    private fun onSearchClick(view: View) {
        // Passes the tracked list, which may still be null, to the adapter.
        pagerAdapter.resumeFragment(currentFragment)
    }

    private fun onBackClick(view: View) {
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Disabling the transition here covers every exit path that calls finish(), not only the back
     * button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    // 记录当前选中的 Tab 位置
    var tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The !! throws if the listener is ever given a null tab.
            idx = tab?.position!!
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    override fun onResume() {
        super.onResume()
        // Repeats on every resume, so a directory removed while the screen was in the background
        // is created again.
        ThreadUtils.executeByIo(WarmupTask())
    }

    private class WarmupTask : ThreadUtils.SimpleTask<Boolean>() {
        override fun doInBackground(): Boolean {
            val sp = StoragePaths
            FileUtils.createOrExistsDir(sp.downloadDirPath())
            FileUtils.createOrExistsDir(sp.cacheDirPath())
            // Both callbacks are empty, so the returned value has no effect.
            return false
        }

        override fun onSuccess(result: Boolean?) {
        }

        override fun onFail(t: Throwable?) {
        }
    }
}
