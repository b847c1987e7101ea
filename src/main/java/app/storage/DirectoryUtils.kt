/*
 * Holds the directory helper that AppDirs uses for every folder it creates; a plain file already
 * at the path blocks creation.
 */
package app.storage

import java.io.File

/**
 * 目录相关工具函数
 */

/**
 * 确保目录存在，如果不存在则创建
 *
 * 此扩展函数将字符串作为目录路径，检查该目录是否存在。
 * 如果目录不存在，会创建整个目录树（包括父目录）。
 * 此方法是幂等的，可以安全地对已存在的目录调用。
 */
fun String.ensureDirExists() {
    val dir = File(this)
    if (!dir.exists()) {
        dir.mkdirs()
    }
}
