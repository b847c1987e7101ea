/*
 * Gathers app-wide UI helpers in a companion object whose members Java can also call as statics.
 * Most dialog entry points funnel into the private showResultDialog. One main-thread Handler both
 * posts dialogs from background threads and schedules timed dismissals. The three date pickers
 * share parseDay to choose the starting day, and each formatting helper creates a new
 * SimpleDateFormat per call. The address helpers re-read a JSON asset on every call:
 * fetchAddressData lays it out as index-aligned lists, which showAddressPicker then walks level by
 * level.
 */
package com.brilator.module.common

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.paging.Callback2
import com.brilator.app.BaseApplication
import com.brilator.beans.AddressInfoPO
import com.brilator.beans.PCACodePO
import com.brilator.module.ui.common.dialog.SingleChoice
import com.brilator.module.ui.common.dialog.SingleChoiceDialog
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The app's shared dialogs, date pickers and formats, dp conversion, status bar styles, and the
 * handling of the server's re-login codes. Kotlin calls the members on the class, Java through
 * INSTANCE, instance or Companion.
 */
class CommonUiHelper {

    /** A date picked in one of the date dialogs; view is the dialog's picker. */
    fun interface OnDatePicked {
        fun onPicked(date: Date?, view: View?)
    }

    /** The answer to the privacy dialog: true once the user agrees. */
    fun interface OnPrivacyResult {
        fun onResult(accepted: Boolean)
    }

    companion object {
        /**
         * Inside a companion object, this is the companion itself, so INSTANCE and instance are
         * the same object that Java can also reach as Companion.
         */
        @JvmField
        val INSTANCE = this

        @JvmField
        val instance = this

        /** The file in the app's assets with the province, city and district tree. */
        private const val ADDRESS_ASSET = "pca-code.json"

        /**
         * Bound to the main looper, so anything posted here runs on the UI thread whatever thread
         * posted it.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        // ---------------------------------------------------------------- dialogs

        @JvmStatic
        fun showConfirmDialog(
            context: Context, title: String?, message: String?, listener: DialogInterface.OnClickListener
        ): AlertDialog = showConfirmDialog(context, title, message, "取消", "确定", listener)

        /**
         * Both buttons share one listener, which tells them apart by its which argument
         * (DialogInterface.BUTTON_NEGATIVE or BUTTON_POSITIVE); the overload above fills in the
         * default labels.
         */
        @JvmStatic
        fun showConfirmDialog(
            context: Context, title: String?, message: String?, cancelText: String, confirmText: String,
            listener: DialogInterface.OnClickListener
        ): AlertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(cancelText, listener)
            .setPositiveButton(confirmText, listener)
            .show()

        /** A confirmation; onConfirm runs on the positive button. */
        @JvmStatic
        fun showConfirmDialog(
            context: Context, title: String?, message: String?, imgRes: Int?, hasCancel: Boolean,
            cancelText: String, duration: Long, onConfirm: () -> Unit
        ): AlertDialog = showResultDialog(context, title, message, imgRes, hasCancel, cancelText, "确定", duration, onConfirm, null)

        /**
         * Same dialog as the icon-taking showConfirmDialog, for a non-null context; the overload
         * below accepts null.
         */
        @JvmStatic
        fun showHangarDialog(
            activity: Context, title: String?, content: String?, imgRes: Int?, hasCancel: Boolean,
            cancelText: String, duration: Long, onConfirm: () -> Unit
        ): AlertDialog = showResultDialog(activity, title, content, imgRes, hasCancel, cancelText, "确定", duration, onConfirm, null)

        /**
         * The defaults only help Kotlin callers: without JvmOverloads, Java sees just this full
         * signature. A null context shows nothing and returns null.
         */
        @JvmStatic
        fun showHangarDialog(
            activity: Context?, title: String?, content: String?, imgRes: Int? = null, hasCancel: Boolean = false,
            cancelText: String = "取消", confirmText: String = "确定", duration: Long = 0L, onConfirm: () -> Unit
        ): AlertDialog? {
            if (activity == null) return null
            return showResultDialog(activity, title, content, imgRes, hasCancel, cancelText, confirmText, duration, onConfirm, null)
        }

        /** showResultDialog posted to the main thread, for callers on other threads. */
        @JvmStatic
        fun showResultDialogOnMainThread(
            context: Context?, title: String?, content: String?, imgRes: Int?, hasCancel: Boolean,
            cancelText: String, confirmText: String, duration: Long, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?
        ) {
            if (context == null) return
            mainHandler.post {
                // Checked when the posted block runs, not when it is posted, since the Activity
                // may finish in between and showing a dialog for a finished Activity throws.
                // Contexts other than an Activity go through unchecked.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) return@post
                showResultDialog(context, title, content, imgRes, hasCancel, cancelText, confirmText, duration, onConfirm, onCancel)
            }
        }

        /** A message with one button; onButtonClick runs when it is pressed. */
        @JvmStatic
        fun showResultDialog(context: Context, title: String?, content: String?, onButtonClick: () -> Unit): AlertDialog =
            showResultDialog(context, title, content, null, false, "", "确定", 0L, onButtonClick, null)

        /**
         * The dialog behind the others: an optional icon, a cancel button when hasCancel, and a
         * confirm button when its text is given. With a duration above 0 it closes itself after
         * that many milliseconds.
         */
        private fun showResultDialog(
            context: Context, title: String?, content: String?, imgRes: Int?, hasCancel: Boolean,
            cancelText: String, confirmText: String, duration: Long, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?
        ): AlertDialog {
            val builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmText) { _, _ -> onConfirm?.invoke() }
            // A resource id of 0 is treated like null, since 0 is never a valid resource.
            if (imgRes != null && imgRes != 0) builder.setIcon(imgRes)
            // An empty cancelText falls back to the default label, so hasCancel always gives a
            // labelled button.
            if (hasCancel) builder.setNegativeButton(cancelText.ifEmpty { "取消" }) { _, _ -> onCancel?.invoke() }
            val dialog = builder.show()
            if (duration > 0) {
                // For example, a duration of 3000 closes the dialog 3 s after it appears, unless
                // the user has already closed it; the isShowing check skips a second dismiss.
                // Neither onConfirm nor onCancel runs on this timed close.
                mainHandler.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, duration)
            }
            return dialog
        }

        /**
         * Same as the four-argument showResultDialog: one confirm button that runs onConfirm.
         */
        @JvmStatic
        fun showTipDialog(activity: Context, title: String?, content: String?, onConfirm: () -> Unit): AlertDialog =
            showResultDialog(activity, title, content, onConfirm)

        /** A message with a cancel and a confirm button that only close it. */
        @JvmStatic
        fun showInfoDialog(activity: Context, title: String?, message: String?): AlertDialog =
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show()

        /** As showInfoDialog; the caller sets the positive button's own click listener. */
        @JvmStatic
        fun showAlertDialog(activity: Context, title: String?, message: String?): AlertDialog =
            showInfoDialog(activity, title, message)

        /** Asks the user to agree to the user agreement and privacy policy. */
        @JvmStatic
        fun showPrivacyDialog(activity: Activity, callback: OnPrivacyResult): AlertDialog =
            AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后使用本应用。")
                .setCancelable(false)
                .setNegativeButton("不同意") { _, _ -> callback.onResult(false) }
                .setPositiveButton("同意") { _, _ -> callback.onResult(true) }
                .show()

        /**
         * which is the index of the tapped entry in options. Tapping an item closes the dialog;
         * cancelling it with back or an outside tap calls nothing.
         */
        @JvmStatic
        fun showListDialog(context: Context, options: List<String>, onItemSelected: (Int) -> Unit): AlertDialog =
            AlertDialog.Builder(context)
                .setItems(options.toTypedArray()) { _, which -> onItemSelected(which) }
                .show()

        /** A drop-down list under the view; onItemSelected gets the picked index. */
        @JvmStatic
        fun showListDialogWithSelection(view: View, options: List<String>, onItemSelected: (Int) -> Unit) {
            val popup = ListPopupWindow(view.context)
            popup.anchorView = view
            // Modal, so a tap outside closes the popup instead of reaching the views behind it.
            popup.isModal = true
            popup.setAdapter(ArrayAdapter(view.context, android.R.layout.simple_list_item_1, options))
            popup.setOnItemClickListener { _, _, position, _ ->
                popup.dismiss()
                // The popup is dismissed before the callback runs. position matches the index in
                // options because the adapter shows that list as it is.
                onItemSelected(position)
            }
            popup.show()
        }

        @JvmStatic
        fun showSingleChoice(
            fragmentManager: FragmentManager, title: String, items: List<SingleChoice>, tabHeight: Int,
            listener: (item: SingleChoice, position: Int) -> Unit
        ) {
            // items is copied into a new ArrayList, so later changes to the caller's list do not
            // reach the dialog.
            SingleChoiceDialog.show(fragmentManager, title, ArrayList(items), tabHeight, listener)
        }

        // ---------------------------------------------------------------- dates

        /** Picks a day; the listener gets it at the current time of day. */
        @JvmStatic
        fun showDatePicker(context: Context, title: String?, currentDate: String?, listener: OnDatePicked) {
            val calendar = Calendar.getInstance()
            // A parsable currentDate opens the picker on that day; null, blank or unparsable text
            // leaves it on today.
            parseDay(currentDate)?.let { calendar.time = it }
            val dialog = DatePickerDialog(context, { picker, year, month, day ->
                val picked = Calendar.getInstance()
                // Calendar months are zero-based, and set keeps the hour, minute, second and
                // millisecond from getInstance. Picking 5 March while the clock reads 14:20 gives
                // 5 March 14:20 with month 2.
                picked.set(year, month, day)
                listener.onPicked(picked.time, picker)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            if (!title.isNullOrEmpty()) dialog.setTitle(title)
            dialog.show()
        }

        /**
         * With an empty title and date, the picker opens on today with the default title.
         */
        @JvmStatic
        fun pickDate(context: Context, listener: OnDatePicked) = showDatePicker(context, "", "", listener)

        /** Picks a flight day; with limitToPast true no later day than today can be picked. */
        @JvmStatic
        @JvmOverloads
        fun showDatePickerWithFlightOption(
            activity: Activity, title: String? = "", currentDate: String?, limitToPast: Boolean = false, listener: OnDatePicked
        ) {
            // JvmOverloads gives Java three forms: all five arguments, one without limitToPast,
            // and one without both title and limitToPast.
            val calendar = Calendar.getInstance()
            parseDay(currentDate)?.let { calendar.time = it }
            val dialog = DatePickerDialog(activity, { picker, year, month, day ->
                val picked = Calendar.getInstance()
                picked.set(year, month, day)
                listener.onPicked(picked.time, picker)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            // A maxDate of now makes today the last day that can be chosen; without limitToPast
            // there is no bound in either direction.
            if (limitToPast) dialog.datePicker.maxDate = System.currentTimeMillis()
            if (!title.isNullOrEmpty()) dialog.setTitle(title)
            dialog.show()
        }

        /** Picks a day within a year either side of today. */
        @JvmStatic
        fun showDatePickerWithRange(activity: Activity, currentDate: String?, listener: OnDatePicked) {
            val calendar = Calendar.getInstance()
            parseDay(currentDate)?.let { calendar.time = it }
            val dialog = DatePickerDialog(activity, { picker, year, month, day ->
                val picked = Calendar.getInstance()
                picked.set(year, month, day)
                listener.onPicked(picked.time, picker)
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            // 365 × 24 × 60 × 60 × 1000 is 31,536,000,000 ms, beyond Int's range, which is why the
            // first factor is a Long. The window is a fixed 365 days, so across a 29 February the
            // bound falls one calendar day short of the same date.
            val yearMillis = 365L * 24 * 60 * 60 * 1000
            dialog.datePicker.minDate = System.currentTimeMillis() - yearMillis
            dialog.datePicker.maxDate = System.currentTimeMillis() + yearMillis
            dialog.show()
        }

        private fun parseDay(text: String?): Date? {
            if (text.isNullOrBlank()) return null
            // The most specific pattern goes first because parse accepts a match at the start of
            // the text and ignores the rest, so trying yyyy-MM-dd first would drop the time of
            // day. For example, "2024-03-05 14:30" fails the seconds pattern and then matches the
            // second one.
            for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
                try {
                    // A fresh SimpleDateFormat is made for each attempt because the class is not
                    // thread-safe. Parsing is lenient by default, so an out-of-range value such as
                    // month 13 rolls into the next year instead of failing.
                    return SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
                } catch (_: Exception) {
                }
            }
            return null
        }

        /** yyyy-MM-dd HH:mm */
        @JvmStatic
        fun formatDateTime(date: Date): String = formatDateWithPattern(date, "yyyy-MM-dd HH:mm")

        /** yyyy-MM-dd HH:mm:ss, the server's form; "" for no date. */
        @JvmStatic
        fun formatTime(date: Date?): String =
            if (date == null) "" else formatDateWithPattern(date, "yyyy-MM-dd HH:mm:ss")

        /**
         * Uses the default locale and time zone; a new formatter per call keeps this usable from
         * any thread.
         */
        @JvmStatic
        fun formatDateWithPattern(date: Date, pattern: String): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(date)

        /** The text rewritten from one pattern to another; defaultValue when it is empty or does not parse. */
        @JvmStatic
        fun formatDate(value: String?, fromPattern: String, toPattern: String, defaultValue: String): String {
            // For example, formatDate("2024-03-05 14:30:00", "yyyy-MM-dd HH:mm:ss", "MM/dd", "-")
            // gives "03/05", while "abc" or a blank value gives "-".
            if (value.isNullOrBlank()) return defaultValue
            return try {
                // parse is a Java method, so Kotlin treats its result as possibly null; the elvis
                // turns a null into defaultValue.
                val date = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(value) ?: return defaultValue
                SimpleDateFormat(toPattern, Locale.getDefault()).format(date)
            } catch (e: Exception) {
                defaultValue
            }
        }

        /** As formatDate; text that does not parse is returned unchanged. */
        @JvmStatic
        fun convertDateFormat(value: String?, fromPattern: String, toPattern: String): String =
            formatDate(value, fromPattern, toPattern, value ?: "")

        // ---------------------------------------------------------------- sizes and bars

        @JvmStatic
        fun dp2px(dp: Float): Int = (dp * BaseApplication.getAppContext().resources.displayMetrics.density + 0.5f).toInt()

        /**
         * Goes through the Float form, which multiplies by the screen density and adds 0.5 so that
         * truncation rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px. It
         * uses the application context, so no Activity is needed.
         */
        @JvmStatic
        fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

        @JvmStatic
        fun dpToPx(dp: Int): Int = dp2px(dp.toFloat())

        @JvmStatic
        fun getStatusBarHeight(context: Context): Int {
            // The system's status bar height dimension is looked up by name; an id of 0 means it
            // was not found, and 0 px is returned.
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        /** Dark status bar text when darkFont, light otherwise. */
        @JvmStatic
        fun setStatusBarStyle(activity: Activity, darkFont: Boolean) {
            ImmersionBar.with(activity).statusBarDarkFont(darkFont).init()
        }

        @JvmStatic
        fun setFragmentStatusBarStyle(fragment: Fragment, darkFont: Boolean) {
            // A fragment that is not attached has no activity, and then nothing changes.
            val activity = fragment.activity ?: return
            setStatusBarStyle(activity, darkFont)
        }

        /** Lets the window draw under a transparent status bar. */
        @JvmStatic
        fun setTransparentStatusBar(window: Window) {
            // The translucent flag is cleared because, while it is set, the system draws its own
            // tinted bar and ignores statusBarColor. DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the
            // window paint that color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // or-ing keeps the flags already set. LAYOUT_FULLSCREEN lays content out under the
            // status bar, and LAYOUT_STABLE keeps insets steady when bars show or hide.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }

        // ---------------------------------------------------------------- phone and share

        @JvmStatic
        fun callPhone(activity: Activity, phone: String?) {
            if (phone.isNullOrBlank()) {
                ToastUtil.getDefault().showToast("暂无联系电话")
                return
            }
            try {
                // ACTION_DIAL only opens the dialer with the trimmed number filled in, so no call
                // permission is needed. If no app on the device can handle it, the call throws and
                // the catch shows a toast instead.
                activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())))
            } catch (e: Exception) {
                ToastUtil.getDefault().showToast("无法拨打电话")
            }
        }

        @JvmStatic
        fun callPhoneFragment(activity: Activity?, phone: String?) {
            // Null, as from a detached fragment, is ignored without a toast.
            if (activity == null) return
            callPhone(activity, phone)
        }

        /** Copies the text (a WeChat id) and opens WeChat when it is installed. */
        @JvmStatic
        fun copyTextAndOpenWeChat(activity: Activity, text: String?) {
            // Blank text returns before anything is copied or opened.
            if (text.isNullOrBlank()) return
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("wechat", text))
            // A null launch intent means the package is not installed or has no launcher entry;
            // the text has still been copied, and only the toast differs.
            val intent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent == null) {
                ToastUtil.getDefault().showToast("已复制，未检测到微信")
                return
            }
            ToastUtil.getDefault().showToast("已复制")
            activity.startActivity(intent)
        }

        // ---------------------------------------------------------------- server answers

        /**
         * True when the code asks the user to sign in again (10005 locked, 10009 expired, 10011
         * signed in elsewhere): BaseApplication.reLogin then sends the user back to login.
         */
        @JvmStatic
        fun handleResponseCode(code: Int): Boolean {
            return when (code) {
                10005, 10009, 10011 -> {
                    // Only these three codes are consumed here; any other code returns false and
                    // is left to the caller.
                    BaseApplication.reLogin(code)
                    true
                }
                else -> false
            }
        }

        @JvmStatic
        fun handleErrorCode(code: Int): Boolean = handleResponseCode(code)

        /** The signed-in user's token, "" when signed out. */
        @JvmStatic
        fun token(): String = UserPrefs.getPref("token", "") ?: ""

        // ---------------------------------------------------------------- addresses

        private fun loadAddressTree(context: Context): List<PCACodePO> = try {
            // The asset is read and parsed on every call, with no caching. use closes the reader,
            // and the TypeToken keeps the list's element type, which generics lose at run time. A
            // missing file, bad JSON or a null parse all give an empty list.
            context.assets.open(ADDRESS_ASSET).bufferedReader().use {
                Gson().fromJson<List<PCACodePO>>(it, object : TypeToken<List<PCACodePO>>() {}.type) ?: emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }

        /**
         * The address tree as the picker wants it: [provinces, cities per province, districts per
         * city per province].
         */
        @JvmStatic
        fun fetchAddressData(activity: Activity, callback: (List<Any>) -> Unit) {
            // For example, a tree with province A whose cities are A1 and A2 gives provinces[0] =
            // A, cities[0] = [A1, A2] and areas[0][1] = the districts of A2. Matching indexes
            // across the three lists are what showAddressPicker relies on.
            val tree = loadAddressTree(activity)
            val provinces = mutableListOf<AddressInfoPO>()
            val cities = mutableListOf<MutableList<AddressInfoPO>>()
            val areas = mutableListOf<MutableList<MutableList<AddressInfoPO>>>()
            for (p in tree) {
                provinces.add(AddressInfoPO(p.code, p.name, p.name))
                val cityList = mutableListOf<AddressInfoPO>()
                val areaLists = mutableListOf<MutableList<AddressInfoPO>>()
                for (c in p.children) {
                    // The third argument joins the parent names in front of the item's own name,
                    // for example province + city + district.
                    cityList.add(AddressInfoPO(c.code, c.name, p.name + c.name))
                    areaLists.add(c.children.map { AddressInfoPO(it.code, it.name, p.name + c.name + it.name) }.toMutableList())
                }
                cities.add(cityList)
                areas.add(areaLists)
            }
            // The callback is called synchronously on the caller's thread; an empty or unreadable
            // asset gives three empty lists.
            callback(listOf(provinces, cities, areas))
        }

        /** Finds a district by its code; the callback gets it with its full name in allname. */
        @JvmStatic
        fun getAddressByCode(context: Context, code: String?, callback: (AddressInfoPO) -> Unit) {
            // A blank code, or a code matching no district, means the callback never runs;
            // province and city codes are not matched. The search stops at the first match.
            if (code.isNullOrBlank()) return
            for (p in loadAddressTree(context)) {
                for (c in p.children) {
                    for (a in c.children) {
                        if (a.code == code) {
                            callback(AddressInfoPO(a.code, a.name, p.name + c.name + a.name))
                            return
                        }
                    }
                }
            }
        }

        /** Picks province, then city, then district, each from a list. */
        @JvmStatic
        fun showAddressPicker(
            context: Context, title: String?, provinces: List<AddressInfoPO>?, cities: List<List<AddressInfoPO>>?,
            areas: List<List<List<AddressInfoPO>>>?, callback: Callback2.TriCallback<AddressInfoPO, AddressInfoPO, AddressInfoPO>
        ) {
            // cities and areas must be indexed like fetchAddressData's output: cities[p] for
            // province p, and areas[p][c] for its city c.
            if (provinces.isNullOrEmpty()) {
                ToastUtil.getDefault().showToast("暂无地址数据")
                return
            }
            // Each tap closes its list and opens the next level's dialog, titled with the chosen
            // name; the callback runs only after a district is picked.
            AlertDialog.Builder(context).setTitle(title).setItems(provinces.map { it.name }.toTypedArray()) { _, p ->
                val cityList = cities?.getOrNull(p).orEmpty()
                // A missing or empty city list ends the chain silently; getOrNull turns a
                // mismatched index into that same empty case.
                if (cityList.isEmpty()) return@setItems
                AlertDialog.Builder(context).setTitle(provinces[p].name).setItems(cityList.map { it.name }.toTypedArray()) { _, c ->
                    val areaList = areas?.getOrNull(p)?.getOrNull(c).orEmpty()
                    // A chosen city with no districts also ends the chain without calling back.
                    if (areaList.isEmpty()) return@setItems
                    AlertDialog.Builder(context).setTitle(cityList[c].name).setItems(areaList.map { it.name }.toTypedArray()) { _, a ->
                        callback.accept(provinces[p], cityList[c], areaList[a])
                    }.show()
                }.show()
            }.show()
        }
    }
}
