package com.example.documentmanagerlib.fragment.downloadfile

import app.documents.DocumentFragmentAdapter
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.m_2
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
    /**
     * The mediator reads this array by page position, so every page the adapter reports needs a
     * title here.
     */
    private val tabTitles = arrayOf("公司资料", "公共资料")

    override fun getLayoutView(): ViewBinding {
        // Sets the binding as a side effect. setupViews reads this lateinit field, so this must
        // run first.
        return ActivityDocumentDownloadBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1 and keeps the tabbed layout. Only a null intent falls back to
        // 1.
        launchMode = intent?.getIntExtra(Constants.getDataKey(), -1) ?: 1
        setupViews()

    }

    private fun setupViews() {
        binding.search.setDebouncedClickListener(action = ::onSearchClick)
        binding.llBack.setDebouncedClickListener(action = ::onBackClick)

        // 配置 TabLayout
        binding.apply {
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            viewPager.adapter = pagerAdapter

            // 页面切换时记录当前列表
            viewPager.g(object : ViewPager2.OnPageChangeCallback() {
                override fun c(position: Int) {
                    try {
                        // If the cast fails or the index is out of range, currentFragment keeps
                        // its previous value.
                        currentFragment = pagerAdapter.fragments[position] as DocumentListFragment
                    } catch (e: Exception) {
                    }
                }
            })

            // 正确绑定 TabLayout 和 ViewPager2
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.r(tabTitles[position])
            }.a()
        }

        // Any positive mode pins the screen to one list: fixed title, hidden tabs, no swiping.
        // Mode 1 acts on the first tab and mode 2 on the second.
        if (launchMode > 0) {
            binding.tvTitle.text = "资料下载"
            binding.tabLayout.setInvisible(true)
            binding.viewPager.isUserInputEnabled = false
            when (launchMode) {
                1 -> binding.tabLayout.getTabAt(0)?.l()
                2 -> binding.tabLayout.getTabAt(1)?.l()
            }
        }
    }

    private fun onSearchClick(view: View) {
        // Passes null until the page callback has stored a fragment.
        pagerAdapter.resumeFragment(currentFragment)
    }

    private fun onBackClick(view: View) {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    // 记录当前选中的 Tab 位置
    var tabSelectedListener: TabLayout.d_2 = object : TabLayout.d_2 {
        override fun a(tab: TabLayout.Tab?) {}
        override fun b(tab: TabLayout.Tab?) {
            // The !! throws on a null tab rather than leaving idx unchanged.
            idx = tab?.g()!!
        }

        override fun c(tab: TabLayout.Tab?) {}
    }

    override fun onResume() {
        super.onResume()
        // Submitted on every resume, not only once.
        ThreadUtils.f(WarmupTask())
    }

    /**
     * The result is always false and both other overrides are empty, so neither the result nor a
     * throwable is read.
     */
    private class WarmupTask : ThreadUtils.d_2<Boolean>() {
        override fun b(): Boolean {
            val sp = StoragePaths
            m_2.l(sp.downloadDirPath())
            m_2.l(sp.cacheDirPath())
            return false
        }

        override fun f(result: Boolean?) {
        }

        override fun e(t: Throwable?) {
        }
    }
}
