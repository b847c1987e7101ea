/*
 * Describes one file as a Parcelable data class, so it can be passed between Android components
 * inside a Bundle or Intent.
 */
package com.example.myeventlibrary.myevent.beans

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Every String field defaults to empty, while playbackDuration alone is nullable and starts as
 * null.
 */
@Keep
@Parcelize
data class FileVo(
  /**
   * 文件id
   */
  var id:String = "",
  /**
   * 文件上传时间
   */
  var uploadTime:String = "",
  /** 文件名字  */
  var name:String = "",
  /** 文件格式 如png  */
  var format:String = "",
  /** 文件url地址  */
  var url:String = "",
  /** 文件大小 单位KB  */
  var size:String = "",
  /** 文件排序编号  */
  var remark:String = "",
  /**
   * 视频的封面图
   */
  var coverUrl: String = "",
  /**
   * 视频的播放时长
   */
  var playbackDuration:Int? = null,
  /**
   * 视频的播放url
   */
   var reserved: String = "",
):Parcelable
