/*
 * Binds each pre-flight check fault to a card showing its location, its description and an image
 * banner built from the fault's annex URLs. onBindingConvert builds a fresh URL list for each bind
 * and hands it to an inner Glide-backed banner adapter. Page clicks use that same list, so a
 * clicked position always indexes the URLs that item shows. Each click goes to the
 * OnImageClickListener registered by the host, or is dropped if none is set.
 */
package com.brilator.module.ui.preflightcheck

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import app.databinding2.BannerBinding

class PreFlightCheckFaultAdapter :
    BindingQuickAdapter<PreFlightCheckFault, BannerBinding>(R.layout.item_pre_flight_check_fault) {

    interface OnImageClickListener {
        fun onImageClick(path: String)
    }

    /**
     * Holds a single listener; each call to setOnImageClickListener replaces the previous one.
     */
    private var imageClickListener: OnImageClickListener? = null

    override fun onBindingConvert(
        binding: BannerBinding,
        item: PreFlightCheckFault,
        holder: BaseViewHolder
    ) {
        binding.subtitleText.text = item.location
        binding.titleText.text = item.faultDescribe


        var urls = mutableListOf<String>()
        binding.banner.apply {
            this.setIndicator(CircleIndicator(context))
            this.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            urls.apply {
                // Null or empty annexes leave urls empty, so the banner has no pages to show or
                // click.
                item.annexes?.takeIf { it.isNotEmpty() }?.forEach {
                    this@apply.add(it.url)
                }
            }
            this.setAdapter(MyImageLoader(urls))
            // A 3000 ms loop time is set, but auto-loop is off, so pages change only when the user
            // swipes.
            this.setLoopTime(3000)
            this.isAutoLoop(false)
            this.setOnBannerListener { _, position ->
                onPageClick(urls, position)
            }
            this.start()
        }
    }

    /**
     * i is the banner's page position, so it indexes the same list passed to MyImageLoader for
     * this item.
     */
    private fun onPageClick(urls: MutableList<String>, i: Int) {
        val url = urls[i]
        imageClickListener?.onImageClick(url)
    }

    private inner class MyImageLoader(urls: List<String>) : BannerImageAdapter<String>(urls) {
        @SuppressLint("CheckResult")
        override fun onBindView(holder: BannerImageHolder, path: String, position: Int, size: Int) {
            // The same drawable serves as the placeholder while loading and as the image shown if
            // loading fails.
            val default = RequestOptions()
            default.placeholder(R.drawable.error_image)
            default.error(R.drawable.error_image)
            Glide.with(holder.imageView)
                .load(path)
                .apply(default)
                .into(holder.imageView)
        }
    }

    fun setOnImageClickListener(onImageClickInterface: OnImageClickListener) {
        this.imageClickListener = onImageClickInterface

    }


}
