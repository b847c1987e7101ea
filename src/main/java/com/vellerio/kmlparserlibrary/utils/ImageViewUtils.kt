package com.vellerio.kmlparserlibrary.utils

import android.widget.ImageView

object ImageViewUtils {

    @JvmStatic
    fun setImageResourceIfNotNull(imageView: ImageView, resource: Int?) {
        resource ?: return
        imageView.setImageResource(resource)
    }

}
