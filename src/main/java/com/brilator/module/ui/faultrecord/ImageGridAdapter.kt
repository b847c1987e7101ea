/*
 * Feeds a grid one ImageView per image address. Each cell fills the column width at a fixed height
 * and crops its image to fit, and Glide loads the address into it.
 */
package com.brilator.module.ui.faultrecord

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brilator.views.sanhu.R

/**
 * 故障记录附件图片网格：one square ImageView per image address, loaded with Glide.
 */
class ImageGridAdapter(private val context: Context, private val images: List<String>) : BaseAdapter() {

    override fun getCount(): Int = images.size

    override fun getItem(position: Int): String = images[position]

    /**
     * The position is the id, so ids hold only while the list stays unchanged.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view that is not an ImageView is replaced, and only a new view gets the size
        // and crop set here.
        val imageView = convertView as? ImageView ?: ImageView(context).apply {
            val size = context.resources.getDimensionPixelSize(R.dimen.fault_record_image_size)
            layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // Glide drops the view's earlier request, so a recycled cell never shows a stale image.
        Glide.with(context).load(images[position]).into(imageView)
        return imageView
    }
}
