/*
 * Entry screen that chooses the next screen from stored preferences and network state, then opens
 * it after a delay. onCreate syncs the launcher alias, starts importing any file passed as intent
 * data, runs AppDataCleaner, shows the slogan and calls decideNextScreen. decideNextScreen picks
 * exactly one of the three schedule methods. Each of them first clears everything pending on the
 * handler, so only the latest redirect stays queued. An imported file's result is forwarded to
 * HomeActivity through pendingUri.
 */
package com.brilator.views.activity.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import appdata.AppDataCleaner
import com.vellerio.kmlparserlibrary.utils.GeoFileImporter
import com.brilator.app.BaseActivity
import com.brilator.utils.AppUtils
import com.brilator.utils.AppVersionUtils
import com.brilator.utils.LauncherAliasManager
import com.brilator.utils.NetworkManager
import com.brilator.utils.StringUtils
import com.brilator.utils.UserPrefs
import com.brilator.views.activity.home.HomeActivity
import com.brilator.views.sanhu.R
import app.databinding2.SplashActivityBinding

class SplashActivity : BaseActivity() {
    /**
     * Bound to the main looper, so the posted redirects run on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val splashDelay = 1500L // Set the desired delay time in milliseconds
    /**
     * Filled by the import callback; only a value present when the home redirect runs is attached
     * to its intent.
     */
    private var pendingUri: Uri? = null

    private fun scheduleHomeRedirect() {
        // A launch as a home screen gets delay 0 and REORDER_TO_FRONT, reusing an existing
        // HomeActivity; any other launch waits 1500 ms and clears the task.
        val launchedFromHome = intent?.hasCategory(Intent.CATEGORY_HOME) == true
        val delay = if (launchedFromHome) 0L else splashDelay
        // Removes every pending post on this handler, so repeated calls never start two screens.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val i = Intent(this, HomeActivity::class.java)
            if (launchedFromHome) {
                i.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            } else {
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            pendingUri?.let { i.data = it }
            startActivity(i)
            finish()
            // Placed after startActivity and finish so the fade applies to this transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }, delay)
    }

    private fun scheduleLoginRedirect() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val i = Intent(this, LoginActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            finish()
        }, splashDelay)
    }

    private fun scheduleGuideRedirect() {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            val i = Intent(this, GuideActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(i)
            finish()
        }, splashDelay)
    }

    private fun decideNextScreen() {
        // A missing or empty marker sends the user to the guide ahead of every other check;
        // GuideActivity writes this key.
        val guideVersion = (UserPrefs.getPref("versionNameGuide", "")) as String?
        if (guideVersion.isNullOrEmpty()) {
            scheduleGuideRedirect()
            return
        }

        val versionName = UserPrefs.getPref("versionName", "") as String?
        if (versionName != AppVersionUtils.getVersionName(this)) {
            UserPrefs.putPref("token", "")
        }

        // Online, the token alone decides; the offline branch below never reads it.
        if (NetworkManager.isNetworkAvailable()) {
            val token = UserPrefs.getPref("token", "") as String?
            if (token.isNullOrEmpty()) {
                scheduleLoginRedirect()
            } else {
                scheduleHomeRedirect()
            }
            return
        }

        // Defaults to true when unset, so offline entry to home needs only a stored mobile and
        // password.
        val remember = UserPrefs.getPref("remember_password", true) as Boolean
        val hasMobile = StringUtils.isNotEmpty(UserPrefs.getPref("mobile", ""))
        val hasPassword =
            StringUtils.isNotEmpty(UserPrefs.getPref("password_public", ""))
        if (remember && hasMobile && hasPassword) {
            scheduleHomeRedirect()
        } else {
            scheduleLoginRedirect()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LauncherAliasManager.syncLauncherAlias(this)
        intent?.data?.let { uri ->
            GeoFileImporter.importGeoFile(this, uri) { path ->
                pendingUri = path
            }
        }
        AppDataCleaner.clean()

        AppUtils.setFullScreen(this)
        val binding: SplashActivityBinding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvSlogan.text = resources.getString(R.string.app_name)
        decideNextScreen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a still-pending redirect so it cannot start a screen after this activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Does not reschedule; a redirect still pending picks up the new pendingUri when it runs.
        intent?.data?.let { uri ->
            GeoFileImporter.importGeoFile(this, uri) { path ->
                pendingUri = path
            }
        }
    }
}
