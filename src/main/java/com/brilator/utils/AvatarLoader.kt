/*
 * Shows the signed-in avatar from the stored "avatar" and "realName" preferences. With no avatar,
 * the ImageView gets the default drawable and the TextView shows the name's last two characters.
 * Otherwise Glide loads the avatar as a 300×300 circle, with loading and error drawables.
 */
package com.brilator.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brilator.utils.UserPrefs.getPref
import com.brilator.views.sanhu.R

object AvatarLoader {
    /**
     * Both callbacks return false, so Glide still puts the loaded drawable or the error drawable
     * on the target itself.
     */
    class AvatarLoadListener : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            return false
        }
    }


    /**
     * 绑定头像
     */
    fun bindAvatar(headimage: ImageView, realText: TextView) {
        val realName = getPref("realName", "")
        val avatar = getPref("avatar", "")
        //没有图片的时候显示默认图
        if (avatar.isNullOrBlank()) headimage.setImageResource(R.drawable.item_bg_yes)
        // This is true exactly when avatar is null or blank, so the name text shows only when no
        // avatar image will be loaded.
        realText.isVisible = !(!avatar.isNullOrEmpty() && avatar.trim().isNotEmpty())

        if (avatar.isNullOrEmpty() || avatar.trim().isEmpty()) {
            if (realName.trim().isNotEmpty()) {
                headimage.setImageResource(R.drawable.item_bg_yes)
                // For example, "abcde" gives "de"; names of one or two characters are shown whole.
                realText.text = if (realName.length > 2) realName.substring(realName.length - 2) else realName // 提取最后两个字符
                return
            }
        }
        // Control reaches here with a non-blank avatar, or when avatar and realName are both
        // blank.
        Glide.with(headimage)
            .load(avatar)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.icon_image_loading)
            .error(R.drawable.head_pic)
            .override(300, 300)
            .circleCrop()
            .listener(AvatarLoadListener())
            .into(headimage)
    }
}
