package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 附件
 */
@Keep
@Parcelize
data class FileItem(
    var id: String = "",
    var uploadTime: String = "",
    var name: String = "",
    var format: String = "",
    var url: String = "",
    var size: String = "",
    var remark: String = "",
    var coverUrl: String = "",
    var playbackDuration: String = "",
    var reserved: String = "",
) : Parcelable
