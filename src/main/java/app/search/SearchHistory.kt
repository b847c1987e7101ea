/*
 * Keeps three recent-search lists, for company, public and info searches, each stored through
 * StringUtils as one slash-joined string under a shared group name and its own key. Saving puts
 * the newest term first and moves a repeated term to the front instead of duplicating it. Loading
 * splits that string, drops empty entries and returns at most ten terms, which the public list
 * properties filter again for blanks. A file type picks the list, and any unmatched type uses the
 * info list. It also colors a query's match inside a history entry for display.
 */
package app.search

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.wx.android.common.util.StringUtils
import document.config.DirectoryType

@Suppress("PropertyName")
object SearchHistory {

    /**
     * Every StringUtils read, write and remove here passes this as its first argument, and the
     * three keys below pick one list within it.
     */
    private val historyKey = "searchhistory"
    private val companyHistoryKey = "searchcompanyinfohistory"
    private val publicHistoryKey = "searchpublicinfohistory"
    private val infoHistoryKey = "searchinfohistory"
    /**
     * Each access reads storage again, so the result reflects the latest save or clear.
     */
    val companyHistory: List<String>
        get() = loadHistory(companyHistoryKey).filterNot { it.isBlank() }
    val publicHistory: List<String>
        get() = loadHistory(publicHistoryKey).filterNot { it.isBlank() }
    val infoHistory: List<String>
        get() = loadHistory(infoHistoryKey).filterNot { it.isBlank() }

    /**
     * A value matching neither DirectoryType type falls back to the info list.
     */
    fun getHistoryByType(fileType: Int) = when (fileType) {
        DirectoryType.companyType() ->
            companyHistory
        DirectoryType.publicType() ->
            publicHistory
        else -> infoHistory
    }

    private fun loadHistory(key: String): List<String> {
        val history = StringUtils.getString(historyKey, key)
        return when {
            // A null or empty stored value both give an empty list.
            history?.isEmpty() != false -> mutableListOf()
            else -> history
                .replace("//", "/")
                .split("/")
                .toMutableList().apply {
                    // remove drops only the first empty string. For example, "a/b//c/" becomes
                    // "a/b/c/", then [a, b, c, ""], then [a, b, c].
                    if (contains("")) remove("")
                }.let {
                    // Keeps the first ten entries, which are the newest because saves prepend.
                    if (it.size > 10) it.subList(0, 10) else it
                }
        }
    }

    fun highlightSearchText(
        searchString: String,
        string: String,
        color: Int
    ): SpannableString {
        val historyString = SpannableString(string)
        val colorSpan = ForegroundColorSpan(color)
        // The match ignores case and finds only the first occurrence, so later ones stay
        // uncolored.
        val start = string.indexOf(searchString, 0, true)
        val end = start + searchString.length
        // With no match, the text comes back without a span, and end is never used.
        if (start < 0) {
            return historyString
        }
        historyString.setSpan(
            colorSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return historyString
    }

    val hasCompanyHistory: Boolean
        get() = hasHistory(companyHistoryKey)
    val hasPublicHistory: Boolean
        get() = hasHistory(publicHistoryKey)
    val hasInfoHistory: Boolean
        get() = this.hasHistory(infoHistoryKey)

    /**
     * This only checks whether the key holds a value.
     */
    fun hasHistory(key: String): Boolean = StringUtils.getString(historyKey, key).isNotEmpty()

    /**
     * Clears the stored history of that type; the search dialogs call it when the user confirms
     * 清除搜索记录.
     */
    fun checkHistory(fileType: Int) {
        when (fileType) {
            DirectoryType.companyType() ->
                StringUtils.remove(historyKey, companyHistoryKey)
            DirectoryType.publicType() ->
                StringUtils.remove(historyKey, publicHistoryKey)
            else ->
                StringUtils.remove(historyKey, infoHistoryKey)
        }
    }

    fun addHistory(searchstr: String, fileType: Int) {
        when (fileType) {
            // Literal codes choose the list: 1 gives company, 2 gives public and any other value
            // gives info.
            1 ->
                SearchHistory.addCompanyHistory(searchstr)
            2 ->
                SearchHistory.addPublicHistory(searchstr)
            else ->
                SearchHistory.addInfoHistory(searchstr)
        }
    }

    fun addCompanyHistory(string: String) = saveHistory(string, companyHistoryKey)

    fun addPublicHistory(string: String) = saveHistory(string, publicHistoryKey)

    fun addInfoHistory(string: String) = saveHistory(string, infoHistoryKey)

    private fun saveHistory(string: String, key: String) {
        var history = StringUtils.getString(this.historyKey, key)
        // With nothing stored, the search becomes the whole value, with no separator.
        if (history != null) {
            val splits = history.split("/").toMutableList()
            // For example, with "b/a" stored, saving "a" filters to "b" and stores "a/b". Saving
            // the new term "c" stores "c/b/a".
            val exists = splits.contains(string)
            if (exists) {
                // Drops only whole matching entries, then moves the search to the front
                history = splits.filterNot { it == string }.joinToString("/")
                    .replace("//", "/")
                history = "$string/$history"
            } else
                history = "$string/$history"
        } else
            history = string
        // Nothing limits the length here, so the ten-entry limit applies only when loading.
        StringUtils.putString(this.historyKey, key, history)
    }

}
