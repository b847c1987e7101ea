/*
 * Handles offline sign-in by looking up a typed account among users read from an encrypted JSON
 * file and, if the file has no match, from the local database, then checking the password and
 * reporting the outcome in a progress dialog. A database-only account that logs in or changes
 * password is written into the file, so later lookups find it there. The file is always read and
 * rewritten as a whole list, with entries matched by user id. One weakly held progress dialog is
 * shared between the login flow and showMessage, which closes and drops it. Separate helpers show
 * a contact dialog when the stored company name is empty or "无".
 */
package com.brilator.module.ui.account

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.brilator.entities.User
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.DBUtil
import com.brilator.module.common.ProgressHelper
import com.brilator.module.ui.AppExecutors2
import com.brilator.module.ui.loading.ProgressDialogFragment
import com.brilator.utils.PbeCipherUtils
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.brilator.views.sanhu.R
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import app.crypto.AesCipher.decrypt
import app.crypto.AesCipher.encrypt
import app.storage.AppDirs
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AccountManager {
    /**
     * Held weakly so this singleton does not keep a finished fragment alive; it is replaced at the
     * start of each offline login and cleared by showMessage.
     */
    private var progressDialogRef: WeakReference<ProgressDialogFragment>? = null

    private fun readUsersFromFile(): List<User>? {
        // Uses the offline account file when it exists, otherwise falls back to
        // AppDirs.accountFile.
        val file = File(AppDirs.OFFLINE_ACCOUNT_FILE_PATH).takeIf { it.exists() }
            ?: AppDirs.accountFile
        if (file != null && !file.exists()) return null

        return try {
            val jsonStr = file!!.readText(Charsets.UTF_8)
            // The file holds an encrypted JSON array, decrypted with the same key saveUserToFile
            // encrypts with; any read, decrypt or parse failure makes this return null.
            val encrypted = JsonParser.parseString(jsonStr.decrypt("ACCOUNT_FILE_KEY")).asJsonArray
            Gson().fromJson(encrypted, object : TypeToken<List<User>>() {}.type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    private fun readUsersFromDatabase(): List<User>? {
        // The database is consulted only when the offline account file exists.
        if (!File(AppDirs.OFFLINE_ACCOUNT_FILE_PATH).exists()) return null
        return try {
            val userId = UserPrefs.getPreferences("userId", "")
            // The database file is per user, named by appending the stored userId preference to
            // DATABASE_PATH; without its encrypted file no query is made.
            val encryptedFile = DBController.getFinalEncryptedFile(DBUtil.DATABASE_PATH + userId)
            if (!encryptedFile.exists()) return null
            // A null anywhere in the DAO chain yields null, which callers treat the same as a
            // failure.
            DBController.getInstance().efbDaoSession?.userDao?.queryBuilder()?.list()
        } catch (ex: Throwable) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * The password is stored as given, and login compares it only after PBE decryption, so callers
     * pass it already encrypted.
     */
    private fun updatePasswordAndSave(password: String, phoneNumber: String) {
        val users = arrayListOf<User>()
        val fileUsers = readUsersFromFile()
        if (!fileUsers.isNullOrEmpty()) {
            users.addAll(fileUsers)
        }

        // The phone number is first searched among file users only; if none match, database users
        // are appended and the combined list is searched, and a missing source or no match returns
        // without saving.
        var matched = fileUsers?.firstOrNull { it.phoneNum == phoneNumber }
        if (matched == null) {
            users.addAll(readUsersFromDatabase() ?: return)
            matched = users.firstOrNull { it.phoneNum == phoneNumber } ?: return
        }

        // Only the matched user is saved; saveUserToFile replaces an entry with the same id or
        // appends it.
        matched.password = password
        saveUserToFile(matched)
    }

    /**
     * Two 800 ms delays: the state message appears after 0.8 s and the dialog closes 0.8 s later,
     * about 1.6 s in all. Callers pass 2 for failures and 1 for success.
     */
    private suspend fun showMessage(message: String, messageType: Int) {
        delay(800L)
        progressDialogRef?.get()?.updateState(messageType, message)
        delay(800L)
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        // After this, later calls find no dialog until getOfflineAccountItems sets a new one.
        progressDialogRef?.clear()
        progressDialogRef = null
    }

    val companyName: String
        get() = UserPrefs.getPreferences("CompanyName", "") as String

    /**
     * hasCompany picks the background image; the dialog is transparent, not dimmed, 345 dp wide
     * and closes on an outside touch.
     */
    @SuppressLint("SetTextI18n")
    private fun showWechatDialog(mContext: Context?, hasCompany: Boolean) {
        val context = mContext ?: return
        KeyboardUtils.hideSoftInput(ActivityUtils.getActivityByContext(context))
        val dialogView = LayoutInflater.from(context).inflate(R.layout.account_wechat, null)
        val dialog = AlertDialog.Builder(context).setView(dialogView).create()
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.window?.setDimAmount(0.0f)
        dialog.show()
        dialog.window?.setLayout(
            ProgressHelper.dpToPxInt(345),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val itemIVBg = dialogView.findViewById<ImageView>(R.id.itemIVBg)
        if (hasCompany) {
            itemIVBg.setImageResource(R.mipmap.account_wechat_nofile)
        } else {
            itemIVBg.setImageResource(R.mipmap.account_wechat_bg)
        }
        // Tapping the image only closes the dialog.
        itemIVBg.setOnClickListener { dismissWechatDialog(dialog, it) }

        val itemCopyWechat = dialogView.findViewById<MaterialButton>(R.id.itemCopyWechat)
        itemCopyWechat.text = "复制微信号"
        itemCopyWechat.setOnClickListener { onCopyWechatClick(itemCopyWechat, context, dialog, it) }
    }

    private fun dismissWechatDialog(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * The number is copied on every tap. The first tap only relabels the button; later taps open
     * the messaging app's launcher activity if that package is installed, or else show a toast and
     * put the number in the label.
     */
    private fun onCopyWechatClick(itemCopyWechat: MaterialButton, context: Context, dialog: AlertDialog, view: View) {
        val wechatNumber = "demo_support"
        ClipboardUtils.copyText(wechatNumber)
        if (itemCopyWechat.text.toString() == "复制微信号") {
            itemCopyWechat.text = "已复制,去添加"
        } else if (AppUtils.isAppInstalled("com.tencent.mm")) {
            val packageName = "com.tencent.mm"
            context.startActivity(IntentUtils.getComponentIntent(packageName, "com.tencent.mm.ui.LauncherUI"))
            dialog.dismiss()
        } else {
            ToastUtil.getDefault().showToast("微信尚未安装")
            itemCopyWechat.text = "客服微信($wechatNumber)"
        }
    }

    fun hasCompanyName(): Boolean {
        val companyName = companyName
        // "无" counts the same as an empty name.
        return companyName.isNotEmpty() && companyName != "无"
    }

    /**
     * Returns false and shows the contact dialog so the caller can stop its action; true means a
     * usable company name is stored.
     */
    fun ensureCompanyName(mContext: Context): Boolean {
        val companyName = companyName
        if (companyName.isEmpty() || companyName == "无") {
            showWechatDialog(mContext, false)
            return false
        }
        return true
    }

    fun showWechatDialogAuto(mContext: Context) {
        showWechatDialog(mContext, hasCompanyName())
    }

    fun getOfflineAccountItems(
        activity: AppCompatActivity,
        edAccount: String,
        edPassword: String,
        offlineAccountListener: OfflineAccountListener,
    ) {
        // Any dialog left from an earlier attempt is closed before a new one is shown.
        progressDialogRef?.get()?.dismissAllowingStateLoss()
        progressDialogRef?.clear()
        progressDialogRef = null

        val progressDialog = ProgressDialogFragment.newInstance(activity.supportFragmentManager, "离线登录...")
        progressDialog.show(activity.supportFragmentManager, null)
        progressDialogRef = WeakReference(progressDialog)

        // Runs in the activity's lifecycleScope, so it is cancelled if the activity is destroyed;
        // file and database reads switch to the IO dispatcher.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            val users = arrayListOf<User>()
            val fileUsers = withContext(Dispatchers.IO) { readUsersFromFile() }
            if (!fileUsers.isNullOrEmpty()) {
                users.addAll(fileUsers)
            }

            // The typed account may match either the username or the phone number.
            var matchedByUsername = fileUsers?.firstOrNull {
                it.username == edAccount || it.phoneNum == edAccount
            }
            // The database is read only when the file has no match, so users may then hold file
            // users plus database users.
            if (matchedByUsername == null) {
                val dbUsers = withContext(Dispatchers.IO) { readUsersFromDatabase() }
                if (!dbUsers.isNullOrEmpty()) {
                    users.addAll(dbUsers)
                }
            }

            // An empty list means neither source had any account, which is reported as a first
            // login that needs a network.
            if (users.isEmpty()) {
                showMessage("首次登录需要联网!", 2)
                return@launch
            }

            // This fallback search over the combined list is what finds an account present only in
            // the database.
            val user = matchedByUsername
                ?: users.firstOrNull { it.username == edAccount || it.phoneNum == edAccount }

            if (user == null) {
                showMessage("没有登录过此账号!", 2)
                return@launch
            }

            // The stored password is PBE-encrypted; it is decrypted and compared with the typed
            // plaintext.
            val decryptedOldPassword = PbeCipherUtils.decrypt(user.password, "PBEWithMD5AndDES", "PBE_KEY_PLACEHOLDER")
            if (edPassword != decryptedOldPassword) {
                showMessage("密码错误!", 2)
                return@launch
            }

            // Accounts found only in the database are copied into the offline account file
            if (matchedByUsername == null) {
                withContext(Dispatchers.IO) { saveUserToFile(user) }
            }

            // showMessage suspends about 1.6 s, so the listener receives the user only after the
            // dialog closes.
            showMessage("登录成功", 1)
            offlineAccountListener.onResult(user)
        }
    }

    fun submitPasswordUpdate(phoneNumber: String, encryptedPassword: String) {
        // Returns at once; the update runs on the disk executor and its failures are only printed.
        AppExecutors2.getInstance().diskIO.execute {
            updatePasswordAndSave(password = encryptedPassword, phoneNumber = phoneNumber)
        }
    }

    fun updateOfflineAccount(activity: AppCompatActivity, user: User) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) { saveUserToFile(user) }
        }
    }

    /**
     * Example: if the file holds ids 1 and 2, saving id 2 replaces the second entry, while saving
     * id 3 appends a third.
     */
    private fun saveUserToFile(user: User) {
        try {
            val userJson = Gson().toJson(user)
            val jsonObject = JsonParser.parseString(userJson).asJsonObject

            val accountFile = File(AppDirs.OFFLINE_ACCOUNT_DIR).also {
                // The directory must exist before the file can be written.
                if (!it.exists()) it.mkdirs()
            }
            val account = File(AppDirs.OFFLINE_ACCOUNT_FILE_PATH)
            val stringJson = if (account.exists()) {
                val jsonStr = account.readText(Charsets.UTF_8)
                val encrypted = JsonParser.parseString(jsonStr.decrypt("ACCOUNT_FILE_KEY")).asJsonArray
                val decrypted: MutableList<User> = Gson().fromJson(
                    encrypted,
                    object : TypeToken<MutableList<User>>() {}.type,
                )
                val existingIndex = decrypted.indexOfFirst { current -> current.id == user.id }
                if (existingIndex == -1) decrypted.add(user) else decrypted[existingIndex] = user
                Gson().toJson(decrypted)
            } else {
                // With no existing file, the new file holds just this user.
                JsonArray().also {
                    it.add(jsonObject)
                }.let {
                    Gson().toJson(it)
                }
            }

            // The whole list is re-encrypted and overwrites the file; exceptions are only printed,
            // so callers get no signal of failure.
            account.writeBytes(stringJson.encrypt("ACCOUNT_FILE_KEY").toByteArray(Charsets.UTF_8))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Called once login succeeds, after the progress dialog has closed.
     */
    interface OfflineAccountListener {
        fun onResult(user: User)
    }
}
