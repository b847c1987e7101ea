/*
 * Data-binding adapters that let layout XML set visibility, images and an end drawable from bound
 * values. Each adapter maps its bound value straight to one View call.
 */
@file:JvmName("ViewExtensionsKt")

package com.example.commonmodul.utile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.documentmanagerlib.R

@BindingAdapter("invisibleIf")
fun View.setInvisible(isInvisible: Boolean?) {
    // Null counts as false, so an unbound value leaves the view visible.
    visibility = if (isInvisible == true) View.INVISIBLE else View.VISIBLE
}


@BindingAdapter("visibleIf")
fun View.setVisible(isVisible: Boolean?) {
    // Null counts as false, so an unbound value hides the view and frees its space.
    visibility = if (isVisible == true) View.VISIBLE else View.GONE
}




@BindingAdapter(value = ["android:imagePath"])
fun loadImage(imageView: ImageView, objects: Any?) {
    // A null source skips the load, so the view keeps its current image.
    if (objects == null) return
    try {
        val options = RequestOptions()
            .error(R.drawable.errorimg)
        Glide.with(imageView)
            .load(objects)
            .apply(options)
            .into(imageView)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

@BindingAdapter("endDrawable")
fun TextView.setEndDrawable(endResId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, endResId, 0)
}
