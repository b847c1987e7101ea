/*
 * Holds process-wide values in companion objects: a privately stored Location, a mutable default
 * text, and directory paths built from StorageHelper.
 */
package app.storage2

import android.location.Location
import app.ui.util.StorageHelper

open class LocationHolder {

    companion object {
        private var location: Location? = null

        @JvmField
        var defaultText: String = ""

        // 保存当前位置
        fun setLocation(location: Location?) {
            this.location = location
        }
    }

    interface StoragePaths {
        companion object StoragePathsHolder {
            /**
             * All three paths are computed together the first time the holder is accessed, using
             * the app's package name. Only the picture path has a getter.
             */
            private val picturePath: String = "${StorageHelper.getInternalDirPath()}/picture/"
            private val downloadPath: String = "${StorageHelper.getExternalDownloadPath()}/${StorageHelper.getAppContext().packageName}/publicFileDowns/"
            private val compressedImagePath: String = "${StorageHelper.getInternalFilesPath()}/${StorageHelper.getAppContext().packageName}/publicYaSuoImgFiles/"

            /**
             * 图片文件存放路径
             */
            fun getPicturePath(): String = picturePath
        }
    }
}
