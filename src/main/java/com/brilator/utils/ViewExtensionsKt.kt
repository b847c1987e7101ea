/*
 * Null-tolerant view helpers. Several top-level functions are paired with an extension that
 * delegates to them and has its own JVM name for Java callers.
 */
@file:JvmName("ViewExtensionsKt")

package com.brilator.utils

import android.text.InputFilter
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.brilator.views.sanhu.R

fun CharSequence?.toNonNullString(): String = if (this.isNullOrEmpty()) "" else toString()

@JvmName("toNonNullStringOf")
fun toNonNullString(text: CharSequence?): String = text.toNonNullString()

fun setInvisibleIf(view: View, isInvisible: Boolean?) {
    // A null flag counts as false, so the view stays VISIBLE.
    view.visibility = if (isInvisible == true) View.INVISIBLE else View.VISIBLE
}

@JvmName("setInvisibleIfOn")
fun View.setInvisibleIf(isInvisible: Boolean?) = setInvisibleIf(this, isInvisible)

fun setVisibleIf(view: View, isVisible: Boolean?) {
    // Here a null flag hides the view with GONE, which also frees its layout space.
    view.visibility = if (isVisible == true) View.VISIBLE else View.GONE
}

@JvmName("setVisibleIfOn")
fun View.setVisibleIf(isVisible: Boolean?) = setVisibleIf(this, isVisible)

//加载显示图片时显示的图片
fun loadImageWithError(imageView: ImageView, obj: Any?) {
    // A null model starts no request and leaves the current image. Exceptions from starting the
    // load are printed, not thrown.
    if (obj == null) return
    try {
        val options = RequestOptions().error(R.drawable.errorimg)
        Glide.with(imageView).load(obj).apply(options).into(imageView)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@JvmName("loadImageWithErrorOn")
fun ImageView.loadImageWithError(obj: Any?) = loadImageWithError(this, obj)

fun setImageResourceId(imageView: ImageView, resId: Int?) {
    if (resId == null) return
    imageView.setImageResource(resId)
}

fun EditText.setMaxLength(max: Int) {
    // This replaces every existing filter on the field rather than adding to them.
    filters = arrayOf(InputFilter.LengthFilter(max))
}

fun setTextSafe(view: TextView, text: String?) {
    // Null text clears the view; other text goes through orDashIfEmpty.
    view.text = text?.orDashIfEmpty()
}

fun setStartDrawable(textView: CheckBox, startResId: Int) {
    // The resource goes in the first argument, the start slot, so it is drawn before the text.
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(startResId, 0, 0, 0)
}
