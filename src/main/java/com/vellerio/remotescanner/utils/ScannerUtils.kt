/*
 * The three EditText Flows attach a listener when collection starts and detach it in awaitClose
 * when collection ends. They send with trySend so the UI callback never suspends. parseTimestamp
 * accepts either digits or a date string, and pathHash turns a path into a fixed 16-character hex
 * name part.
 */
package com.vellerio.remotescanner.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * 扫描模块的顶层工具：日志、键盘与视图、列表提交、搜索框事件流、过滤与时间格式化。
 * 日志都交给 ScannerLog，由它的开关决定是否输出。
 */
fun log(tag: String, msg: String?) = ScannerLog.log(tag, msg)

/**
 * logD through logMessage all forward unchanged to ScannerLog.log with no level, so which name is
 * used changes nothing in the output.
 */
fun logD(tag: String, msg: String?) = ScannerLog.log(tag, msg)

fun logDebug(tag: String, msg: String?) = ScannerLog.log(tag, msg)

fun logInfo(tag: String, msg: String?) = ScannerLog.log(tag, msg)

/**
 * Without this JvmName the extension would compile to the same JVM signature, logInfo(String,
 * String), as the top-level function above and clash.
 */
@JvmName("logInfoOn")
fun String.logInfo(msg: String?) = ScannerLog.log(this, msg)

fun logError(tag: String, msg: String?) = ScannerLog.log(tag, msg)

fun logMessage(tag: String, msg: String?) = ScannerLog.log(tag, msg)

object LogUtil {
    @JvmStatic
    fun d(tag: String, msg: String?) = ScannerLog.log(tag, msg)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun View.hideView() {
    visibility = View.GONE
}

/**
 * 提交新列表；列表为空时先清空，避免旧行残留。
 */
fun <T> submitItems(recyclerView: RecyclerView, adapter: ListAdapter<T, *>, items: List<T>) {
    if (recyclerView.adapter == null) {
        recyclerView.adapter = adapter
    }
    // toList hands ListAdapter a new list each time; submitting the very same instance again would
    // be ignored even if its contents had changed.
    adapter.submitList(if (items.isEmpty()) null else items.toList())
}

/**
 * 输入内容变化，发出去掉首尾空白后的文字
 */
fun EditText.textChangesFlow(): Flow<String> = callbackFlow {
    val watcher = doAfterTextChanged { trySend(it?.toString()?.trim() ?: "") }
    awaitClose { removeTextChangedListener(watcher) }
}

/**
 * 软键盘的搜索/完成键，发出当前文字并收起键盘
 */
fun EditText.editorActionFlow(): Flow<String> = callbackFlow {
    // This replaces any existing editor-action listener, and awaitClose clears it, so only one
    // such Flow per EditText works at a time.
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            trySend(text?.toString()?.trim() ?: "")
            v.hideKeyboard()
            true
        } else {
            false
        }
    }
    awaitClose { setOnEditorActionListener(null) }
}

/**
 * 点击右侧清除图标：清空输入并发出空字符串
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.clearClickFlow(): Flow<String> = callbackFlow {
    setOnTouchListener { v, event ->
        val clear = compoundDrawablesRelative[2] ?: compoundDrawables[2]
        // With width 600, paddingEnd 20 and a 48-pixel end icon, an ACTION_UP at x 532 or more
        // clears the field; other touches return false and edit normally.
        if (event.action == MotionEvent.ACTION_UP && clear != null &&
            event.x >= v.width - v.paddingEnd - clear.bounds.width()
        ) {
            setText("")
            trySend("")
            true
        } else {
            false
        }
    }
    awaitClose { setOnTouchListener(null) }
}

/**
 * 按搜索文字过滤（不区分大小写的包含匹配）；文字为空时原样返回。
 */
fun <T> filterItems(items: List<T>?, searchText: String?, key: (T) -> String?): List<T> {
    val list = items ?: return emptyList()
    val text = searchText?.trim()
    // Blank search text returns the input list itself; items whose key is null never match a
    // non-blank search.
    if (text.isNullOrEmpty()) return list
    return list.filter { key(it)?.contains(text, ignoreCase = true) == true }
}

fun formatDate(timeMillis: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

fun Long.formatTimestamp(pattern: String): String = formatDate(this, pattern)

/**
 * 日期字符串或毫秒/秒数字转为毫秒时间戳；无法解析时为 null。
 */
fun String?.parseTimestamp(): Long? {
    if (this.isNullOrEmpty()) return null
    // A number string of exactly 10 characters is read as seconds, so "1234567890" becomes
    // 1234567890000; any other length is taken as milliseconds already.
    toLongOrNull()?.let { return if (length == 10) it * 1000 else it }
    val millis = DateTimeParser.parseToMillis(this)
    // A parser result of 0 or Long.MIN_VALUE is treated as a failed parse.
    return millis.takeIf { it != 0L && it != Long.MIN_VALUE }
}

fun String?.toTimestamp(): Long? = parseTimestamp()

/**
 * 目录路径的短哈希，用作数据库文件名的一部分
 */
fun pathHash(path: String): String {
    val digest = MessageDigest.getInstance("MD5").digest(path.toByteArray())
    // The hex form of the 16-byte MD5 has 32 characters; keeping 16 uses the first 8 bytes.
    return digest.joinToString("") { "%02x".format(it) }.substring(0, 16)
}
