/*
 * Loads a local file or a URL into an ImageView through Glide with the same options, showing a
 * fixed placeholder while loading, on error, and when the source is missing or blank. A shared
 * instance is created lazily by getInstance.
 */
package com.brilator.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.brilator.views.sanhu.R
import java.io.File

class ImageLoader2 {

    fun loadFile(view: ImageView, file: File?) {
        if (file?.exists() == true) {
            val context = view.context ?: return
            try {
                val width = context.resources.displayMetrics.widthPixels
                // Decoding is sized to the screen width while keeping the original height, and
                // RGB_565 uses two bytes per pixel instead of four, which keeps memory down for
                // large images.
                val options = RequestOptions()
                    .override(width, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.null_data)
                    .placeholder(R.mipmap.null_data)
                Glide.with(context).load(file).apply(options).into(view)
            } catch (e: Exception) {
                e.printStackTrace()
                view.setImageResource(R.mipmap.null_data)
            }
        } else {
            // A null or nonexistent file skips Glide and shows the placeholder directly.
            view.setImageResource(R.mipmap.null_data)
        }
    }

    fun loadUrl(view: ImageView, imageUrl: String?) {
        // Null or blank URLs are never sent to Glide.
        if (!imageUrl.isNullOrBlank()) {
            val context = view.context ?: return
            try {
                val width = context.resources.displayMetrics.widthPixels
                val options = RequestOptions()
                    .override(width, Target.SIZE_ORIGINAL)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.null_data)
                    .placeholder(R.mipmap.null_data)
                Glide.with(context).load(imageUrl).apply(options).into(view)
            } catch (e: Exception) {
                e.printStackTrace()
                view.setImageResource(R.mipmap.null_data)
            }
        } else {
            view.setImageResource(R.mipmap.null_data)
        }
    }

    companion object {
        private var instance: ImageLoader2? = null

        /**
         * Created on the first call and reused afterwards.
         */
        fun getInstance(): ImageLoader2 {
            if (instance == null) {
                instance = ImageLoader2()
            }
            return instance!!
        }
    }
}
