/*
 * Shows a single image full screen, loading the "imagePath" string extra with Glide into
 * zoomImageView. Tapping the back area closes the activity.
 */
package com.brilator.module.ui.faultrecord

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding2.ZoomImageBinding
import com.bumptech.glide.Glide

class ZoomImageActivity : AppCompatActivity() {

    private lateinit var binding: ZoomImageBinding

    private fun initBinding() {
        binding = ZoomImageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setContentView(binding.root)
        binding.apply {
            val imagePath = intent.getStringExtra("imagePath")
            // Glide.with(this activity) ties the request to the activity's lifecycle, so the load
            // stops when the activity is destroyed.
            Glide.with(this@ZoomImageActivity)
                .load(imagePath)
                .into(binding.zoomImageView)
            rlBackZoomImage.setOnClickListener { onBackClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
