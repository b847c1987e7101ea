package com.brilator.module.ui.preflightcheck

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brilator.views.diapopu.flytoolsmanager.BindingQuickAdapter
import com.brilator.views.sanhu.R
import com.youth.banner.loader.ImageLoader
import app.databinding2.BannerBinding
import mm.b_2

class PreFlightCheckFaultAdapter :
    BindingQuickAdapter<PreFlightCheckFault, BannerBinding>(R.layout.item_pre_flight_check_fault) {

    interface OnImageClickListener {
        fun onImageClick(path: String)
    }

    private var imageClickListener: OnImageClickListener? = null

    override fun onBindingConvert(
        binding: BannerBinding,
        item: PreFlightCheckFault,
        holder: BaseViewHolder
    ) {
        binding.subtitleText.text = item.location
        binding.titleText.text = item.faultDescribe


        // This list is built once per bind and captured by the click lambda, so a page index
        // always maps into this item's own URLs.
        var urls = mutableListOf<String>()
        binding.bannerItemPreFlightCheckFault.apply {
            this.v(1)
            this.B(6)
            this.z(MyImageLoader())
            urls.apply {
                // Null or empty annexes leave urls empty, so the banner gets an empty list.
                item.annexes?.takeIf { it.isNotEmpty() }?.forEach {
                    this@apply.add(it.url)
                }
            }
            this.A(urls)
            this.u(b_2.a)
            this.y(3000)
            this.t(false)
            this.C {
                onPageClick(urls, it)
            }
            this.F()
        }
    }

    private fun onPageClick(urls: MutableList<String>, i: Int) {
        // This throws IndexOutOfBoundsException if the banner reports an index outside urls.
        val url = urls[i]
        // Clicks are dropped until setOnImageClickListener has been called.
        imageClickListener?.onImageClick(url)
    }

    private inner class MyImageLoader : ImageLoader() {
        @SuppressLint("CheckResult")
        override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
            val default = RequestOptions()
            default.g0(R.drawable.error_image)
            default.k(R.drawable.error_image)
            // The !! on context and imageView throws if the banner passes null for either.
            Glide.u(context!!)
                .t(path)
                .a(default)
                .J0(imageView!!)
        }
    }

    fun setOnImageClickListener(onImageClickInterface: OnImageClickListener) {
        this.imageClickListener = onImageClickInterface

    }


}
