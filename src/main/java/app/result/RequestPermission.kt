/*
 * Requests one permission. If it is already granted, getSynchronousResult returns true so that
 * nothing is launched. Otherwise PermissionIntents builds the request, and the grant array in the
 * returned intent decides the outcome.
 */
package app.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestPermission : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent {
        return PermissionIntents.createIntent(arrayOf(input))
    }

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? {
        if (ContextCompat.checkSelfPermission(context, input) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return SynchronousResult(true)
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (intent == null || resultCode != Activity.RESULT_OK) return false

        val grantResults = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        )
        // With one requested permission, any() is true only when that permission was granted, and
        // a missing array counts as denied.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }
}
